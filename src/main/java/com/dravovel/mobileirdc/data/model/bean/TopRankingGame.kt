package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A game in a home ranking: its players online and its rating, when the ranking sends them. */
@Keep
data class TopRankingGame(
    @SerializedName("game_id")
    var gameId: Int? = null,
    @SerializedName("game_name")
    var gameName: String? = null,
    var logo: String? = null,
    @SerializedName("online_number")
    var onlineNumber: String? = null,
    var rating: String? = null
)
