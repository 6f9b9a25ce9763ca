package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking

/**
 * The games free for a limited time.
 */
@Keep
data class LimitedTimeFreeGamesData(
    val bannerDataList: List<NewGameBooking>,
)
