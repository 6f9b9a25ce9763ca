package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent
import com.dravovel.mobileirdc.app.utils.handler.ControllerHandler

/** Android gamepad key codes to the XInput button flags the stream takes ("devices_button"). */
object GamepadKeyMap {
    private val keyCodeMap: Map<Int, Int> = mapOf(
        KeyEvent.KEYCODE_BUTTON_A to ControllerHandler.A,
        KeyEvent.KEYCODE_BUTTON_B to ControllerHandler.B,
        KeyEvent.KEYCODE_BUTTON_X to ControllerHandler.X,
        KeyEvent.KEYCODE_BUTTON_Y to ControllerHandler.Y,
        KeyEvent.KEYCODE_BUTTON_L1 to ControllerHandler.LEFT_SHOULDER,
        KeyEvent.KEYCODE_BUTTON_R1 to ControllerHandler.RIGHT_SHOULDER,
        KeyEvent.KEYCODE_BUTTON_THUMBL to ControllerHandler.LEFT_THUMB,
        KeyEvent.KEYCODE_BUTTON_THUMBR to ControllerHandler.RIGHT_THUMB,
        KeyEvent.KEYCODE_BUTTON_START to ControllerHandler.START,
        KeyEvent.KEYCODE_BUTTON_SELECT to ControllerHandler.BACK,
        KeyEvent.KEYCODE_DPAD_UP to ControllerHandler.DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN to ControllerHandler.DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT to ControllerHandler.DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT to ControllerHandler.DPAD_RIGHT
    )

    fun getKeyCodeMap(): Map<Int, Int> = keyCodeMap
}
