/*
 * Timer task that, on each run, posts empty message 5 to the fragment's channel-state handler.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import java.util.TimerTask

/**
 * 数据通道状态定时任务
 */
class DataChannelStateTask(
    private val fragment: MobileirdcFragment
) : TimerTask() {
    override fun run() {
        // Runs on the timer thread, and the handler delivers the message on its own looper.
        fragment.channelStateHandler.sendEmptyMessage(5)
    }
}
