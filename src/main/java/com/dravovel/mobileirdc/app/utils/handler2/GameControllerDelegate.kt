package com.dravovel.mobileirdc.app.utils.handler2

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent

/**
 * A control screen's gamepads: it sees key and motion events before the screen does and reports
 * each change of a pad's state to the listener.
 */
interface GameControllerDelegate {

    fun interface OnControllerEventListener {
        /**
         * code: the pressed buttons' flags (XInput's); value: the triggers, left in the low byte and
         * right in the next; the sticks in -1..1, up positive.
         */
        fun onControllerEvent(
            vendorName: String,
            productName: Int,
            deviceId: Int,
            code: Float,
            value: Float,
            leftJoystickX: Float,
            leftJoystickY: Float,
            rightJoystickX: Float,
            rightJoystickY: Float
        )
    }

    fun attach(activity: Activity)

    fun setOnControllerEventListener(listener: OnControllerEventListener?)

    /** True when the event came from a gamepad and was taken. */
    fun dispatchKeyEvent(event: KeyEvent): Boolean

    fun dispatchGenericMotionEvent(event: MotionEvent): Boolean

    fun onInputDeviceAdded(deviceId: Int)

    fun onInputDeviceChanged(deviceId: Int)

    fun onInputDeviceRemoved(deviceId: Int)

    fun onDestroy()
}
