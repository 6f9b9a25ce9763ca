package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Whether this device's user is registered, and the counts the server keeps for it. */
@Keep
data class RegisteredUserBean(
    val is_register: Int = 0,
    val curent_total: Int = 0,
    val total: Int = 0
)
