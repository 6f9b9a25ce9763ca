// Stand-in for AppStartFaster's TaskExecutorManager (aiceking's AppStartFaster, which no registry here serves),
// under the minified name `a_2` that the start tasks call: c() = getInstance, a() = the CPU-bound executor.
package com.wxy.appstartfaster.d

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object a_2 {

    private val threads = AtomicInteger()

    private val cpuExecutor: ExecutorService by lazy {
        val size = Runtime.getRuntime().availableProcessors().coerceIn(2, 4)
        Executors.newFixedThreadPool(size) { runnable ->
            Thread(runnable, "AppStartTask-${threads.incrementAndGet()}").apply { isDaemon = true }
        }
    }

    @JvmStatic
    fun c(): a_2 = this

    fun a(): Executor = cpuExecutor
}
