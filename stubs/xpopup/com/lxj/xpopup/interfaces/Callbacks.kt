// Stands in for XPopup's callback interfaces (com.lxj.xpopup.interfaces; not served): what a popup tells
// its caller through the Builder's setPopupCallback, and the listeners of the built-in list and confirm
// popups.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    fun onCreated(popupView: BasePopupView?)
    fun beforeShow(popupView: BasePopupView?)
    fun onShow(popupView: BasePopupView?)
    fun beforeDismiss(popupView: BasePopupView?)
    fun onDismiss(popupView: BasePopupView?)
    /** True when the callback handled the back press itself (the popup then stays). */
    fun onBackPressed(popupView: BasePopupView?): Boolean
}

/** Every hook empty; callers override the ones they need. */
open class SimpleCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) {}
    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
}

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}
