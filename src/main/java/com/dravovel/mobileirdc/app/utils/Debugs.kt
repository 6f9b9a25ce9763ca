/*
 * Returns no stack trace: stackTrace always yields null, whatever the limit.
 */
package com.dravovel.mobileirdc.app.utils

import androidx.annotation.IntRange

object Debugs {
    /**
     * 用于在开发时输出堆栈调用链，Release包无效
     */
    fun stackTrace(self: Any, @IntRange(from = 2) limit: Int = 3): String? {
        return null
    }
}
