package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

/** The game module started (it ended on the server side) or stopped. */
interface GameCallback {
    fun onGameStart()
    fun onGameStop()
}
