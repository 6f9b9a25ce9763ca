package com.dravovel.mobileirdc.ui.activity.game.archive

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.UserHelper
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 获取推荐数据
 */
internal suspend fun getRecommendDataByTagId(
    page: Int,
    gameId: Int,
    size: Int,
    isEnableMsdk: Int,
    tagName: String
): List<SpareadGame>? {
    // The token comes from the locally stored user, so this call does database work before the
    // request.
    val user = AppDatabase.getDatabase().userInfoDao().getUserInfo()
    val token = UserHelper.getToken(user)
    // A null data body gives null; callers treat null as an empty list.
    return HttpRequestManger.getInstance()
        .fetchRecommendData(
            page,
            gameId,
            size,
            isEnableMsdk,
            tagName,
            token
        ).data?.games
}
