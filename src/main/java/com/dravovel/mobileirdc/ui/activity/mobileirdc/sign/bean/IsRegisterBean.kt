package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.Keep

/** Whether the user has signed in today (IsRegisterResultParser). */
@Keep
class IsRegisterBean
