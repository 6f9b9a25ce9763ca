package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One reward of the points mall: its description, picture and how it is earned. */
@Keep
data class IntegralShopItem(
    var rewardDes: String? = null,
    var rewardImage: String? = null,
    var acquisitionTip: String? = null
)
