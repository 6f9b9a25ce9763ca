package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.Keep

/** Today's sign-in state of the user: [signed] 1 when signed, 0 when not. */
@Keep
data class SignedBean(var signed: Int = 0)
