/*
 * Wires up crash reporting. AppCenter is started with Analytics and Crashes only when the secret
 * is non-empty, but the Crashes listener is registered either way. For each report, the listener
 * zips the two newest .txt logs from Config.APP_LOG_PATH into a timestamp-named zip and attaches
 * its bytes. After sending succeeds or fails, every .zip in that directory is deleted, so the
 * attachments do not pile up.
 */
package com.dravovel.mobileirdc.app.startup

import android.content.Context
import android.text.TextUtils
import androidx.startup.Initializer
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import java.io.File

class AppCenterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initAppCenter(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()

    /**
     * 初始化AppCenter (崩溃上报)
     */
    fun initAppCenter(context: Context) {
        setUpCrashes(context)
    }

    private class FileModifiedComparator : Comparator<File> {
        /**
         * Negating the timestamps sorts newest first: with a=200 and b=100, -200 < -100, so a
         * comes before b.
         */
        override fun compare(a: File, b: File): Int = compareValues(-a.lastModified(), -b.lastModified())
    }

    private fun cleanZipLogs() {
        FileUtils.listFilesInDirWithFilter(Config.APP_LOG_PATH) { it.isZipFile() }
            .forEach { FileUtils.delete(it) }
    }

    /**
     * A null file, or one with no extension, yields "" and is treated as not a zip.
     */
    private fun File?.isZipFile(): Boolean = (this?.extension ?: "") == "zip"

    private fun buildLogZip(attachLogZipName: String): ByteArray {
        // Any exception, or a null read, ends as an empty byte array, so an attachment is still
        // produced.
        return runCatching {
            val logFiles = FileUtils.listFilesInDir(Config.APP_LOG_PATH)
                .filter { it.extension == "txt" }
                .sortedWith(FileModifiedComparator())
                .let { logs -> if (logs.size > 2) logs.subList(0, 2) else logs }

            // The zip is written into the log directory itself; the .txt filter above keeps
            // earlier zips out of the archive.
            val zipLogPath = Config.APP_LOG_PATH + "/" + attachLogZipName
            ZipUtils.zipFiles(logFiles, File(zipLogPath))
            FileIOUtils.readFile2BytesByStream(zipLogPath)
        }.getOrNull() ?: ByteArray(0)
    }

    private fun setUpCrashes(context: Context) {
        val secret = "<APP_CENTER_APP_SECRET>"
        // Only the start call depends on the secret; the listener below is always set.
        if (!TextUtils.isEmpty(secret)) {
            AppCenter.start(context.applicationContext as App, secret,
                Analytics::class.java, Crashes::class.java)
        }

        Crashes.setListener(object : AbstractCrashesListener() {
            override fun onSendingFailed(report: ErrorReport?, exception: Exception?) {
                cleanZipLogs()
            }

            override fun onSendingSucceeded(report: ErrorReport?) {
                cleanZipLogs()
            }

            override fun getErrorAttachments(report: ErrorReport?): Iterable<ErrorAttachmentLog> {
                // A millisecond timestamp gives each report its own zip name and file.
                val attachLogZipName = "${System.currentTimeMillis()}.zip"
                val binary: ByteArray = buildLogZip(attachLogZipName)
                val errorAttachmentLog: ErrorAttachmentLog = ErrorAttachmentLog.attachmentWithBinary(
                    binary,
                    attachLogZipName,
                    "multipart/form-data"
                )
                return ArrayList<ErrorAttachmentLog>().apply { add(errorAttachmentLog) }
            }
        })
    }
}
