package com.dravovel.mobileirdc.ui.activity

import androidx.annotation.Keep

/**
 * What a task submission (user_task: task_type, task_value) gave back; sendTaskCenterLog sends it
 * to the task_center log as one JSON string.
 */
@Keep
data class SubmitTaskResult(
    var taskType: Int = 0,
    var taskValue: Int = 0,
    var code: Int = 0,
    var msg: String? = null
)
