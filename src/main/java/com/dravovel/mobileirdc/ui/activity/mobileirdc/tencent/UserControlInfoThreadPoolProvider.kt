/*
 * Creates a new single-thread scheduled executor on each call; shutting it down is left to the
 * caller.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object UserControlInfoThreadPoolProvider : () -> ScheduledExecutorService {

    override fun invoke(): ScheduledExecutorService {
        return Executors.newScheduledThreadPool(1)
    }
}
