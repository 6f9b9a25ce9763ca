/*
 * Launches a coroutine that sends a search_click log, using searchCount as the level argument and
 * adding the typed text only when it is non-empty.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
* 点击搜索的log
* */
fun CoroutineScope.sendSearchClickLog(inputGame: String, searchCount: Int) {
  launch {
    val map = hashMapOf<String, Any>()
    if (inputGame.isNotEmpty()) {
      map["inputGame"] = inputGame
    }
    HttpRequestManger.getInstance().sendLogInfo(
      "search_click",
      searchCount, map
    )
  }
}
