/*
 * Implements the ad SDK's download callback interface by writing one info log line per state. The
 * byte counts, file names and app names it receives are ignored.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/** Logs the download states of the app a sign-in reward video advertises; none of them changes the sign-in. */
class RewardVideoDownloadListener(private val dialog: NotSignedTodayDialog) : TTAppDownloadListener {
    /**
     * The tag is the passed dialog's runtime class name. Each message reads
     * "TTAppDownloadListener:" followed by the state name, for example
     * "TTAppDownloadListener:onIdle".
     */
    private fun log(state: String) = LogUtils.i(dialog.javaClass.simpleName, "TTAppDownloadListener:$state")

    override fun onIdle() = log("onIdle")
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) = log("onDownloadActive")
    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) = log("onDownloadPaused")
    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) = log("onDownloadFailed")
    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) = log("onDownloadFinished")
    override fun onInstalled(fileName: String?, appName: String?) = log("onInstalled")
}
