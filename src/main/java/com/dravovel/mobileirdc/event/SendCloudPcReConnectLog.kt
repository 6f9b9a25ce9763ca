/*
 * Sends a cloud PC log under the cloud_game_reconnect event name, which the cloud-game reconnect
 * log also uses. It sets irdc_type to 0 and runs on the caller's dispatcher.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCloudPcReConnectLog(
        gameListData: MachineDataBean?,
        serverListBean: ServerListBean?,
        logType: Int
){
    val map = HashMap<String, Any?>()
    // JSON for both beans is added only when neither bean is null.
    gameListData?.let { machineDataBean ->
        serverListBean?.let { serverListBean ->
            map["gameListData"] = GsonUtils.toJson(machineDataBean)
            map["serverListBean"] = GsonUtils.toJson(serverListBean)
        }
    }
    map["irdc_type"] = 0
    HttpRequestManger.getInstance().sendLogInfo(
            "cloud_game_reconnect",
            logType,
            map
    )
}
