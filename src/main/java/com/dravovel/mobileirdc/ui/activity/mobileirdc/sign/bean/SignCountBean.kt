package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.Keep

/** The user's sign-ins: [total] days signed in all, [curent_total] of them in the current 7-day round. */
@Keep
data class SignCountBean(var total: Int = 0, var curent_total: Int = 0)
