package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent

/** Tells the keys of a real (USB or Bluetooth) keyboard from soft keys, gamepad buttons and system keys. */
object PhysicalKeyUtils {
    /** True for a key with a hardware scan code that is neither a gamepad button nor one the system keeps. */
    fun isPhysicalKey(keyCode: Int, scanCode: Int): Boolean =
        scanCode != 0 && !KeyEvent.isGamepadButton(keyCode) && com.dravovel.mobileirdc.app.utils.handler.KeyCodeUtil.keyType(keyCode) == com.dravovel.mobileirdc.app.utils.handler.KeyCodeUtil.TYPE_KEYBOARD
}
