// Stand-in for AppStartFaster's TaskExceutorManager (aiceking's AppStartFaster, which no registry here serves;
// "Exceutor" is the library's own spelling), as the start tasks call it: getInstance, getCPUThreadPoolExecutor.
package com.wxy.appstartfaster.executor

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object TaskExceutorManager {

    private val threads = AtomicInteger()

    private val cpuExecutor: ExecutorService by lazy {
        val size = Runtime.getRuntime().availableProcessors().coerceIn(2, 4)
        Executors.newFixedThreadPool(size) { runnable ->
            Thread(runnable, "AppStartTask-${threads.incrementAndGet()}").apply { isDaemon = true }
        }
    }

    @JvmStatic
    fun getInstance(): TaskExceutorManager = this

    fun getCPUThreadPoolExecutor(): Executor = cpuExecutor
}
