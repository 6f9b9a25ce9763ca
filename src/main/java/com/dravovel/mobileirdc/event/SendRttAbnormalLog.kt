/*
 * Launches a coroutine that sends a one_minute_rtt_abnormal log at level 0 with the five RTT
 * bucket counts, adding fields from the stored connection config when one exists.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.sendRttAbnormalLog(rttAbnormalCount: Int, rttSizeMoreThanOneHundred: Int, rttSizeMoreThanFifty: Int, rttSizeMoreThanThirty: Int, rttSizeDefault:Int) {
  launch {
    val map = hashMapOf<String, Any>()
    map["rttAbnormalCount"] = rttAbnormalCount
    map["rttSizeMoreThanOneHundred"] = rttSizeMoreThanOneHundred
    map["rttSizeMoreThanFifty"] = rttSizeMoreThanFifty
    map["rttSizeMoreThanThirty"] = rttSizeMoreThanThirty
    map["rttSizeDefault"] = rttSizeDefault

    // The read runs inside the launched coroutine, not on the caller's path; a null result sends
    // only the five count fields.
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    if (config != null) {
      map["isCloudGame"] = (config.isCloudGame)
      if (config.isCloudGame) {
        map["gameId"] = (config.cloudGameId)
      }
      if (config.hostname.isNotEmpty()) {
        map["hostname"] = config.hostname
      }
      // serverId goes in only with a non-empty serverName, so an empty name drops both.
      if (config.serverName.isNotEmpty()) {
        map["serverName"] = config.serverName
        map["serverId"] = config.serverId
      }
    }
    HttpRequestManger.getInstance().sendLogInfo(
      "one_minute_rtt_abnormal",
      0,
      map
    )
  }
}
