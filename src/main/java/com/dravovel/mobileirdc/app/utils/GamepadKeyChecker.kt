package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent

/** Gamepad buttons: by Android key code, or by the Linux BTN_GAMEPAD scan codes (0x130..0x13e). */
object GamepadKeyChecker {
    fun isGamepadKey(keyCode: Int, scanCode: Int): Boolean =
        KeyEvent.isGamepadButton(keyCode) || scanCode in 0x130..0x13e
}
