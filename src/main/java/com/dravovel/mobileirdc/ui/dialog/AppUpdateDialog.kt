/*
 * Shows a centered popup that offers an app update, downloads the APK and then lets the user
 * install it. initPopupContent sets the download path from the version name, fills in the texts,
 * and wires a debounced tap on the download card to onDownloadClick. If a file already at that
 * path passes getInstallApkInfo, the dialog opens straight in the install state. The click handler
 * branches on currentDownloadState, either asking for storage permission and calling startDownload
 * or installing the finished file. The FileDownloader listener moves that state through
 * downloading, failed and end, updates the two text views, and reports failures through
 * sendErrorLog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.exception.PathConflictException
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AppUpdateDialog : CenterPopupView {

    /**
     * These are the values kept in currentDownloadState; onDownloadClick acts only on
     * DOWNLOAD_START, DOWNLOAD_FAILED and DOWNLOAD_END.
     */
    companion object {
        //未下载状态
        const val DOWNLOAD_START = 0

        //下载中状态
        const val DOWNLOAD_ING = 1

        //下载完成状态(点击安装)
        const val DOWNLOAD_END_INSTALL = 2

        //下载失败状态(点击重试)
        const val DOWNLOAD_FAILED = 3

        //下载完成状态(校验apk后)
        const val DOWNLOAD_END = 4
    }

    /**
     * Starts at 0, which is DOWNLOAD_START, and is changed by startDownload, the listener
     * callbacks and initPopupContent.
     */
    private var currentDownloadState = 0
    /**
     * Wall-clock start of the current download. For example, a start at 1000 ms and a completion
     * at 46000 ms logs 45000 ms.
     */
    private var startDownloadMill: Long = 0

    private var updateDataInfo: UpdateDataInfo? = null

    constructor(context: Context) : super(context)
    /**
     * Without this constructor, updateDataInfo stays null, so no path is set and a granted
     * permission starts no download.
     */
    constructor(context: Context, updateDataInfo: UpdateDataInfo) : this(context) {
        this.updateDataInfo = updateDataInfo
    }


    /**
     * Set to true when permission is granted and back to false on denial, warn or error, so a
     * second tap during a download cannot start another. completed leaves it true, but the state
     * is then DOWNLOAD_END, so this guard is not checked again.
     */
    private var downloadState = false


    @SensorsDataInstrumented
    private fun onDownloadClick(v: View) {
        // While the state is DOWNLOAD_ING no branch matches, so a tap is only tracked.
        when (currentDownloadState) {
            DOWNLOAD_START,
            DOWNLOAD_FAILED -> {
                //避免重复点击
                if (downloadState) {
                    // The early return skips the tracking call at the end of the method, so it is
                    // made here as well.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                PermissionUtils.permission(
                    "STORAGE",
                )
                    .rationale { activity, shouldRequest ->
                        grantPermissionRequest(activity, shouldRequest)
                    }
                    .callback(object :
                        PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: MutableList<String>) {
                            downloadState = true
                            // The download needs updateDataInfo, which also supplies the APK URL.
                            updateDataInfo?.let {
                                App.instance.logViewModel.onStartDownloadClick()
                                startDownload(it.apkUrl)
                            }
                        }

                        override fun onDenied(
                            permissionsDeniedForever: MutableList<String>,
                            permissionsDenied: MutableList<String>,
                        ) {
                            downloadState = false
                            ToastUtils.showShort("没有存储app的权限")
                        }
                    }).request()
            }
            DOWNLOAD_END -> {
                App.instance.logViewModel.onInstallClick()
                // Installs from the same path that startDownload wrote to.
                AppUtils.installApp(Config.getDownloadPath())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun grantPermissionRequest(
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest,
    ) {
        // Passing true to again continues the permission request whenever a rationale is needed.
        shouldRequest.again(true)
    }

    /**
     * Builds a log text from the exception type. For example, an HTTP exception with code 404
     * gives text containing "code:404". Any other Throwable contributes only its message, which
     * may be null. A null or empty result is logged as "unknown".
     */
    private fun sendErrorLog(error: Throwable?) {
        var errorLog: String? = null
        when (error) {
            is FileDownloadHttpException -> {
                val exception: FileDownloadHttpException = error
                errorLog =
                    "FileDownloadHttpException:\nheader:" + exception.requestHeader + "\ncode:" + exception.code + "\nmsg:" + exception.message
            }
            is FileDownloadGiveUpRetryException -> {
                errorLog = "FileDownloadGiveUpRetryException:" + error.message
            }
            is FileDownloadOutOfSpaceException -> {
                errorLog = "FileDownloadOutOfSpaceException:" + error.message
                // The toast is posted through ThreadUtils.runOnUiThread so it appears on the main
                // thread.
                ThreadUtils.runOnUiThread { showLowStorageToast() }
            }
            is PathConflictException -> {
                errorLog = "PathConflictException:" + error.message
            }
            is FileDownloadNetworkPolicyException -> {
                errorLog = "FileDownloadNetworkPolicyException:+" + error.message
            }
            else -> {
                errorLog = error?.message
            }
        }
        if (TextUtils.isEmpty(errorLog)) {
            errorLog = "unknown"
        }
        App.instance.logViewModel.onDownloadError(errorLog)
    }

    private fun showLowStorageToast() {
        ToastUtils.showShort("手机空间不足，请删除部分文件再下载")
    }

    private fun startDownload(url: String) {
        // Removes any file already at the target path before the new task writes there.
        FileUtils.delete(Config.getDownloadPath())
        //记录开始下载的时间
        startDownloadMill = System.currentTimeMillis()
        // Resets the texts and state before the task is created, so the dialog shows progress even
        // before the first callback.
        findViewById<TextView>(R.id.tv_update_info_progress).text = "正在下载: 0%"
        findViewById<TextView>(R.id.btn_download_text).text = "正在下载中..."
        currentDownloadState = DOWNLOAD_ING
        FileDownloader.getImpl().create(url).setPath(Config.getDownloadPath())
            .setListener(object : FileDownloadListener() {
                // Handled like error, except that the cause is taken from the task's errorCause.
                // The failed state makes the next tap retry.
                override fun warn(task: BaseDownloadTask?) {
                    downloadState = false
                    currentDownloadState = DOWNLOAD_FAILED
                    findViewById<TextView>(R.id.btn_download_text).text = "重新下载"
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    sendErrorLog(task?.errorCause)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    downloadState = false
                    currentDownloadState = DOWNLOAD_FAILED
                    findViewById<TextView>(R.id.btn_download_text).text = "重新下载"
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    sendErrorLog(e)
                }

                // Re-applies the downloading texts and state while the task waits to start.
                override fun pending(
                    task: BaseDownloadTask?,
                    soFar: Int,
                    total: Int,
                ) {
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "正在下载: 0%"
                    findViewById<TextView>(R.id.btn_download_text).text = "正在下载中..."
                    currentDownloadState = DOWNLOAD_ING
                }

                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    // Logs that the connection was made. This is separate from the start-click log
                    // sent in onGranted.
                    App.instance.logViewModel.onDownloadConnected()
                }

                override fun paused(
                    task: BaseDownloadTask?,
                    soFar: Int,
                    total: Int,
                ) {
                }

                override fun progress(
                    task: BaseDownloadTask?,
                    soFar: Int,
                    total: Int,
                ) {
                    // Integer percentage: 2500000 of 10000000 bytes gives 25%. When total is not
                    // positive, the length is unknown and no percent is shown.
                    findViewById<TextView>(R.id.tv_update_info_progress).text =
                        if (total > 0) "正在下载: ${(soFar.toFloat() / total * 100).toInt()}%" else "正在下载中..."
                }

                override fun completed(task: BaseDownloadTask?) {

                    // Moving to DOWNLOAD_END makes the next tap install the file.
                    currentDownloadState = DOWNLOAD_END
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "下载完成"
                    findViewById<TextView>(R.id.btn_download_text).text = "点击安装"
                    ToastUtils.showShort("下载成功")

                    //下载完成后发日志
                    val time = System.currentTimeMillis() - startDownloadMill
                    // Logs the elapsed milliseconds since startDownload recorded its start time.
                    App.instance.logViewModel.onDownloadCompleted(time)
                }
            }).start()
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        // FileDownloader is set up here, before any task is created in startDownload.
        FileDownloader.setup(context)
        updateDataInfo?.let {
            // The path includes the version name, so versionName 1.2.0 gives a file ending in
            // mobileirdc-1.2.0.apk. A file found there later therefore belongs to that version.
            // With no update info, the path is left unchanged.
            Config.setDownloadPath(PathUtils.getExternalAppFilesPath() + "/mobileirdc-" + it.versionName + ".apk")
            findViewById<TextView>(R.id.tv_app_version).text = "版本: ${it.versionName}"
            findViewById<TextView>(R.id.tv_update_info).text = it.changeLog
        }
        // Debouncing drops rapid repeat taps before they reach onDownloadClick.
        ClickUtils.applySingleDebouncing(findViewById<CardView>(R.id.btn_download)) {
            onDownloadClick(it)
        }
        //如果当前本地存在安装包，检测是否已经下载完成
        if (FileUtils.isFile(Config.getDownloadPath())) {
            // Only a true result from getInstallApkInfo skips the download. Otherwise the state
            // stays DOWNLOAD_START, and a tap deletes the file and downloads it again.
            if (SystemUtils.getInstallApkInfo(context, Config.getDownloadPath())) {
                currentDownloadState = DOWNLOAD_END
                findViewById<TextView>(R.id.btn_download_text).text = "点击安装"
            }
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Logs that the dialog was shown, once the popup's show step has finished.
        App.instance.logViewModel.onDialogShow()
    }

    override fun getImplLayoutId(): Int {
        // This layout must contain every view id looked up by findViewById in this class.
        return R.layout.dialog_update
    }
}
