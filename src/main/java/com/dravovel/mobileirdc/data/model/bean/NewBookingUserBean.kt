package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Who has booked a new game: the users shown and the count the server adds on top. */
@Keep
data class NewBookingUserBean(
    val users: List<String>? = null,
    @SerializedName("virtual_num")
    val virtualNum: Int = 0
)
