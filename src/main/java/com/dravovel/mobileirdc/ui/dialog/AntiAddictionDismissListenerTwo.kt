/*
 * Defines a second XPopup callback that, on dismiss, calls dismiss on the popup it receives.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AntiAddictionDismissListenerTwo : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
