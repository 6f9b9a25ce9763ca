/*
 * Passes a task-center event with the given taskType to sendLogInfo, embedding the submit result
 * as JSON text when one is given.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.SubmitTaskResult
import java.util.HashMap

suspend fun sendTaskCenterLog(submitTaskResult: SubmitTaskResult?, taskType: Int) {
    val map = HashMap<String, Any?>()
    // A null result still sends the log, with an empty map.
    submitTaskResult?.let {
        map["submitTaskResult"] = GsonUtils.toJson(it)
    }
    HttpRequestManger.instance.sendLogInfo("task_center", taskType, map)
}
