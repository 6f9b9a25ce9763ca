/*
 * Popup callback whose action dismisses the popup it receives; a null popup is ignored.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.lxj.xpopup.core.BasePopupView

import callback.PopupCallback

class GameLevelingPopupCloserA internal constructor() : PopupCallback() {
    override fun onPopupAction(popupView: BasePopupView?) {
        popupView?.dismiss()
    }
}
