/*
 * Throttles clicks: isFastClick reports true for any call within 1000 ms of the last accepted
 * click.
 */
package com.dravovel.mobileirdc.app.utils

import java.util.Calendar

object FastClickUtils {
    private var lastClickTime = 0L
    private const val MIN_CLICK_DELAY_TIME = 1000

    /** Callers reach the object as FastClickUtils.instance. */
    val instance: FastClickUtils get() = this

    fun isFastClick(): Boolean {
        var flag = true
        val currentTime = Calendar.getInstance().timeInMillis
        // Only an accepted click moves lastClickTime, so clicks at t, t+800 and t+1500 ms give
        // false, true, false.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            flag = false
        }
        return flag
    }
}
