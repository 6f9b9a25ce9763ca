// Stand-in for AppStartFaster's AppStartTask (aiceking's AppStartFaster, which no registry here serves): one
// piece of the app's start-up work, run by AppStartTaskDispatcher on the main thread or on its executor.
package com.wxy.appstartfaster.task

import com.wxy.appstartfaster.executor.TaskExceutorManager
import java.util.concurrent.Executor

abstract class AppStartTask {

    abstract fun run()

    abstract fun isRunOnMainThread(): Boolean

    /** Where a task that is not run on the main thread runs. */
    open fun runOnExecutor(): Executor = TaskExceutorManager.getInstance().getCPUThreadPoolExecutor()
}
