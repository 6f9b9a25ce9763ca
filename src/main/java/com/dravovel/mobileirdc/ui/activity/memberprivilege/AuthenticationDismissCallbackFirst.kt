/*
 * XPopup SimpleCallback that, when a popup reports its dismissal, calls dismiss on that popup.
 */
package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

//实名认证弹窗关闭回调
class AuthenticationDismissCallbackFirst : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        // A null popup is skipped.
        popupView?.dismiss()
    }
}
