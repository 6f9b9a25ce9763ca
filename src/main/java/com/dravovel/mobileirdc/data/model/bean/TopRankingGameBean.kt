package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A game in a home ranking. */
@Keep
data class TopRankingGameBean(
    var gameId: Int? = null,
    var gameName: String? = null,
    var logo: String? = null
)
