package com.dravovel.mobileirdc.ui.view.virtualHandle

/** The Tencent screen's other name for marking the virtual handle as the control set in use. */
object VirtualHandleState {
    @JvmStatic
    fun setActive(active: Boolean) = VirtualHandleAdapter.setEnabled(active)
}
