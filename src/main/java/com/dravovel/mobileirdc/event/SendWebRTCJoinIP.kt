/*
 * Reports the WebRTC relay URL as a web_rtc_join log; the log type is not passed in but is taken
 * from the stored current connect config.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendWebRTCJoinIP(relayUrl: String) {
    val params = HashMap<String, Any>()
    params["relayUrl"] = relayUrl
    //没有调度数据时上报类型为1，否则为0
    val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    HttpRequestManger.getInstance()
        .sendLogInfo("web_rtc_join", if (currentConnectConfig?.dispatchData == null) 1 else 0, map = params)
}
