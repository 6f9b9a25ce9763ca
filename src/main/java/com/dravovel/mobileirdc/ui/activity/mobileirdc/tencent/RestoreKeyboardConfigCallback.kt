/*
 * Does the same for the on-screen keyboard as the apply callback does for the handle. On dismissal
 * with result 1 it parses the JSON key list, shows the keyboard layout, loads the keys into the
 * keyboard panel and stores false under key_board_status.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback

class RestoreKeyboardConfigCallback internal constructor(private val json: String, private val fragment: MobileirdcTencentFragment) : PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        // Assumes the popup is a SaveKeyboardConfigDialog; any other popup makes the cast throw.
        val dlg = popupView as SaveKeyboardConfigDialog
        val jsonStr = json
        if (dlg.getResult() == 1) {
            val  JVkeyBeans = GsonUtils.fromJson<Any>(jsonStr, GsonUtils.getListType(JVkeyBean::class.java)) as List<JVkeyBean>?
            fragment.flJklayout.visibility = View.VISIBLE
            fragment.keyboardPanel?.loadKeys(JVkeyBeans)
            // Written even when the keyboard panel is null, because only the load is null-guarded.
            SPStaticUtils.put("key_board_status", false)
        }
    }
}
