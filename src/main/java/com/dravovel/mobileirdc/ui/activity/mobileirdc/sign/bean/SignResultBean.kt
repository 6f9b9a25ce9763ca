package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.Keep

/** The sign-in count: days signed this round (curent_total, as the server spells it) of total. */
@Keep
data class SignResultBean(val total: Int = 0, val curent_total: Int = 0)
