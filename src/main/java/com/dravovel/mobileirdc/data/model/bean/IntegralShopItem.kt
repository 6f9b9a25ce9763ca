package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One reward of the points mall: its id and name, description, picture and how it is earned. */
@Keep
data class IntegralShopItem(
    var rewardDes: String? = null,
    var rewardImage: String? = null,
    var acquisitionTip: String? = null,
    var id: Int? = null,
    var name: String? = null
)
