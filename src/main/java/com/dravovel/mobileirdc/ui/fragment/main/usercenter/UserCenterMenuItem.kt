package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.annotation.DrawableRes

/**
 * An entry of the user centre's more-server grid (UserCenterMoreServerAdapter): its title, icon,
 * which entry it is, and whether it shows the red point.
 */
data class UserCenterMenuItem(
    val title: String,
    @DrawableRes val iconRes: Int,
    val infoTag: MoreServerInfoTag,
    var hasPoint: Boolean = false
) {
    val showRedPoint: Boolean get() = hasPoint
}
