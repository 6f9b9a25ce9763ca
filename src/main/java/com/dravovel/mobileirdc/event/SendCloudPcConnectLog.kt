/*
 * Sends a cloud_pc_connect log on the IO dispatcher. The machine bean and the server list bean are
 * each serialized to JSON strings in the parameter map.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendCloudPcConnectLog(
        gameListData: MachineDataBean?,
        serverListBean: ServerListBean?,
        logType: Int
)  = withContext(Dispatchers.IO) {
    val map = HashMap<String, Any?>()
    // The beans are added only when both are non-null. If either one is null, the log is still
    // sent, but with an empty map.
    gameListData?.let { machineDataBean ->
        serverListBean?.let { serverListBean ->
            map["gameListData"] = GsonUtils.toJson(machineDataBean)
            map["serverListBean"] = GsonUtils.toJson(serverListBean)
        }
    }
    HttpRequestManger.getInstance().sendLogInfo(
            "cloud_pc_connect",
            logType,
            map
    )
}
