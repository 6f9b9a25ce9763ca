package com.dravovel.mobileirdc.ext

import android.content.Context
import android.content.Intent

/**
 * Puts [num] as the unread badge on the launcher icon, through the badge broadcast that launchers
 * with icon badges listen for.
 */
fun setCornerMarkNum(context: Context, num: Int) {
    val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
    context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
        putExtra("badge_count", num)
        putExtra("badge_count_package_name", context.packageName)
        putExtra("badge_count_class_name", launcher.className)
    })
}
