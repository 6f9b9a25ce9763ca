/*
 * Passes Tencent cloud-game SDK performance values, version, region and server IP to sendLogInfo
 * as a "tencent_stats" log of type 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.tencent.tcgsdk.api.PerfValue
import java.util.HashMap

 suspend fun sendTencentStatsInfo(perfValue: PerfValue,version:String,region:String,serverIp:String){
    val map = HashMap<String, Any?>()
    // PerfValue goes in as its toString text.
    map["perfValue"] = perfValue.toString()
    map["version"] = version
    map["region"] = region
    map["serverIp"] = serverIp
    // cloudGameId is added only when a current connect config is stored.
    AppDatabase.instance.currentConnectConfigDao.getCurrentConnectConfig()?.let {
        map["cloudGameId"] = it.cloudGameId
    }
    HttpRequestManger.instance.sendLogInfo("tencent_stats", 0, map)
}
