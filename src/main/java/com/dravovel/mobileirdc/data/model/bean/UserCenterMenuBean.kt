package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * One entry of the user centre's function menu: [type] names the page it opens, [iconUrl] (when
 * not empty) overrides the local [iconRes], and [isShowMark] shows the entry's marker.
 */
@Keep
data class UserCenterMenuBean(
    var type: String = "",
    var name: String = "",
    var iconUrl: String = "",
    var iconRes: Int = 0,
    var isShowMark: Boolean = false
)
