/*
 * Launches a coroutine that passes the caller's map as-is to a seconds_to_play log at level 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
* 实际秒用
* */
fun CoroutineScope.sendSecondsToPlayLog(map: HashMap<String, Any>) {
  launch {
    HttpRequestManger.getInstance().sendLogInfo(
      "seconds_to_play",
      0,
      map
    )
  }
}
