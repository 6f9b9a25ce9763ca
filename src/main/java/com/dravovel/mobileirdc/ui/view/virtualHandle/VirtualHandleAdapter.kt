package com.dravovel.mobileirdc.ui.view.virtualHandle

/** Whether the virtual handle, not the keyboard layout, is the control set in use. */
object VirtualHandleAdapter {
    @JvmStatic
    var isVisible = false
        private set

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        isVisible = enabled
    }
}
