package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep

/** How many reward videos the user watched today (the queue skips after five). */
@Keep
data class AdvertRewardBean(
    val today_count: Int = 0
)
