package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

/**
 * No-argument callback object whose invocation has no effect.
 */
object UserOnlineCheckCallback : (() -> Unit) {
    override fun invoke() {
        // No action needed.
    }
}
