package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Reports one websocket reconnect attempt under the fixed log code 0, tagged with the selected
 * cloud game when there is one.
 */
suspend fun sendReconnectLog(connectIp: String, reconnectCount: Int, reconnectTime: Long) {
    val map: HashMap<String, Any> = HashMap()
    map["connectIP"] = connectIp
    map["reconnectCount"] = reconnectCount
    map["reconnectTime"] = reconnectTime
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

    // Uses the same log name as the logCode overload, so the two are told apart only by the code
    // passed here.
    HttpRequestManger.getInstance().sendLogInfo("mobileirdc_websock_reconnect", 0, map)
}
