package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One task of the task centre; status 1 is a task waiting for the user. */
@Keep
data class TaskCenterItem(
    var status: Int = 0,
    var taskType: Int = 0,
    var targetCount: Int? = 0,
    var finishCount: Int = 0,
    var finishExtra: String? = null
)
