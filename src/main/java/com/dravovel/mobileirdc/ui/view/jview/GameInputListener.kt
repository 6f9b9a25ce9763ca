package com.dravovel.mobileirdc.ui.view.jview

import android.view.MotionEvent

/** Touches and relative cursor moves that the on-screen controls pass on to the game view. */
interface GameInputListener {
    fun onTouchEvent(event: MotionEvent?)
    fun onRelativeMove(leftDx: Float, leftDy: Float)
}
