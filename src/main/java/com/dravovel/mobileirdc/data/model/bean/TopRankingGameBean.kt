package com.dravovel.mobileirdc.data.model.bean

/** The ranking's click listener names the ranked game so; it is the same bean. */
typealias TopRankingGameBean = TopRankingGame
