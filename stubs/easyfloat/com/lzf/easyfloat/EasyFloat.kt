// Stands in for EasyFloat (com.lzf.easyfloat, not served): shows a float view, inflated from a
// layout, over the current activity at a given place, optionally draggable and, after a drag, moved
// to the side its side pattern names; tells the caller's createResult callback when it is made. A float
// shown under a tag can be hidden, asked for or dismissed by that tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

object EasyFloat {
    internal var debug = false
    private val floats = HashMap<String, java.lang.ref.WeakReference<View>>()

    private fun frame(tag: String): View? = floats[tag]?.get()?.takeIf { it.parent != null }

    /** The view inflated from the layout of the float shown under [tag]. */
    @JvmStatic
    fun getFloatView(tag: String): View? = (frame(tag) as? ViewGroup)?.getChildAt(0)

    @JvmStatic
    fun isShow(tag: String): Boolean = frame(tag)?.visibility == View.VISIBLE

    @JvmStatic
    fun hide(tag: String) {
        frame(tag)?.visibility = View.GONE
    }

    @JvmStatic
    fun dismiss(tag: String) {
        frame(tag)?.let { (it.parent as ViewGroup).removeView(it) }
        floats.remove(tag)
    }

    /**
     * The application argument is ignored and isDebug is only stored in debug; the library's init
     * also keeps the application so it can follow activity lifecycles, which this stub never does.
     */
    @JvmStatic
    fun init(application: Application, isDebug: Boolean) {
        debug = isDebug
    }

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    class Callbacks {
        internal var createResult: ((isCreated: Boolean, msg: String?, view: View?) -> Unit)? = null

        fun createResult(block: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = block
        }
    }

    class Builder(private val activity: Activity) {
        private var layoutId = 0
        private var tag: String? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern: SidePattern? = null
        private var dragEnable = true
        private var x = 0
        private var y = 0
        private val callbacks = Callbacks()

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setShowPattern(pattern: ShowPattern) = apply { showPattern = pattern }
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }
        fun registerCallback(block: Callbacks.() -> Unit) = apply { callbacks.block() }

        /** Adds the float view to the activity's content; one with the same tag is replaced. */
        fun show() {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            if (content == null || layoutId == 0) {
                callbacks.createResult?.invoke(false, "no activity content or layout", null)
                return
            }
            val tagKey = tag ?: activity.javaClass.name
            content.findViewWithTag<View>(tagKey)?.let { content.removeView(it) }
            val frame = FloatFrame(activity, dragEnable, sidePattern)
            val view = LayoutInflater.from(activity).inflate(layoutId, frame, false)
            frame.addView(view)
            frame.tag = tagKey
            dismiss(tagKey)
            floats[tagKey] = java.lang.ref.WeakReference(frame)
            content.addView(frame, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            frame.translationX = x.toFloat()
            frame.translationY = y.toFloat()
            callbacks.createResult?.invoke(true, null, view)
        }
    }

    /** Holds a float view; takes over a touch that moves past the touch slop and drags with it. */
    @SuppressLint("ViewConstructor", "ClickableViewAccessibility")
    private class FloatFrame(activity: Activity, val dragEnable: Boolean, val sidePattern: SidePattern?) : FrameLayout(activity) {
        private val slop = ViewConfiguration.get(activity).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            if (!dragEnable) return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX; downY = event.rawY; lastX = downX; lastY = downY
                }
                MotionEvent.ACTION_MOVE -> return Math.abs(event.rawX - downX) > slop || Math.abs(event.rawY - downY) > slop
            }
            return false
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (!dragEnable) return super.onTouchEvent(event)
            val parent = parent as? View ?: return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX; downY = event.rawY; lastX = downX; lastY = downY
                }
                MotionEvent.ACTION_MOVE -> {
                    translationX = (translationX + event.rawX - lastX).coerceIn(0f, (parent.width - width).toFloat().coerceAtLeast(0f))
                    translationY = (translationY + event.rawY - lastY).coerceIn(0f, (parent.height - height).toFloat().coerceAtLeast(0f))
                    lastX = event.rawX; lastY = event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> when (sidePattern) {
                    SidePattern.LEFT -> animate().translationX(0f).start()
                    SidePattern.RESULT_HORIZONTAL -> {
                        val right = (parent.width - width).toFloat()
                        animate().translationX(if (translationX + width / 2f < parent.width / 2f) 0f else right).start()
                    }
                    null -> {}
                }
            }
            return true
        }
    }
}
