/*
 * Defines an XPopup callback that dismisses the popup it is told is being dismissed.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AntiAddictionDismissListener : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
