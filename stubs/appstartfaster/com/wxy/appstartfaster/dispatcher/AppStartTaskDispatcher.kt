// Stand-in for AppStartFaster's AppStartTaskDispatcher (aiceking's AppStartFaster, which no registry here
// serves), as App.onCreate calls it: getInstance, setContext, setAllTaskWaitTimeOut (ms), addAppStartTask,
// setShowLog, start, await.
// start() runs each main-thread task at once on the main thread (posted there when called elsewhere) and
// hands the others to their executors; await() blocks until those are done or the time-out has passed.
package com.wxy.appstartfaster.dispatcher

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.wxy.appstartfaster.task.AppStartTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AppStartTaskDispatcher private constructor() {

    private var context: Context? = null
    private var waitTimeoutMs = 10_000L
    private var showLog = false
    private val tasks = ArrayList<AppStartTask>()
    private var backgroundDone = CountDownLatch(0)

    fun setContext(context: Context): AppStartTaskDispatcher {
        this.context = context
        return this
    }

    fun setAllTaskWaitTimeOut(timeoutMs: Long): AppStartTaskDispatcher {
        waitTimeoutMs = timeoutMs
        return this
    }

    fun addAppStartTask(task: AppStartTask): AppStartTaskDispatcher {
        tasks.add(task)
        return this
    }

    fun setShowLog(showLog: Boolean): AppStartTaskDispatcher {
        this.showLog = showLog
        return this
    }

    fun start(): AppStartTaskDispatcher {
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

    fun await() {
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
        private val shared by lazy { AppStartTaskDispatcher() }

        @JvmStatic
        fun getInstance(): AppStartTaskDispatcher = shared
    }
}
