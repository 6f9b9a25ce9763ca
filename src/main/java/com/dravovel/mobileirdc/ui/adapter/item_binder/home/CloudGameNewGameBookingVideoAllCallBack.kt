package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.ui.view.GameNewGameBookingVideoPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/** A tap on the playing preview counts as a tap on its player: it opens the game's booking. */
class CloudGameNewGameBookingVideoAllCallBack(private val player: GameNewGameBookingVideoPlayer) : GSYSampleCallBack() {
    override fun onClickBlank(url: String?, vararg objects: Any?) {
        player.performClick()
    }
}
