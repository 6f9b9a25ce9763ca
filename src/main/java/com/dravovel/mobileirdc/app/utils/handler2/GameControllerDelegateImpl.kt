package com.dravovel.mobileirdc.app.utils.handler2

import android.app.Activity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import com.dravovel.mobileirdc.app.utils.handler.ControllerHandler

/** The gamepad state comes from [ControllerHandler]; this hands it on in the delegate's form. */
class GameControllerDelegateImpl : GameControllerDelegate {

    private var handler: ControllerHandler? = null
    private var listener: GameControllerDelegate.OnControllerEventListener? = null

    override fun attach(activity: Activity) {
        handler = ControllerHandler(activity).apply {
            setListener { deviceId, _, buttonFlags, leftTrigger, rightTrigger, leftStickX, leftStickY, rightStickX, rightStickY ->
                val device = InputDevice.getDevice(deviceId)
                listener?.onControllerEvent(
                    device?.name ?: "",
                    device?.productId ?: 0,
                    deviceId,
                    (buttonFlags.toInt() and 0xFFFF).toFloat(),
                    ((leftTrigger.toInt() and 0xFF) or ((rightTrigger.toInt() and 0xFF) shl 8)).toFloat(),
                    leftStickX / 32767f,
                    leftStickY / 32767f,
                    rightStickX / 32767f,
                    rightStickY / 32767f
                )
            }
        }
    }

    override fun setOnControllerEventListener(listener: GameControllerDelegate.OnControllerEventListener?) {
        this.listener = listener
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        ControllerHandler.isGameControllerDevice(event.device) && handler?.onKeyEvent(event) == true

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean = handler?.onMotionEvent(event) == true

    override fun onInputDeviceAdded(deviceId: Int) {
        handler?.onInputDeviceAdded(deviceId)
    }

    override fun onInputDeviceChanged(deviceId: Int) {
        handler?.onInputDeviceChanged(deviceId)
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        handler?.onInputDeviceRemoved(deviceId)
    }

    override fun onDestroy() {
        handler?.setListener(null)
        handler = null
        listener = null
    }
}
