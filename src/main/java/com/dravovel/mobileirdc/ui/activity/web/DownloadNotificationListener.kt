/*
 * Bridges FileDownloader's notification listener to the app. Each callback first lets the
 * superclass update the notification, then forwards to FileDownloadListener with the game id read
 * from the task's tag. create makes one NotificationItem per task. show rebuilds that item with
 * NotificationCompat and posts it under the task id, so each update replaces the last.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.dravovel.mobileirdc.R
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.liulishuo.filedownloader.notification.BaseNotificationItem
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener
import com.liulishuo.filedownloader.util.FileDownloadHelper

/**
 * Shows a download's progress as a notification in channelId and hands the downloader's callbacks
 * on to listener. The game id is the task's tag -195606392 (0 when absent).
 */
class DownloadNotificationListener(
    helper: FileDownloadNotificationHelper<BaseNotificationItem>,
    private val channelId: String,
    private val listener: FileDownloadListener
) : FileDownloadNotificationListener(helper) {

    /**
     * as? Int keeps a missing or non-Int tag from throwing; both give 0.
     */
    private fun gameId(task: BaseDownloadTask): Int = task.getTag(TAG_GAME_ID) as? Int ?: 0

    override fun create(task: BaseDownloadTask): BaseNotificationItem =
        NotificationItem(task.id, task.filename ?: task.url, task.url, channelId)

    override fun started(task: BaseDownloadTask) {
        // super runs first, so the notification is updated before the app listener hears of the
        // event.
        super.started(task)
        listener.onStarted(gameId(task), task.url)
    }

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        super.progress(task, soFarBytes, totalBytes)
        listener.onProgress(soFarBytes, totalBytes)
    }

    override fun completed(task: BaseDownloadTask) {
        super.completed(task)
        listener.onCompleted(gameId(task), task.url, task.targetFilePath)
    }

    override fun error(task: BaseDownloadTask, e: Throwable?) {
        super.error(task, e)
        listener.onError(gameId(task), task.url, e?.message ?: "")
    }

    /** One download's notification: its title, and a progress bar while it runs. */
    private class NotificationItem(id: Int, title: String, desc: String, private val channelId: String) :
        BaseNotificationItem(id, title, desc) {

        override fun show(statusChanged: Boolean, status: Int, isShowProgress: Boolean) {
            val context = FileDownloadHelper.getAppContext()
            // Tapping opens the app's launch activity. FLAG_IMMUTABLE is required for
            // PendingIntents on Android 12 and later.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(desc)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                    context.packageManager.getLaunchIntentForPackage(context.packageName),
                    PendingIntent.FLAG_IMMUTABLE))
            if (isShowProgress) {
                // Indeterminate only while pending. Otherwise the bar shows sofar of total, e.g.
                // 40 of 100 fills it to 40%.
                builder.setProgress(total, sofar, status == FileDownloadStatus.pending.toInt())
            }
            // Reusing the task id replaces the earlier notification, and setOnlyAlertOnce keeps
            // the updates from alerting again.
            manager.notify(id, builder.build())
        }
    }

    private companion object {
        const val TAG_GAME_ID = -195606392
    }
}
