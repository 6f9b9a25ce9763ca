package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The users who booked a coming game (their avatars) and the booking count shown for it. */
@Keep
data class NewBookingUserBean(
    var users: List<String>? = null,
    var virtualNum: Int = 0
)
