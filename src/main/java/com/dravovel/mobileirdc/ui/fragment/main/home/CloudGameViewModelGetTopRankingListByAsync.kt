/*
 * Fetches the game ranking list, asking for the hot ranking only when the locally stored user
 * still has free time left.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

/**
 * 異步獲取遊戲排行榜
 */
suspend fun CloudGameViewModel.getTopRankingListByAsync(): List<TopRankingInfoBean.DataDTO>? {
    val currentUserInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
    val freeTime = currentUserInfo?.freeTime ?: 0L
    // A missing user, or a freeTime of zero or less, yields 0; e.g. a freeTime of 30 sends 1.
    val isShowGameHotRanking = if (freeTime>0)  1 else 0
    val data: TopRankingInfoBean = HttpRequestManger.getInstance()
        .getTopRankingList(CacheMode.NETWORK_SUCCESS_WRITE_CACHE,isShowGameHotRanking)
    return data.data
}
