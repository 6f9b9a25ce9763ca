package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.i0
import com.blankj.utilcode.util.j
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 根据游戏id获取游戏信息
 */
suspend fun AppViewModel.requestCloudGameDetail(gameId: Int) {
    val result = HttpRequestManger.getInstance().getGameDetailByGameId(gameId)
    // Logged before the null check, so a missing game logs "null".
    i0.F("requestCloudGameDetail ${result.data?.name}")
    // Nothing is passed to j.X when no game comes back.
    result.data?.let {
        j.X("SELECT_CLOUD_GAME", it)
    }
}
