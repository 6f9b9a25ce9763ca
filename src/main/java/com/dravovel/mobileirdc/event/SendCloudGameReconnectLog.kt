/*
 * Sends a cloud_game_reconnect log on the IO dispatcher. It first looks up the cloud game cached
 * under the current creator key, then reads the stored user info, and sends both as one parameter
 * map with the caller's logType.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendCloudGameReconnectLog(
        gameId: Int,
        logType: Int
) = withContext(Dispatchers.IO) {
    val map = HashMap<String, Any?>()
    // This is the fallback id: it is replaced by the cached game's id whenever a cached game is
    // found.
    map["gameId"] = gameId
    //查找云游戏
    val cachedGame: SpareadGame? =
            CacheDoubleStaticUtils.getParcelable(
                    "SELECT_CLOUD_GAME",
                    CacheKeys.getCurrentCloudGameCreator(),
                    null
            )
    // irdc_type is 0 when no game is cached, and 1 when one is found.
    if (cachedGame == null) {
        map["irdc_type"] = 0
    } else {
        map["irdc_type"] = 1
        map["gamePlatformType"] = cachedGame.gamePlatformType
        map["gameId"] = cachedGame.id
    }
    val userInfoData = AppDatabase.instance.userInfoDao.getUserInfo()
    map["userType"] = userInfoData.userType
    // freeTime is checked first, so a user with both freeTime and vipTime above zero is sent as
    // identity 3, not 2.
    if (userInfoData.freeTime > 0L) {
        map["userIdentity"] = 3
    } else if (userInfoData.vipTime > 0) {
        map["userIdentity"] = 2
    } else {
        map["userIdentity"] = 1
    }
    HttpRequestManger.getInstance().sendLogInfo(
            "cloud_game_reconnect",
            logType,
            map
    )
}
