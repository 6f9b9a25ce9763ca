/*
 * Startup task that is scheduled on the CPU thread pool, off the main thread. Its run method does
 * no work, so running it has no effect beyond taking part in the startup sequence.
 */
package com.dravovel.mobileirdc.app.appstarttask

import android.content.Context

import com.wxy.appstartfaster.executor.TaskExceutorManager
import com.wxy.appstartfaster.task.AppStartTask

import java.util.concurrent.Executor

/**
 * 应用启动任务，用于初始化一些依赖
 */
class ChannelAppStartTask(private val context: Context) : AppStartTask() {

    override fun runOnExecutor(): Executor {
        return TaskExceutorManager.getInstance().getCPUThreadPoolExecutor()
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun run() {

    }
}
