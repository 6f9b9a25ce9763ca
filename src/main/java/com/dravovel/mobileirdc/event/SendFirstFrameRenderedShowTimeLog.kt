/*
 * Reports the first-frame render time as a "first_frame_rendered_show_time" event with value 0.
 * Retro products add the cached selected game id. The stored connect config adds server details
 * when it has a server name.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendFirstFrameRenderedShowTimeLog(showTime: Long, isRetroTypeProduct: Boolean) {
    val params = HashMap<String, Any>()
    // Long division truncates, so 2500 is sent as 2.
    params["firstFrameRenderedShowTime"] = showTime / 1000
    params["isCloudPc"] = !isRetroTypeProduct
    if (isRetroTypeProduct) {
        val gameItem = CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null)
        // Falls back to 0 when no game is cached.
        params["gameId"] = gameItem?.id ?: 0
    }
    val connectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    if (connectConfig != null && connectConfig.serverName.isNotEmpty()) {
        params["serverName"] = connectConfig.serverName
        params["serverId"] = connectConfig.serverId
    }
    HttpRequestManger.getInstance().sendLogInfo("first_frame_rendered_show_time", 0, params)
}
