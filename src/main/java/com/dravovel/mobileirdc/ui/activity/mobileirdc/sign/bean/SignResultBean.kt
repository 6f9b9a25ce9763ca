package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.Keep

/** Today's sign-in went through: the user has now signed in on [signCount] days. */
@Keep
data class SignResultBean(var signCount: Int = 0)
