/*
 * Turns raw touch events of one view into cursor gestures for a GestureListener. Every event first
 * goes to a GestureDetector, which reports taps, double taps and long presses. onTouch then turns
 * the motion of pointer 0 into whole-pixel deltas. Both paths share the flags longPressed,
 * twoFingers and twoFingersMoved, and each first finger down resets them.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dravovel.mobileirdc.data.model.entity.TouchTrack

/**
 * Makes [view] a touch pad: one finger moves the cursor, a tap clicks, a double tap double-clicks,
 * a long press holds the button and the moves after it drag; two fingers tapped together click at
 * their middle, two fingers moved drag.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchListener(view: View, private val listener: GestureListener) : View.OnTouchListener {

    /**
     * This is where pointer 0 was when the last delta went out. It is rebased whenever the finger
     * at index 0 may change, so the next move does not jump.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var longPressed = false
    private var twoFingers = false
    private var twoFingersMoved = false
    private val point1 = TouchTrack()
    private val point2 = TouchTrack()

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onSingleTapUp(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleTapUp(e)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // A long press while two fingers are down is dropped, so a two-finger gesture never
            // starts a hold.
            if (twoFingers) return
            longPressed = true
            listener.onLongPress(e.x.toInt(), e.y.toInt())
        }
    })

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                longPressed = false
                twoFingers = false
                twoFingersMoved = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                twoFingers = true
                point1.onDown(event.getX(0), event.getY(0))
                point2.onDown(event.getX(1), event.getY(1))
                lastX = event.getX(0)
                lastY = event.getY(0)
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are truncated, and lastX and lastY move only when a delta is non-zero, so
                // slow motion builds up. Moves of 0.4 px each give 0, 0, then dx = 1 at 1.2, and
                // the 0.2 left over is lost.
                val dx = (event.getX(0) - lastX).toInt()
                val dy = (event.getY(0) - lastY).toInt()
                if (dx != 0 || dy != 0) {
                    lastX = event.getX(0)
                    lastY = event.getY(0)
                    when {
                        // Two fingers take priority over a long press, and a long press over a
                        // plain move.
                        twoFingers -> {
                            twoFingersMoved = true
                            listener.onDragMove(dx, dy)
                        }
                        longPressed -> listener.onLongPressMove(dx, dy, true)
                        else -> listener.onMove(dx, dy)
                    }
                }
            }

            // pointerCount still counts the finger that is lifting, so a count of 2 means one
            // finger stays. twoFingers stays set until the next ACTION_DOWN, so that finger keeps
            // dragging.
            MotionEvent.ACTION_POINTER_UP -> if (twoFingers && event.pointerCount == 2) {
                point1.onUp(event.getX(0), event.getY(0))
                point2.onUp(event.getX(1), event.getY(1))
                if (!twoFingersMoved) listener.onPoint2Click(point1, point2)
                // The staying finger is index 0 in later events, so the base moves to its
                // position.
                val rest = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(rest)
                lastY = event.getY(rest)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A held press is released with a zero move before onTouchEnd.
                if (longPressed) listener.onLongPressMove(0, 0, false)
                longPressed = false
                listener.onTouchEnd()
            }
        }
        return true
    }
}
