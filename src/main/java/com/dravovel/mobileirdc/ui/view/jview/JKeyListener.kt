package com.dravovel.mobileirdc.ui.view.jview

/** What the keyboard transparency dialog reports: the keys' new pixel boxes, or the cloud control settings asked for. */
interface JKeyListener {
    fun onPixelList(list: MutableList<KeyPixel>)
    fun onOpenCloudControlSetting()
}
