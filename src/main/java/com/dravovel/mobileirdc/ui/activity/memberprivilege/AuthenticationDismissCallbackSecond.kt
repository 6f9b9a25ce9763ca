/*
 * Same behaviour as the first callback: on dismissal it calls dismiss on the reporting popup.
 */
package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

//实名认证弹窗关闭回调
class AuthenticationDismissCallbackSecond : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        // Safe call does nothing for null.
        popupView?.dismiss()
    }
}
