package com.dravovel.mobileirdc.app.utils

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.isTopActivity(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Looks only at the first of this app's tasks; with no task the name is empty and the result
    // is false.
    val topActivity: String = activityManager.appTasks.firstOrNull()
        ?.taskInfo
        ?.topActivity
        ?.className.orEmpty()

    return componentName.className == topActivity
}
