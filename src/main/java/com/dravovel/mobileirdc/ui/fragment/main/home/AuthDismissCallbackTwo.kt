/*
 * XPopup callback that calls dismiss on the popup when its dismiss event fires, and ignores a null
 * view.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AuthDismissCallbackTwo : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        popupView?.dismiss()
    }

}
