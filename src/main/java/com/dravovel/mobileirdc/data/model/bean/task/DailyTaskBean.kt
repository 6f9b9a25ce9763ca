package com.dravovel.mobileirdc.data.model.bean.task

import android.graphics.drawable.Drawable

/** One task row of the native task centre; [status] 0 = to do, 1 = reward to claim, 2 = done. */
data class DailyTaskBean(
    val taskType: Int,
    val taskTitle: String,
    val taskDes: String,
    val taskLeadingWords: String,
    val status: Int,
    val taskIcon: Drawable? = null,
    val taskDesIcon: Drawable? = null
)
