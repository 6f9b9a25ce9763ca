package com.dravovel.mobileirdc.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The tap on the queue notification of CloudPcForegroundService: brings the app back to the front,
 * where the queue dialog or the session waits.
 */
class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            context.startActivity(it)
        }
    }
}
