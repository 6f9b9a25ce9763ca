/*
 * When the save-config popup closes with result 1, it parses the JSON key list and shows it in the
 * custom key layout. It then hides the virtual handle and stores key_board_status as false.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 保存配置弹窗关闭回调
 */
class SaveConfigDialogCallback(
    private val json: String,
    private val fragment: MobileirdcFragment
) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        // This callback must be registered on a SaveKeyboardConfigDialog, or the cast throws. Any
        // result other than 1 leaves the screen unchanged.
        if ((popupView as SaveKeyboardConfigDialog).getResult() == 1) {
            val keyMapList =
                GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            fragment.binding.flJklayout.visibility = View.VISIBLE
            fragment.customVKeyManager?.showVKeys(keyMapList)
            fragment.binding.virtualHandleView.visibility = View.GONE
            SPStaticUtils.put("key_board_status", false)
        }
    }
}
