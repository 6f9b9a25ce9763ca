/*
 * Sends transparency changes from the dialog either to the virtual handle controller or to the
 * keyboard panel, depending on the integer given at construction.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.dravovel.mobileirdc.ui.dialog.ChangeKeyboardTransparencyDialog

class KeyboardTransparencyCallback internal constructor(
    private val integer: Int?,
    private val fragment: MobileirdcTencentFragment
) : ChangeKeyboardTransparencyDialog.Listener {

    override fun onTransparencyChanged(value: Int) {
        // Only an exact 0 selects the keyboard panel; null or any other value, such as 1, goes to
        // the handle controller.
        if (integer == null || integer != 0) {
            fragment.virtualHandleController?.setTransparency(value)
        } else {
            fragment.keyboardPanel?.setKeyboardAlpha(value)
        }
    }
}
