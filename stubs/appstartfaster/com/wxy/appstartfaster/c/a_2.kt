// Stand-in for AppStartFaster's AppStartTaskDispatcher (aiceking's AppStartFaster, which no registry here
// serves), under the minified name `a_2` that App.onCreate calls: d() = getInstance, k = setContext,
// j = setAllTaskWaitTimeOut (ms), a = addAppStartTask, m = setShowLog, n = start, b = await.
// start() runs each main-thread task at once on the main thread (posted there when called elsewhere) and
// hands the others to their executors; await() blocks until those are done or the time-out has passed.
package com.wxy.appstartfaster.c

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.wxy.appstartfaster.task.AppStartTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class a_2 private constructor() {

    private var context: Context? = null
    private var waitTimeoutMs = 10_000L
    private var showLog = false
    private val tasks = ArrayList<AppStartTask>()
    private var backgroundDone = CountDownLatch(0)

    fun k(context: Context): a_2 {
        this.context = context
        return this
    }

    fun j(timeoutMs: Long): a_2 {
        waitTimeoutMs = timeoutMs
        return this
    }

    fun a(task: AppStartTask): a_2 {
        tasks.add(task)
        return this
    }

    fun m(showLog: Boolean): a_2 {
        this.showLog = showLog
        return this
    }

    fun n(): a_2 {
        val started = ArrayList(tasks)
        tasks.clear()
        val background = started.filter { !it.isRunOnMainThread() }
        val latch = CountDownLatch(background.size)
        backgroundDone = latch
        for (task in background) {
            task.runOnExecutor().execute {
                try {
                    timed(task)
                } finally {
                    latch.countDown()
                }
            }
        }
        val mainLooper = Looper.getMainLooper()
        for (task in started.filter { it.isRunOnMainThread() }) {
            if (Looper.myLooper() == mainLooper) timed(task) else Handler(mainLooper).post { timed(task) }
        }
        return this
    }

    fun b() {
        if (!backgroundDone.await(waitTimeoutMs, TimeUnit.MILLISECONDS) && showLog) {
            Log.w(TAG, "start tasks still running after $waitTimeoutMs ms")
        }
    }

    private fun timed(task: AppStartTask) {
        val start = SystemClock.uptimeMillis()
        task.run()
        if (showLog) Log.d(TAG, "${task.javaClass.simpleName} took ${SystemClock.uptimeMillis() - start} ms")
    }

    companion object {
        private const val TAG = "AppStartTask"
        private val instance by lazy { a_2() }

        @JvmStatic
        fun d(): a_2 = instance
    }
}
