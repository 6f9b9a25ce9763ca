package com.dravovel.mobileirdc.ui.activity.wallet.bean

import androidx.annotation.Keep

/** The user's wallet: the income, in yuan, that can be withdrawn. */
@Keep
data class WalletInfoBean(var balance: Double? = null)
