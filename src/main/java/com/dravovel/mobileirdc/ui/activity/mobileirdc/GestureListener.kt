package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.MotionEvent
import com.dravovel.mobileirdc.data.model.entity.TouchTrack

/** The touch gestures of the stream's touch pad ([TouchListener]); moves are in pixels since the last report. */
interface GestureListener {
    fun onSingleTapUp(e: MotionEvent)
    fun onDoubleTapUp(e: MotionEvent)
    fun onLongPress(rightX: Int, rightY: Int)
    fun onLongPressMove(rightX: Int, rightY: Int, pressed: Boolean)
    fun onMove(rightX: Int, rightY: Int)
    fun onPoint2Click(motionEventPoint1: TouchTrack, motionEventPoint2: TouchTrack)
    fun onDragMove(rightX: Int, rightY: Int)
    fun onTouchEnd()
}
