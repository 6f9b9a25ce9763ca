package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The task centre: the user's coins, the count of tasks waiting and the task list. */
@Keep
data class TaskCenterData(
    var bukaCoin: Int = 0,
    var enjoyCoin: Int = 0,
    var waitCount: Int = 0,
    var info: List<TaskCenterItem>? = null
)
