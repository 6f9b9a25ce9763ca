/*
 * Runs when the save-keyboard-config popup closes; if it reports result 1, the stored JSON is
 * parsed into key definitions and loaded into the fragment's keyboard view, which replaces the
 * virtual handle.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.view.View
import callback.PopupCallback
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.lxj.xpopup.core.BasePopupView

class SaveKeyboardConfigCallback(
    private val keyboardConfigJson: String,
    private val fragment: MobileirdcKaoPuFragment
) : PopupCallback() {

    override fun onSaveDialogDismiss(view: BasePopupView?) {
        // The cast throws if this callback is attached to any other popup type; results other than
        // 1 leave the UI unchanged.
        if ((view as SaveKeyboardConfigDialog).getResult() == 1) {
            val keyboardConfig = GsonUtils.fromJson(keyboardConfigJson, GsonUtils.getListType(JVkeyBean::class.java)) as List<JVkeyBean>
            fragment.mDatabind.jkLayout.visibility = View.VISIBLE
            // If getKeyboardView returns null, loading is skipped while jkLayout still becomes
            // visible.
            MobileirdcKaoPuFragment.getKeyboardView(fragment)?.loadKeys(keyboardConfig)
            fragment.mDatabind.virtualHandleView.visibility = View.GONE
            SPStaticUtils.put("key_board_status", false)
        }
    }
}
