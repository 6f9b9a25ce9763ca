package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.TopRankingGameBean

/**
 * What the home ranking module reports: a game tapped, the ranking's games shown, and the page of
 * a ranking turned to. Each listener takes the reports it needs.
 */
interface GameClickListener {
    fun onGameClick(topRankingGameBean: TopRankingGameBean)

    fun onGameShow(spareadId: Int, spareadModuleId: Int, currentGameList: List<Int>, currentGameNameList: List<String>) {}

    fun onGameSelected(currentPage: Int, pageCount: Int, currentGameList: List<Int>, currentGameNameList: List<String>) {}
}
