/*
 * Receives the ad SDK's download and install callbacks for a downloadable app promoted in an ad,
 * and only logs each stage under the owning fragment's TAG. Nothing is stored and nothing is
 * passed back to the fragment.
 */
package com.dravovel.mobileirdc.ui.fragment.sign

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * The fragment is used only to supply the TAG for log lines.
 */
class AppDownloadListener(private val fragment: WelfareDailyRewardFragment) : TTAppDownloadListener {
    override fun onIdle() {
        LogUtils.i(fragment.TAG,"TTAppDownloadListener:onIdle")
    }

    /**
     * Byte counts, file name and app name are ignored here and in the other progress callbacks;
     * only the stage name is logged.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LogUtils.i(fragment.TAG,"TTAppDownloadListener:onDownloadActive")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LogUtils.i(fragment.TAG,"TTAppDownloadListener:onDownloadPaused")
    }

    /**
     * A failed download is only logged; no retry or message follows from here.
     */
    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LogUtils.i(fragment.TAG,"TTAppDownloadListener:onDownloadFailed")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        LogUtils.i(fragment.TAG,"TTAppDownloadListener:onDownloadFinished")
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        LogUtils.i(fragment.TAG,"TTAppDownloadListener:onInstalled")
    }
}
