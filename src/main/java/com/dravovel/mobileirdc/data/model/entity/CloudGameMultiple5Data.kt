package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking

/**
 * The new games open for booking (home module type 5).
 */
@Keep
data class CloudGameMultiple5Data(
    val bannerDataList: List<NewGameBooking>,
)
