/*
 * On onDismiss, dismisses the popup passed in; when that popup is null, nothing happens.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class VipAuthDismissCallbackTwo : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
