package com.dravovel.mobileirdc.data.model.bean

/** One page of a game's evaluations. */
data class GameEvaluateBeanList(
    val page_count: Int = 0,
    val list: List<GameEvaluateBean> = emptyList(),
)
