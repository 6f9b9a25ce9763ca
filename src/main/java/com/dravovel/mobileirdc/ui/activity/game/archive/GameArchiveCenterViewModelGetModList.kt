package com.dravovel.mobileirdc.ui.activity.game.archive

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 获取游戏mod列表
 */
internal suspend fun GameArchiveCenterViewModel.getModList(gameId: Int, typeId: Int) {
    // Any failure in the request or the sort yields an empty list, so the pair is always posted.
    val modList = kotlin.runCatching {
        HttpRequestManger.getInstance()
            .getArchiveModList(typeId).data.sortedWith(GameModDataComparator())
    }.getOrDefault(arrayListOf())
    val recommendList =
        if (gameId == 0) arrayListOf() else runCatching {
            getRecommendDataByTagId(
                0,
                gameId,
                10,
                0,
                ""
            )
        }.getOrNull() ?: arrayListOf()
    archiveModPairEvent.value = Pair(modList, recommendList)
}
