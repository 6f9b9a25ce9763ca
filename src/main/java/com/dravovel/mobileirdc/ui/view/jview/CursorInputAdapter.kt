package com.dravovel.mobileirdc.ui.view.jview

import android.view.MotionEvent

/**
 * The mouse keys of a keyboard layout under the names the cloud-game screens use: each
 * JVKeyView.KeyActionListenerMouse call is handed on to one of the open methods below.
 */
open class CursorInputAdapter : JVKeyView.KeyActionListenerMouse {
    open fun dispatchTouch(event: MotionEvent) {}
    open fun moveCursor(x: Int, y: Int) {}
    open fun onScroll(direction: Int, event: MotionEvent?) {}
    open fun onLeftPressed() {}
    open fun onLeftReleased() {}
    open fun onRightPressed() {}
    open fun onRightReleased() {}
    open fun onMiddleClick() {}
    open fun onMiddleReleased() {}
    open fun onReset() {}

    final override fun onLeftDown() = onLeftPressed()
    final override fun onLeftUp() = onLeftReleased()
    final override fun onRightDown() = onRightPressed()
    final override fun onRightUp() = onRightReleased()
    final override fun onMiddleDown() = onMiddleClick()
    final override fun onMiddleUp() = onMiddleReleased()
    final override fun onSideDown() = onReset()
    final override fun onMouseMove(x: Int, y: Int) = moveCursor(x, y)
    final override fun onMouseEvent(e: MotionEvent) = dispatchTouch(e)
    final override fun onWheelScroll(offset: Int, event: MotionEvent?) = onScroll(offset, event)
}
