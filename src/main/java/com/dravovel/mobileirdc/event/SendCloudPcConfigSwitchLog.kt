/*
 * Sends a cloud_pc_config_switch log on the IO dispatcher. The log carries only the config name,
 * which may be null, and its log type is fixed at 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendCloudPcConfigSwitchLog(
        configName: String?
) = withContext(Dispatchers.IO){
    val map = HashMap<String, Any?>()
    map["config_name"] = configName
    HttpRequestManger.getInstance().sendLogInfo(
            "cloud_pc_config_switch",
            0,
            map
    )

}
