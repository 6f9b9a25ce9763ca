package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A package on sale (prices in yuan, as text), with its description and corner badge. */
@Keep
data class PaySetMealBean(
    var id: Int = 0,
    var productName: String = "",
    var productPrice: String = "0",
    var originalPrice: String = "0",
    var describe: String = "",
    var cornerMark: String = ""
)
