package com.dravovel.mobileirdc.data.model.bean

/** One tip of the streaming screen's scrolling tip bar while the stream loads. */
data class WebrtcTipsBean(val id: Int, val title: String)
