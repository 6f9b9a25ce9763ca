package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One page of the points mall: the rewards on it and how many there are in all. */
@Keep
data class IntegralShopList(
    var count: Int = 0,
    var list: List<IntegralShopItem>? = null
)
