/*
 * Sets up Bugly crash reporting on a CPU-pool background thread. It uses a user strategy that
 * carries the channel from ChannelManager, the current package name and a fixed version string.
 */
package com.dravovel.mobileirdc.app.appstarttask

import android.content.Context

import com.dravovel.mobileirdc.data.common.ChannelManager
import com.tencent.bugly.crashreport.CrashReport
import com.wxy.appstartfaster.executor.TaskExceutorManager
import com.wxy.appstartfaster.task.AppStartTask

import java.util.concurrent.Executor

/**
 * 应用启动任务，用于初始化 Bugly
 */
class BuglyAppStartTask(private val context: Context) : AppStartTask() {

    override fun runOnExecutor(): Executor {
        return TaskExceutorManager.getInstance().getCPUThreadPoolExecutor()
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun run() {
        // 获取当前包名
        val packageName: String = com.blankj.utilcode.util.AppUtils.getAppPackageName()
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(ChannelManager.getChannel())
        strategy.setAppPackageName(packageName)
        strategy.setAppVersion("1.0.12")

        // The false argument is Bugly's debug flag, so reporting starts with debug mode off.
        CrashReport.initCrashReport(
            context,
            "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )
    }
}
