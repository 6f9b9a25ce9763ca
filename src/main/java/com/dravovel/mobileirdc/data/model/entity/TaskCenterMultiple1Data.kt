package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean

/** The task centre's daily section. */
data class TaskCenterMultiple1Data(val dailyTaskModule: MutableList<DailyTaskBean>)
