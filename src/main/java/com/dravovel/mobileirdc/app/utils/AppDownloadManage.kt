/*
 * Runs file downloads through FileDownloader as a single shared instance: it passes start,
 * progress and completion events to registered listeners, logs analytics events and offers an
 * install dialog for finished APK files. init must be called first, because application is
 * lateinit and is used by channel creation, logging and receiver registration. startDownload wraps
 * the shared FileDownloadListener in a notification listener and starts the task. When gameId is
 * nonzero it also saves a DownloadInfo row, which getDownloadStatus later reads. Clicking an
 * install dialog button registers a package-added receiver once, and that receiver unregisters
 * itself after the first install broadcast it handles.
 */
package com.dravovel.mobileirdc.app.utils

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.DownloadInfo
import com.dravovel.mobileirdc.ui.activity.web.DownloadNotificationListener
import com.dravovel.mobileirdc.ui.activity.web.FileDownloadListener
import com.dravovel.mobileirdc.ui.dialog.AppInstallBottomSheetDialogFragment
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class AppDownloadManage {

    /**
     * Holds only the id of the latest task, because each startDownload call overwrites it.
     */
    private var downloadTaskId = 0
    private lateinit var application: Application
    private var receiver: PackageInstallReceiver? = null

    companion object {
        private val instance = AppDownloadManage()

        fun getInstance(): AppDownloadManage = instance
    }

    /**
     * Keyed by listenerId, so adding a listener under an id already in use replaces the earlier
     * listener.
     */
    private val listeners = HashMap<String, DownloadStatusListener>()

    private val downloadListener: FileDownloadListener = object : FileDownloadListener() {
        override fun onCompleted(gameId: Int, fileUrl: String, filePath: String) {
            handleDownloadComplete(fileUrl, filePath)

            // 通知所有注册的监听器下载完成
            listeners.values.forEach { it.onCompleted(gameId) }
        }

        override fun onStarted(gameId: Int, fileUrl: String) {
            showDownloadStartToast(fileUrl)

            // 通知所有注册的监听器下载开始
            listeners.values.forEach { it.onStarted(gameId) }
        }

        override fun onProgress(soFar: Int, total: Int) {
            // 通知所有注册的监听器下载进度更新
            listeners.values.forEach { it.onProgress(soFar, total) }
        }

        // Errors reach only the toast and the log event; registered listeners are not told about
        // them.
        override fun onError(gameId: Int, fileUrl: String, errorMessage: String) {
            showDownloadError(gameId, fileUrl, errorMessage)
        }
    }

    /**
     * 显示错误
     */
    private fun showDownloadError(gameId: Int, fileUrl: String, errorMessage: String) {
        // 下载错误的处理逻辑，在底部提示文件下载错误
        Toaster.setGravity(Gravity.BOTTOM, 0, 100)
        Toaster.show(R.string.file_download_error)

        // 打点文件下载错误
        val params = HashMap<String, Any>()
        params["file_url"] = fileUrl
        params["error_message"] = errorMessage
        params["game_id"] = gameId
        (application as App).logViewModel.logEvent("file_download_error", 0, params)
    }

    fun init(application: Application) {
        this.application = application
        // FileDownloader must be set up before startDownload or getDownloadStatus call getImpl.
        FileDownloader.setup(application.applicationContext)
    }

    /**
     * 开始下载
     * @param url 下载地址
     * @param gameId 游戏ID，为0时不保存下载记录
     */
    fun startDownload(url: String, gameId: Int) {
        val fileName = FileUtils.getFileName(Uri.parse(url).path)
        val filePath = PathUtils.getExternalAppFilesPath() + "/download/" + fileName

        //创建通知监听器
        val downloadListener = DownloadNotificationListener(
            FileDownloadNotificationHelper(),
            "file_downloader_channel",
            this.downloadListener
        )
        // Runs on every download; creating a channel that already exists with the same id does not
        // add a second one.
        createNotificationChannel("file_downloader_channel", "file_downloader")
        // The game id travels as a keyed tag on the task, and a failing task is retried up to 3
        // times before the error callback runs.
        downloadTaskId = FileDownloader.getImpl().create(url)
            .setPath(filePath)
            .setTag(-195606392, gameId)
            .setAutoRetryTimes(3)
            .addHeader("Connection", "close")
            .setListener(downloadListener)
            .start()

        //插入数据库
        if (gameId != 0) {
            val downloadInfo = DownloadInfo(
                gameId = gameId,
                downloadUrl = url,
                downloadPath = filePath
            )
            // Only downloads with a nonzero gameId are recorded, so getDownloadStatus can find
            // only those.
            AppDatabase.getDatabase().downloadDao().insert(downloadInfo)
        }
    }

    /**
     * 创建通知通道
     */
    private fun createNotificationChannel(channelId: String, channelName: String) {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 删除通知通道
     */
    private fun deleteNotificationChannel(channelId: String) {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channelId)
        }
    }

    /**
     * 显示下载开始的吐司消息
     */
    private fun showDownloadStartToast(fileUrl: String) {
        Toaster.setView(R.layout.layout_download_toast)
        Toaster.setGravity(Gravity.CENTER)
        Toaster.show(R.string.file_download_toast_message)

        // 打点下载文件
        val params = HashMap<String, Any>()
        params["file_url"] = fileUrl
        (application as App).logViewModel.logEvent("file_download_start", 0, params)
    }

    /**
     * 处理下载完成后的操作
     */
    private fun handleDownloadComplete(fileUrl: String, filePath: String) {
        val params = HashMap<String, Any>()
        params["file_url"] = fileUrl
        (application as App).logViewModel.logEvent("file_download_completed", 0, params)
        // The check looks for the suffix apk with no dot, so game.apk matches and so does any path
        // ending in those three letters.
        if (!TextUtils.isEmpty(filePath) && filePath.endsWith("apk")) {
            val activity = ActivityUtils.getTopActivity()
            // The install dialog is skipped if the top activity is null or is not a FragmentActivity.
            val fragmentActivity = activity as? FragmentActivity ?: return
            AppInstallBottomSheetDialogFragment.newInstance(
                fragmentActivity.supportFragmentManager,
                filePath
            ).setButtonClickListener { buttonType ->
                registerReceiver()
                // The same params map used for the completion event is reused here, so the click
                // event carries file_url plus the latest button_type.
                params["button_type"] = buttonType
                (application as App).logViewModel.logEvent(
                    "file_download_click",
                    0,
                    params
                )
            }
        }
    }

    /**
     * 注册广播接收器
     */
    private fun registerReceiver() {
        // Guards against repeated clicks: while a receiver is registered, later clicks do not
        // register another one.
        if (receiver == null) {
            receiver = PackageInstallReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            intentFilter.addDataScheme("package")
            // Registered on the application context, so it keeps listening after the dialog's
            // activity goes away.
            application.registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * 取消注册广播接收器
     */
    private fun unregisterReceiver() {
        if (receiver != null) {
            application.unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * 获取下载状态
     *
     * @param gameId 游戏ID
     */
    fun getDownloadStatus(gameId: Int): Byte {
        val downloadInfo = AppDatabase.getDatabase().downloadDao().findByGameId(gameId)
        if (downloadInfo != null) {
            return FileDownloader.getImpl()
                .getStatus(downloadInfo.downloadUrl, downloadInfo.downloadPath)
        }
        // Returned when no record exists for gameId; this includes every download started with
        // gameId 0.
        return 0
    }

    // 添加新的监听器
    fun addListener(listenerId: String, downloadStatusListener: DownloadStatusListener) {
        listeners[listenerId] = downloadStatusListener
    }

    // 删除已注册的监听器
    fun removeListener(listenerId: String) {
        listeners.remove(listenerId)
    }

    /**
     * 接收应用安装结果的广播接收器
     */
    inner class PackageInstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The analytics SDK hook runs before the action check, so it sees every broadcast this
            // receiver gets.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent != null && intent.action == Intent.ACTION_PACKAGE_ADDED) {
                // 应用安装成功的处理逻辑
                val params = HashMap<String, Any>()
                // For a data URI such as package:com.example.game, schemeSpecificPart gives
                // com.example.game. A missing URI gives an empty string.
                params["package_name"] = intent.data?.schemeSpecificPart.orEmpty()
                (application as App).logViewModel.logEvent("file_install_success", 0, params)
                // The install of any package ends listening, whether or not it is the downloaded
                // APK, and a later button click registers the receiver again.
                unregisterReceiver()
            }
        }
    }

}
