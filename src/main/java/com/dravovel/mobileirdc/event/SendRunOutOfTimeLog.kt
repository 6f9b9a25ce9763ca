/*
 * Launches a coroutine that sends a run_out_of_time log at level 0 with the show code, the queue
 * stage and the cloud-game flag from the stored connection config.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
* 时间用完的log
* */
fun CoroutineScope.sendRunOutOfTimeLog(showCode: Int, userQueueStage: Int) {
  launch {
    val map = hashMapOf<String, Any>()
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    val isCloudGame = config?.isCloudGame ?: false
    map["isCloudGame"] = isCloudGame
    if (isCloudGame) {
      map["cloudGameId"] = config?.cloudGameId ?: 0
    }
    map["showCode"] = showCode
    // True when there is no config or its dispatchData is null, so a missing config is reported as
    // a reconnect.
    map["isReconnect"] = config?.dispatchData == null
    map["userQueueStage"] = userQueueStage
    HttpRequestManger.getInstance().sendLogInfo(
      "run_out_of_time",
      0, map
    )
  }
}
