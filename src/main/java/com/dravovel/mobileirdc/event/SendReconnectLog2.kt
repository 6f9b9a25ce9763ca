package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Sends the reconnect log under the caller's logCode, with the same game fields as the
 * reconnect-attempt overload.
 */
suspend fun sendReconnectLog(logCode: Int) {
    val map: HashMap<String, Any> = HashMap()
    val cloudGame: SpareadGame? =
        CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", CacheKeys.getCurrentCloudGameCreator(), null)
    // irdc_type is 1 while a cloud game is selected, 0 otherwise
    if (cloudGame == null) {
        map["irdc_type"] = 0
    } else {
        map["irdc_type"] = 1
        map["gamePlatformType"] = cloudGame.gamePlatformType
        map["gameId"] = cloudGame.id
    }
    // Writes the built map to the local log before it is sent.
    LogUtils.d("重连成功:reconnectSuccess" + Gson().toJson(map))

    HttpRequestManger.getInstance().sendLogInfo("mobileirdc_websock_reconnect", logCode, map)
}
