/*
 * Sets up networking at startup on a CPU-pool background thread. RxHttpManager.init runs first,
 * and then RxHttp's response cache is placed in an "RxHttpCache" folder under the external cache
 * directory.
 */
package com.dravovel.mobileirdc.app.appstarttask

import android.content.Context

import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.wxy.appstartfaster.executor.TaskExceutorManager
import com.wxy.appstartfaster.task.AppStartTask

import java.io.File
import java.util.concurrent.Executor

import rxhttp.RxHttpPlugins

/**
 * 网络请求初始化任务
 */
class RxHttpAppStartTask(private val context: Context) : AppStartTask() {

    override fun runOnExecutor(): Executor {
        return TaskExceutorManager.getInstance().getCPUThreadPoolExecutor()
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun run() {
        // RxHttp初始化
        RxHttpManager.init()
        // 初始化缓存配置
        val cacheDir = File(context.externalCacheDir, "RxHttpCache")
        // 10 * 1024 * 1024 = 10,485,760 bytes, which is 10 MiB, passed as a Long to the cache.
        val maxSize = 10 * 1024 * 1024    // 缓存大小
        RxHttpPlugins.setCache(cacheDir, maxSize.toLong())
    }
}
