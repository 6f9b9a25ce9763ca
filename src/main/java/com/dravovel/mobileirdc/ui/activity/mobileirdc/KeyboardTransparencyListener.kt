/*
 * Sends a transparency value from the dialog to one of two keyboards, chosen by target.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.ui.dialog.ChangeKeyboardTransparencyDialog

/**
 * 键盘透明度监听
 */
class KeyboardTransparencyListener(
    private val target: Int,
    private val fragment: MobileirdcFragment
) : ChangeKeyboardTransparencyDialog.ChangeKeyboardTransparencyDialogListener {
    override fun changeKeyboardTransparency(progress: Int) {
        // Target 0 selects the custom virtual-key layout, and any other value selects the virtual
        // handle. Both are nullable, so if one is missing the change is dropped.
        if (target == 0) {
            fragment.customVKeyManager?.setKeyboardAlpha(progress)
        } else {
            fragment.virtualHandleKeyHelper?.changeKeyBoardTransparency(progress)
        }
    }
}
