package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.content.Context
import android.widget.FrameLayout

/**
 * The base of the virtual handle's keys (buttons, sticks, pads): what a key is and how it acts,
 * as kept in its JVkeyBean, and the listener that hears touches while the handle is edited.
 */
open class CustomHandleKeyView(context: Context) : FrameLayout(context) {
    var keyCode = 0
    var keyType = 0
    var size = 0
    var editIndex = 0L
    var keyboardDescription: String? = null
    var isLongPress = false
    var isContinuous = false
    var continuousFrequency = 0f
    @set:JvmName("assignRockerRadius")
    var rockerRadius = 0

    /** While true a touch drags the key instead of pressing it. */
    var mCanTouchMove = false
    var mLister: Listener? = null

    interface Listener {
        fun onEditModeTouch(view: CustomHandleKeyView)
        fun onMoveTouch(view: CustomHandleKeyView)
    }

    open fun setRockerRadius(radius: Int) {
        rockerRadius = radius
    }
}
