/*
 * Turns touches on a virtual gamepad key into press and release callbacks carrying keyCode, and
 * swaps the background between press and default drawables. onTouchEvent checks edit mode first,
 * then movable customisation, and hands the view to mLister in either case; only otherwise do
 * down, up and cancel reach onActionDown and onActionUp. ButtonOperateListener maps onDown and
 * onUp to pressed and released methods.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent

/**
 * @title： 按键View
 */
class HandleButtonView(context: Context) : CustomHandleKeyView(context) {

    /**
     * 按压背景
     */
    var keyPressDrawable: Drawable? = null

    /**
     * 默认背景
     */
    var keyDefaultDrawable: Drawable? = null
        set(value) {
            field = value
            // Assigning the default drawable also shows it at once, so a button appears unpressed
            // before any touch.
            background = value
        }

    var virtualHandleKeyViewListener: VirtualHandleKeyViewListener? = null

    private fun onActionDown(event: MotionEvent) {
        keyPressDrawable?.let { background = it }
        virtualHandleKeyViewListener?.onDown(keyCode)
    }

    private fun onActionUp(event: MotionEvent) {
        virtualHandleKeyViewListener?.onUp(keyCode)
        // A key the listener leaves latched down (long press, continuous) keeps its press background.
        if (!isPressDown()) keyDefaultDrawable?.let { background = it }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when {
            VirtualHandleManager.isEdit() -> {
                mLister!!.onSingleHandleEditing(this)
            }

            mCanTouchMove && mLister != null -> {
                mLister!!.onSingleHandleCustom(this)
            }

            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> onActionDown(event)
                    // Cancel counts as a release, so the listener still gets onUp when the gesture
                    // is taken away.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> onActionUp(event)
                }
            }
        }
        // Returning true for every event keeps the rest of each gesture coming to this view in all
        // three modes.
        return true
    }

    interface VirtualHandleKeyViewListener {
        fun onDown(keyCode: Int)
        fun onUp(keyCode: Int)
    }

    /** VirtualHandleController's names for the press and release of a button. */
    interface ButtonOperateListener : VirtualHandleKeyViewListener {
        fun onKeyPressed(keyCode: Int)
        fun onKeyReleased(keyCode: Int)
        override fun onDown(keyCode: Int) = onKeyPressed(keyCode)
        override fun onUp(keyCode: Int) = onKeyReleased(keyCode)
    }
}
