package com.dravovel.mobileirdc.ui.activity.withdrawal.model

import androidx.annotation.Keep

/** One amount that the user can withdraw. */
@Keep
data class WithdrawalAmountBean(var amount: Int = 0)
