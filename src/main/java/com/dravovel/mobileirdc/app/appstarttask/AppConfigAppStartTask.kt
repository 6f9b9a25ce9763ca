/*
 * Runs the app's shared library setup at startup on a background thread from the CPU thread pool.
 * It sets up one-time-event tracking, the utility library, file logging with a crash hook,
 * screen-size adaptation, floating windows and the sensitive-word filter. run does these in a
 * fixed order: Utils.init comes before the LogUtils, CrashUtils and ResourceUtils calls that
 * follow it.
 */
package com.dravovel.mobileirdc.app.appstarttask

import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import android.app.Application
import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.dravovel.mobileirdc.app.utils.SensitiveWordFilter
import com.dravovel.mobileirdc.data.common.Config
import com.lzf.easyfloat.EasyFloat
import com.wxy.appstartfaster.executor.TaskExceutorManager
import com.wxy.appstartfaster.task.AppStartTask

import java.util.concurrent.Executor

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.unit.Subunits

/**
 * 应用启动任务，用于初始化一些依赖
 */
class AppConfigAppStartTask(private val appContext: Context) : AppStartTask() {

    override fun runOnExecutor(): Executor {
        return TaskExceutorManager.getInstance().getCPUThreadPoolExecutor();
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun run() {
        jonathanfinerty.once.Once.initialise(appContext)
        // The context is cast to Application here and used as one below, so the task must be built
        // with the application context or this throws.
        Utils.init(appContext as Application);

        // 日志配置
        val config = LogUtils.getConfig()
        // Logs go only to files named with the "applog" prefix, in the directory from
        // Config.getLogSetting, with no console output, header or border.
        config.setGlobalTag("applog")
        config.setConsoleSwitch(false)
        config.setLogHeadSwitch(false)
        config.setLog2FileSwitch(true)
        config.setBorderSwitch(false)
        config.setSingleTagSwitch(true)
        // Keeps log files for thirty days.
        config.setSaveDays(30)
        config.setDir(Config.getLogSetting())
        config.setFilePrefix("applog")
        // Each crash the crash handler receives is written as an info log line, so under the
        // settings above it ends up in the log files.
        CrashUtils.init { logCrashInfo(it) }

        //autosize配置
        initAutoSize()
        //初始化悬浮窗
        EasyFloat.init(appContext, false)
        //初始化敏感字 过滤
        initSensitiveWords()

    }

    /**
     * 初始化 AutoSize 屏幕适配
     */
    private fun initAutoSize() {
        AutoSize.initCompatMultiProcess(appContext)
        // Fragments are adapted too and the system font scale is ignored, with a 360dp width
        // baseline. The millimetre subunits use a separate design size of 1626 by 750.
        AutoSizeConfig.getInstance()
            .setCustomFragment(true)
            .setExcludeFontScale(true)
            .setLog(false)
            .setDesignWidthInDp(360)
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                }
                override fun onAdaptBefore(target: Any?, activity: Activity?) {}
            })
            .unitsManager
            .setDesignSize(1626f, 750f)
            .setSupportSubunits(Subunits.MM)

        //屏蔽广告横屏判断
        AutoSizeConfig.getInstance().getExternalAdaptManager()
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
    }

    private fun logCrashInfo(crashInfo: CrashUtils.CrashInfo?) {
        LogUtils.i("crashInfo: $crashInfo")
    }

    private fun initSensitiveWords() {
        // Each line of the asset file is one word, and building a HashSet drops duplicate lines
        // before the filter receives them.
        val list = ResourceUtils.readAssets2List("game_evaluate_sensitive_words.txt")
        val words: HashSet<String> = HashSet(list)
        SensitiveWordFilter.initSensitiveWords(words)
    }
}
