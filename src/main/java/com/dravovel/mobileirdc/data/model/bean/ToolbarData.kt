package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The title bar of a web screen: its title, background colour and title colour. */
@Keep
data class ToolbarData(
    var title: String = "",
    var backgroundColor: Int = 0,
    var titleColor: Int = 0
)
