package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * The end of a cloud PC session that the user logged out of: the session's id (sessionStr), how long
 * it ran in seconds (timeValue, from the use detail) and the logout request's code.
 */
@Keep
data class MobileirdcLogoutResult(
    var sessionStr: String = "",
    var timeValue: Long = 0,
    var code: Int = -1
)
