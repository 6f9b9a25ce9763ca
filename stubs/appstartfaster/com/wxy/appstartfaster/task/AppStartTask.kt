// Stand-in for AppStartFaster's AppStartTask (aiceking's AppStartFaster, which no registry here serves): one
// piece of the app's start-up work, run by com.wxy.appstartfaster.c.a_2 on the main thread or on its executor.
package com.wxy.appstartfaster.task

import java.util.concurrent.Executor

abstract class AppStartTask {

    abstract fun run()

    abstract fun isRunOnMainThread(): Boolean

    /** Where a task that is not run on the main thread runs. */
    open fun runOnExecutor(): Executor = com.wxy.appstartfaster.d.a_2.c().a()
}
