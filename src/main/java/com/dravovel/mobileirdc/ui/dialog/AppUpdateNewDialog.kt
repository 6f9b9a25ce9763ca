/*
 * Shows a centered popup that offers a newer app version, downloads its APK with FileDownloader
 * and starts the install. initPopupContent fills in the version text, shows or hides the skip and
 * close controls based on updateType, and wires up the buttons. The update button installs a file
 * already at Config.defaultApkPath, or calls downLoadApk, which asks for storage permission before
 * startDownload runs. The download listener updates currentDownloadState and downloadState, and
 * the button handlers read them to choose between retrying, installing or ignoring a tap.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.AppItem
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.exception.PathConflictException
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.core.CenterPopupView

class AppUpdateNewDialog : CenterPopupView {
    /**
     * Holds one of the companion constants. It starts at DOWNLOAD_START (0), so the first tap
     * downloads, and the listener moves it to DOWNLOAD_ING, DOWNLOAD_END or DOWNLOAD_FAILED.
     */
    private var currentDownloadState: Int = 0
    private var updateDataInfo: AppItem? = null

    /**
     * Set when permission is granted and cleared by a denial, warn or error. While it is true,
     * downLoadApk refuses a second start and the close icon does not dismiss.
     */
    private var downloadState: Boolean = false
    /**
     * Start time used to compute the duration passed to onDownloadCompleted.
     */
    private var startDownloadMill = 0L

    constructor(context: Context) : super(context)
    /**
     * Without updateDataInfo, the version block is skipped and a granted download starts nothing.
     */
    constructor(context: Context, updateDataInfo: AppItem) : this(context) {
        this.updateDataInfo = updateDataInfo
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        // Must run before FileDownloader.getImpl() is used in startDownload.
        FileDownloader.setup(context)
        if (updateDataInfo != null) {
            // The name embeds versionName; for example, "2.1.0" gives mobileirdc-2.1.0.apk under
            // the external app files directory.
            Config.setApkLocalPath(
                "${PathUtils.getExternalAppFilesPath()}/mobileirdc-${updateDataInfo!!.versionName}.apk"
            )
            findViewById<TextView>(R.id.tv_app_version).text =
                "版本: ${updateDataInfo!!.versionName}"
            findViewById<TextView>(R.id.tv_update_info).text =
                updateDataInfo!!.updateContent
            // Only updateType 2 lets the user skip or close. Any other value hides both, so
            // updating is the only way out.
            if (updateDataInfo!!.updateType == 2) {
                findViewById<TextView>(R.id.skip_this_version).visibility = VISIBLE
                findViewById<ImageView>(R.id.image_close).visibility = VISIBLE
            } else {
                findViewById<TextView>(R.id.skip_this_version).visibility = GONE
                findViewById<ImageView>(R.id.image_close).visibility = GONE
            }
        }

        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.update_now)) {
            val defaultApkPath = Config.defaultApkPath
            // An existing file at the default path is installed immediately, whatever the download
            // state.
            if (FileUtils.isFile(defaultApkPath)) {
                App.instance.logViewModel.onInstallClick()
                AppUtils.installApp(Config.defaultApkPath)
            } else {
                when (currentDownloadState) {
                    DOWNLOAD_START, DOWNLOAD_FAILED -> {
                        // downLoadApk returns true only when a download is already running;
                        // returning here leaves App.isShowUpdate untouched.
                        if (downLoadApk()) return@applySingleDebouncing
                    }
                    DOWNLOAD_END -> {
                        App.instance.logViewModel.onInstallClick()
                        AppUtils.installApp(Config.defaultApkPath)
                    }
                    else -> {

                    }
                }
            }
            // Reached after an install, after a download request, and on taps that match no
            // branch, such as during DOWNLOAD_ING.
            App.isShowUpdate = false
        }
        ClickUtils.applyGlobalDebouncing(findViewById<TextView>(R.id.skip_this_version)) {
            App.instance.logViewModel.reportUpdateSkipClick()
            // Stores versionId under "skip_version"; this is null when no update data was given.
            SPStaticUtils.put("skip_version", updateDataInfo?.versionId)
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(findViewById<ImageView>(R.id.image_close)) {
            App.instance.logViewModel.reportUpdateCloseClick()
            App.isShowUpdate = false
            // Close still logs and clears App.isShowUpdate, but keeps the popup open while a
            // download runs.
            if (downloadState) return@applyGlobalDebouncing
            dismiss()
        }

        /***设置升级状态****/
        val apk: String = Config.defaultApkPath
        // The label switches to the install text only when the file exists and
        // SystemUtils.getInstallApkInfo accepts it.
        if (FileUtils.isFile(apk) && SystemUtils.getInstallApkInfo(context, apk)) {
            findViewById<TextView>(R.id.update_now).text = "点击安装"
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Logs every time the popup is shown.
        App.instance.logViewModel.onDialogShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update_new
    }


    /**
     * Permission is requested asynchronously, so false means "not already downloading", not that a
     * download started.
     */
    private fun downLoadApk(): Boolean {
        if (downloadState) return true
        // The rationale callback re-prompts the user straight away.
        PermissionUtils.permission("STORAGE")
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String?>) {
                    downloadState = true
                    updateDataInfo?.apply {
                        val downloadUrl = this.downloadUrl
                        if (downloadUrl != null) {
                            // For skippable updates, skip is hidden once downloading begins; close
                            // stays visible.
                            if (updateDataInfo?.updateType == 2) {
                                findViewById<TextView>(R.id.skip_this_version).visibility = GONE
                            }
                            App.instance.logViewModel.onStartDownloadClick()
                            startDownload(downloadUrl)
                        }
                    }
                }

                override fun onDenied(permissionsDeniedForever: List<String?>, permissionsDenied: List<String?>) {
                    downloadState = false
                    ToastUtils.showShort("没有存储app的权限")
                }
            }).request()

        return false
    }


    /**
     * Builds a message prefixed by the exception type. Other types keep their own message, and a
     * null or empty result becomes "unknown".
     */
    private fun sendErrorLog(error: Throwable?) {
        var errorMsg = error?.message ?: null
        if (error is FileDownloadHttpException) {
            errorMsg = "FileDownloadHttpException:" +
                    "\n" + "header:" + error.requestHeader +
                    "\n" + "code:" + error.code +
                    "\n" + "msg:" + error.message
        } else if (error is FileDownloadGiveUpRetryException) {
            errorMsg = "FileDownloadGiveUpRetryException:" + error.message
        } else if (error is FileDownloadOutOfSpaceException) {
            errorMsg = "FileDownloadOutOfSpaceException:" + error.message
            // The toast is posted to the UI thread through ThreadUtils.
            ThreadUtils.runOnUiThread { ToastUtils.showShort("手机空间不足，请删除部分文件再下载") }
        } else if (error is PathConflictException) {
            errorMsg = "PathConflictException:" + error.message
        } else if (error is FileDownloadNetworkPolicyException) {
            errorMsg = "FileDownloadNetworkPolicyException:+" + error.message
        }

        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "unknown"
        }
        App.instance.logViewModel.onDownloadError(errorMsg)
    }

    private fun startDownload(url: String) {
        startDownloadMill = System.currentTimeMillis()
        // Removes any earlier file at the target path, so the download writes a fresh file.
        FileUtils.delete(Config.defaultApkPath)
        findViewById<TextView>(R.id.tv_update_info_progress).text = "正在下载: 0%"
        findViewById<TextView>(R.id.update_now).text = "正在下载中..."
        // 1 equals DOWNLOAD_ING, so update taps do nothing until the listener reports an outcome.
        currentDownloadState = 1 // will start download
        // Up to 3 automatic retries happen before error fires; the request asks the server to
        // close the connection.
        FileDownloader.getImpl().create(url)
            .setPath(Config.defaultApkPath)
            .setAutoRetryTimes(3)
            .addHeader("Connection", "close")
            .setListener(object : FileDownloadListener() {
                override fun completed(task: BaseDownloadTask?) {
                    // DOWNLOAD_END makes the next tap install. The file check earlier in the
                    // handler usually catches this case first.
                    currentDownloadState = DOWNLOAD_END
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "下载完成"
                    findViewById<TextView>(R.id.update_now).text = "点击安装"
                    ToastUtils.showShort("下载成功")
                    App.instance.logViewModel
                        .onDownloadCompleted(System.currentTimeMillis() - startDownloadMill)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // For example, 512 of 2048 bytes gives 25%. When totalBytes is 0 or less, the
                    // text without a percentage is shown instead.
                    val downloadProgress = ((soFarBytes.toFloat()) / (totalBytes) * 100).toInt()
                    findViewById<TextView>(R.id.tv_update_info_progress).text =
                        if (totalBytes > 0) "正在下载: ${downloadProgress}%" else "正在下载中..."
                }

                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    App.instance.logViewModel.onDownloadConnected()
                }

                // Treated like error, using the task's errorCause as the logged cause.
                override fun warn(task: BaseDownloadTask?) {
                    downloadState = false
                    currentDownloadState = DOWNLOAD_FAILED
                    findViewById<TextView>(R.id.update_now).text = "重新下载"
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    sendErrorLog(task?.errorCause)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Clearing both flags lets the next tap restart through the DOWNLOAD_FAILED
                    // branch.
                    downloadState = false
                    currentDownloadState = DOWNLOAD_FAILED
                    findViewById<TextView>(R.id.update_now).text = "重新下载"
                    findViewById<TextView>(R.id.tv_update_info_progress).text = "下载失败"
                    ToastUtils.showShort("下载失败,请重试")
                    sendErrorLog(e)
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    findViewById<TextView>(R.id.tv_update_info_progress).text =
                        "正在下载: 0%"
                    findViewById<TextView>(R.id.update_now).text = "正在下载中..."
                    // Same value that startDownload already set.
                    currentDownloadState = DOWNLOAD_ING // will start download
                }
            })
            .start()
    }


    /**
     * DOWNLOAD_START matches the default of currentDownloadState.
     */
    companion object {
        const val DOWNLOAD_START = 0
        const val DOWNLOAD_ING = 1
        const val DOWNLOAD_END_INSTALL = 2
        const val DOWNLOAD_FAILED = 3
        const val DOWNLOAD_END = 4
    }
}
