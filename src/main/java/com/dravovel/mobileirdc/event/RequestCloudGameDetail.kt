package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 根据游戏id获取游戏信息
 */
suspend fun AppViewModel.requestCloudGameDetail(gameId: Int) {
    val result = HttpRequestManger.getInstance().getGameDetailByGameId(gameId)
    // Logged before the null check, so a missing game logs "null".
    LogUtils.i("requestCloudGameDetail ${result.data?.name}")
    // Nothing is passed to CacheDoubleStaticUtils.put when no game comes back.
    result.data?.let {
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", it)
    }
}
