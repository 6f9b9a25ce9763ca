/*
 * Sends the same one_minute_rtt_abnormal log as the count-based overload, but with a level derived
 * from a state code and no count fields; the map holds only connection-config fields and stays
 * empty when no config is stored.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.sendRttAbnormalLog(code: Int) {
  launch {
    // Map the RTT state code to the log level sent with the record
    val feedLogLevel = when (code) {
      // For example, code 16386 gives level 3, and any code outside 16385 to 16388 gives 0.
      16385 -> 4
      16386 -> 3
      16387 -> 2
      16388 -> 1
      else -> 0
    }

    val map = hashMapOf<String, Any>()
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    if (config != null) {
      map["isCloudGame"] = (config.isCloudGame)
      if (config.isCloudGame) {
        map["gameId"] = (config.cloudGameId)
      }
      if (config.hostname.isNotEmpty()) {
        map["hostname"] = config.hostname
      }
      if (config.serverName.isNotEmpty()) {
        map["serverName"] = config.serverName
        map["serverId"] = config.serverId
      }
    }

    HttpRequestManger.getInstance().sendLogInfo(
      "one_minute_rtt_abnormal",
      feedLogLevel,
      map
    )
  }
}
