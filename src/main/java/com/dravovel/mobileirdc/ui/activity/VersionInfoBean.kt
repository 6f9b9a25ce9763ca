/*
 * Immutable holder for a version entry's pricing and supplier fields, which `@Keep` preserves
 * through code shrinking.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.annotation.Keep

@Keep
data class VersionInfoBean(
    val type: String,
    val shark_goods_id: String,
    val platform: String,
    val shark_cost_price: String,
    val price: String,
    val original_price: String,
    val supplier: Int,
)
