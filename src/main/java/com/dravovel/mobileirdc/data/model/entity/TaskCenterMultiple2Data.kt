package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean

/** The task centre's challenge section. */
data class TaskCenterMultiple2Data(val challengeTaskModule: MutableList<DailyTaskBean>)
