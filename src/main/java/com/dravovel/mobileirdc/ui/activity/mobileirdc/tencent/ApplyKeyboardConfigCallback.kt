/*
 * When a save-keyboard-config dialog closes with result 1, parses the held JSON into a list of key
 * beans. It then shows the handle layout and loads those keys into the fragment's virtual handle
 * controller.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback

class ApplyKeyboardConfigCallback internal constructor(private val json: String, private val fragment: MobileirdcTencentFragment) : PopupCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        // The cast assumes this callback is attached only to a SaveKeyboardConfigDialog; any other
        // popup throws ClassCastException.
        val dlg = popupView as SaveKeyboardConfigDialog
        val jsonStr = json
        // Any other result leaves the layout and the keys untouched.
        if (dlg.getResult() == 1) {
            val  JVkeyBeans = GsonUtils.fromJson<Any>(jsonStr, GsonUtils.getListType(JVkeyBean::class.java)) as List<JVkeyBean>?
            fragment.handleLayout.visibility = View.VISIBLE
            // The load is skipped when the fragment has no virtual handle controller, but the
            // layout is still made visible.
            fragment.virtualHandleController?.loadKeys(12289, JVkeyBeans as MutableList<JVkeyBean>)
        }
    }
}
