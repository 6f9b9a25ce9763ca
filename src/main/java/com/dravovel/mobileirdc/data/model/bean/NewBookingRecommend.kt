package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The hot games recommended after a booking. */
@Keep
data class NewBookingRecommend(val games: List<Games>? = null) {
    @Keep
    data class Games(val id: Int = 0, val name: String = "", val logo: String = "")
}
