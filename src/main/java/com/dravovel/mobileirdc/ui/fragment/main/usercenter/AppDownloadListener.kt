/*
 * Logs each app-download callback from the ad SDK under the fragment's TAG and does nothing else.
 * No byte count, file name or app name is read, so no progress or result reaches the UI from here.
 * The fragment is held only for its TAG.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class AppDownloadListener(private val fragment: UserCenterFragment1) : TTAppDownloadListener {
    /**
     * Progress arrives here as totalBytes and currBytes, but only the callback name is logged.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
    ) {
        LogUtils.i(fragment.TAG, "TTAppDownloadListener:onDownloadActive")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
    ) {
        LogUtils.i(fragment.TAG, "TTAppDownloadListener:onDownloadPaused")
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
    ) {
        LogUtils.i(fragment.TAG, "TTAppDownloadListener:onDownloadFailed")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?
    ) {
        LogUtils.i(fragment.TAG, "TTAppDownloadListener:onDownloadFinished")
    }

    /**
     * Both idle and installed are log-only, so an installed app gets no follow-up action from this
     * listener.
     */
    override fun onIdle() {
        LogUtils.i(fragment.TAG, "TTAppDownloadListener:onIdle")
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        LogUtils.i(fragment.TAG, "TTAppDownloadListener:onInstalled")
    }
}
