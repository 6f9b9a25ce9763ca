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

/** The lifecycle owner behind this context: the context itself, or the first one among its wrapped base contexts. */
fun Context?.findLifecycleOwner(): androidx.lifecycle.LifecycleOwner? {
    var current = this
    while (current != null) {
        if (current is androidx.lifecycle.LifecycleOwner) return current
        current = (current as? android.content.ContextWrapper)?.baseContext
    }
    return null
}
