package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The amount the user has recharged (UserRechargeAmountParser). */
@Keep
class UserRechargeAmount
