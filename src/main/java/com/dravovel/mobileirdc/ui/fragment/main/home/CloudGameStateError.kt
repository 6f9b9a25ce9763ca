/*
 * Prints the throwable's stack trace and logs its message at info level.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.LogUtils


internal fun handleCloudGameStateError(it: Throwable) {
    it.printStackTrace()
    LogUtils.i("Throwable error: ${it.message}")
}
