package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A game in a home ranking. */
@Keep
data class TopRankingGameBean(
    @SerializedName("game_id")
    var gameId: Int? = null,
    @SerializedName("game_name")
    var gameName: String? = null,
    var logo: String? = null
)
