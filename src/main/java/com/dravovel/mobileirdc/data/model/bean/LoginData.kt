package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A login's answer: the user's id, the token later requests carry, and 1 in firstLogin for a new user.
 */
@Keep
data class LoginData(
    var user_id: String = "",
    var token: String = "",
    var firstLogin: Int = 0
)
