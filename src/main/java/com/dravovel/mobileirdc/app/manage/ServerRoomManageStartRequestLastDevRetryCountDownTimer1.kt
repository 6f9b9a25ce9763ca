package com.dravovel.mobileirdc.app.manage

/**
 * 延时后重试设备请求
 */
internal class ServerRoomManageStartRequestLastDevRetryCountDownTimer1(
    private val delayMillis: Long,
    private val manage: ServerRoomManage
) : () -> Unit {
    /**
     * Blocks the calling thread for delayMillis, so it must not run on the main thread.
     */
    override fun invoke() {
        // 延迟指定时间后重试请求
        Thread.sleep(delayMillis)
        // The counter is raised before the request is sent again.
        manage.retryCount += 1
        manage.sendRequestDev()
    }
}
