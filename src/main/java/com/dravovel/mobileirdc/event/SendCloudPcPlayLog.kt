/*
 * Sends a fast_game_play log with both beans as JSON and irdc_type 0. There is no withContext
 * here, so it runs on whatever dispatcher the caller uses.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCloudPcPlayLog(
        gameListData: MachineDataBean?,
        serverListBean: ServerListBean?,
        logType: Int
){
    val map = HashMap<String, Any?>()
    // If either bean is null, neither is added, and only irdc_type is sent.
    gameListData?.let { machineDataBean ->
        serverListBean?.let { serverListBean ->
            map["gameListData"] = GsonUtils.toJson(machineDataBean)
            map["serverListBean"] = GsonUtils.toJson(serverListBean)
        }
    }
    map["irdc_type"] = 0
    HttpRequestManger.getInstance().sendLogInfo(
            "fast_game_play",
            logType,
            map
    )
}
