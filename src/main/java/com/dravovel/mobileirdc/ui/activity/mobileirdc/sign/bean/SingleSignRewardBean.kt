package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.Keep

/** One day's sign-in reward, as the sign-in dialogs list it: [rewardDes] says what it gives. */
@Keep
data class SingleSignRewardBean(var rewardDes: String = "")
