package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking

/**
 * The games free this week, open for booking.
 */
@Keep
data class ReservationFreeThisWeekData(
    val bannerDataList: List<NewGameBooking>,
)
