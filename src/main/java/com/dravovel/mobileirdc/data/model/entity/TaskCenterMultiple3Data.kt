package com.dravovel.mobileirdc.data.model.entity

import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean

/** The task centre's novice section. */
data class TaskCenterMultiple3Data(val noviceTaskModule: MutableList<DailyTaskBean>)
