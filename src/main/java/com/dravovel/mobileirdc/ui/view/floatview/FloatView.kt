/*
 * A floating view that shows a cover image loaded with Glide and a close button whose clicks go to
 * the listener given at construction. It claims every touch, and switches between showing 70dp and
 * 35dp of its width through the base class's setVisibleWidth.
 */
package com.dravovel.mobileirdc.ui.view.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R

@SuppressLint("ViewConstructor")
class FloatView(context: Context, private val onCloseFloatViewListener: OnCloseFloatViewListener) :
    FloatBaseView(context) {
    interface OnCloseFloatViewListener {
        fun onCloseFloatView()
    }

    // The layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.view_floating, this)
    }

    private val ivCover: ImageView = findViewById(R.id.iv_cover)
    private val floatClose: ImageView = findViewById(R.id.float_close)

    init {
        // The view only tells the listener about the click; it does not hide or remove itself.
        floatClose.setOnClickListener {
            onCloseFloatViewListener.onCloseFloatView()
        }
    }

    /**
     * Returning true claims the whole gesture, so later events in it also come here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        event.action
        return true
    }

    /**
     * Despite its name, resId is a String, which Glide loads as a model such as a URL or file
     * path.
     */
    fun setIconImage(resId: String) {
        Glide.with(context).load(resId).into(ivCover)
    }

    /**
     * 显示icon
     */
    fun showAll() {
        setVisibleWidth(dp2px(70f))
    }

    /**
     * 隐藏一半
     */
    fun halfHidden() {
        // 35dp is half of the 70dp width used by showAll.
        setVisibleWidth(dp2px(35f))
    }
}
