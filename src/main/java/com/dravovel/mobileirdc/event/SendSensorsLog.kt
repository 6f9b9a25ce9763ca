/*
 * Launches a coroutine that sends the caller's map under any log id; the level defaults to 0 and
 * may also be passed as null.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
* 发送统一格式数据
* */
fun CoroutineScope.sendSensorsLog(logId: String, level: Int? = 0, map: HashMap<String, Any>) {
  launch {
    HttpRequestManger.getInstance().sendLogInfo(logId, level, map)
  }
}
