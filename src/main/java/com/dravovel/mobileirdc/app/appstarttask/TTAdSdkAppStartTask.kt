/*
 * Initializes the ad SDK through AdManagerHolder during startup. It runs on the main thread
 * because isRunOnMainThread returns true, and unlike the other tasks here it does not override
 * runOnExecutor.
 */
package com.dravovel.mobileirdc.app.appstarttask

import android.content.Context

import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.wxy.appstartfaster.task.AppStartTask

/**
 * 加载TT广告SDK
 */
class TTAdSdkAppStartTask(private val context: Context) : AppStartTask() {

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun run() {

        AdManagerHolder.initAds(context)
    }

}
