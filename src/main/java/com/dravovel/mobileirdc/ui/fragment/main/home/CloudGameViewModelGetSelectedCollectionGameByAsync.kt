/*
 * Picks the collection module's id from the home modules and fetches that collection's games,
 * caching successful network responses; the list may be null.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.GameCollectionDetailsBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

/**
 * 異步獲取精選合集遊戲
 */
suspend fun CloudGameViewModel.getSelectedCollectionGameByAsync(data: ArrayList<SpareadRecordListData.SpareadRecord.SpareadModule>): List<GameCollectionDetailsBean>? {
    // Stays 0 when no module matches; with several matches the last one wins, e.g. matching ids 8
    // then 9 give 9.
    var pos = 0
    data.forEach { item ->
        if (item.moduleType == 12) {
            pos = item.id
        }
    }
    // 獲取游戏合集
    return HttpRequestManger.getInstance()
        .getCompilationList(CacheMode.NETWORK_SUCCESS_WRITE_CACHE, pos).list
}
