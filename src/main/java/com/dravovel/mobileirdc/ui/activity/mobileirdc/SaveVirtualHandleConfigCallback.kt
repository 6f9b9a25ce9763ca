/*
 * When the save dialog closes with result 1, it rebuilds the virtual handle from the JSON key
 * list. It then switches the visible layout from the key layout to the handle view.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 保存虚拟手柄配置回调
 */
class SaveVirtualHandleConfigCallback(
    private val json: String,
    private val fragment: MobileirdcFragment
) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        if ((popupView as SaveKeyboardConfigDialog).getResult() == 1) {
            val keyMapList =
                GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            fragment.binding.flJklayout.visibility = View.VISIBLE
            // 12290 is passed through unchanged, and the parsed list is cast to MutableList for
            // this call.
            fragment.virtualHandleKeyHelper?.showVirtualHandleView(
                12290,
                keyMapList as MutableList<JVkeyBean>
            )
            // flJklayout is shown before the rebuild and hidden after it, so it always ends GONE
            // with the handle view visible.
            fragment.binding.flJklayout.visibility = View.GONE
            fragment.binding.virtualHandleView.visibility = View.VISIBLE
        }
    }
}
