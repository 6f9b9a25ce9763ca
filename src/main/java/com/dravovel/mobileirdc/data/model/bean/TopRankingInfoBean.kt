package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The home page's ranking lists: one DataDTO per tab, each with its title and games. */
@Keep
data class TopRankingInfoBean(val data: List<DataDTO>? = null) {
    @Keep
    data class DataDTO(val title: String = "", val games: List<TopRankingGameBean>? = null)
}
