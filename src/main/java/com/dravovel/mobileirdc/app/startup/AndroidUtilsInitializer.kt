/*
 * Sets up shared utility libraries when androidx App Startup creates this initializer: the utils
 * base, file-only logging under Config.APP_LOG_PATH, crash capture that logs each crash through
 * LogUtils, and toasts. It also deletes the app's WebView data directory. It declares no
 * dependencies, and the config, channel and push initializers list it as theirs, so it runs before
 * them.
 */
package com.dravovel.mobileirdc.app.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.data.common.Config

class AndroidUtilsInitializer : Initializer<Unit> {
    private fun logCrashInfo(crashInfo: CrashUtils.CrashInfo) {
        LogUtils.i("crashInfo: $crashInfo")
    }

    override fun create(context: Context) {
        initializeUtils(context)
    }

    /**
     * Empty list: App Startup can run this before any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()

    /**
     * 初始化各种工具库
     */
    private fun initializeUtils(context: Context) {
        // Precondition: context must be an Application instance, or this cast throws.
        val application = context as Application

        // 初始化Application工具
        Utils.init(application)

        // 初始化日志工具
        LogUtils.getConfig().apply {
            setGlobalTag("demoapp")
            // Logs go only to files, not to the console.
            setConsoleSwitch(false)
            setLogHeadSwitch(false)
            setLog2FileSwitch(true)
            setBorderSwitch(false)
            setSingleTagSwitch(true)
            // Log files older than 30 days are removed by the log tool.
            setSaveDays(30)
            // AppCenterInitializer later reads the .txt logs in this same directory to build crash
            // attachments.
            setDir(Config.APP_LOG_PATH)
            setFilePrefix("demoapp")
        }

        // 清理WebView缓存
        runCatching {
            // runCatching swallows any failure here, so a missing or locked directory does not
            // stop the steps below.
            FileUtils.delete("/data/data/${application.packageName}/app_webview")
        }

        // 初始化CrashUtils
        CrashUtils.init { logCrashInfo(it) }

        // 初始化Toast
        Toaster.init(application)
    }
}
