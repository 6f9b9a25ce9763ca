package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One entry of the user centre menu: its action type, name, icon (url or resource) and red mark. */
@Keep
data class UserCenterMenuBean(
    var type: String = "",
    var name: String = "",
    var iconUrl: String = "",
    var iconRes: Int = 0,
    var isShowMark: Boolean = false
)
