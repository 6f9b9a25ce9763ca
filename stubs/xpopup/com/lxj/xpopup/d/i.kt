// Stands in for XPopup's SimpleCallback under the minified name some callers use (com.lxj.xpopup.d.i):
// h = onDismiss, i = beforeDismiss, b = onBackPressed.
@file:Suppress("ClassName")

package com.lxj.xpopup.d

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

open class i : SimpleCallback() {
    open fun h(popupView: BasePopupView?) {}
    open fun i(view: BasePopupView?) {}
    open fun b(popupView: BasePopupView?): Boolean = false
    override fun onDismiss(popupView: BasePopupView?) = h(popupView)
    override fun beforeDismiss(popupView: BasePopupView?) = i(popupView)
    override fun onBackPressed(popupView: BasePopupView?) = b(popupView)
}
