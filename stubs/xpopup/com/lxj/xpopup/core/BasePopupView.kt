// Stands in for XPopup's BasePopupView (com.lxj.xpopup.core; XPopup is not served): a popup is a
// full-window layer added over the activity's decor view. The first show builds its content
// (initPopupContent, then onCreate), each show adds the layer and calls onShow; dismiss keeps it in the
// window until the dismissal ends (the main loop's next turn), then removes it and calls onDismiss,
// telling the Builder's callback at each step (onCreated, beforeShow, onShow, beforeDismiss, onDismiss).
// A tap outside the content or the back key dismisses it unless the Builder turned that off.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupAnimation

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    @JvmField
    var popupInfo: PopupInfo? = null
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var created = false
    private var dismissWithRunnable: Runnable? = null
    private var dismissing = false

    init {
        isFocusableInTouchMode = true
        setOnClickListener { if (info.isDismissOnTouchOutside) dismiss() }
    }

    private val info get() = popupInfo ?: PopupInfo().also { popupInfo = it }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /** The layout of the popup's own content. */
    protected open fun getImplLayoutId(): Int = 0

    /** The view that holds the content; the subclasses each give their container. */
    open val popupContentView: View? get() = if (childCount > 0) getChildAt(0) else null

    /** The content inflated from getImplLayoutId (or added by the popup). */
    val popupImplView: View get() = (popupContentView as ViewGroup).getChildAt(0)

    protected open fun getMaxWidth(): Int = info.maxWidth
    protected open fun getMaxHeight(): Int = info.maxHeight
    protected open fun getPopupWidth(): Int = 0
    protected open fun getPopupHeight(): Int = 0

    /** The simple class names of the fragments the popup put in its content; they go with the popup. */
    protected open fun getInternalFragmentNames(): MutableList<String>? = null

    /** Builds the content, once, before the first show. */
    protected open fun initPopupContent() {}

    protected open fun onCreate() {}
    protected open fun beforeDismiss() {}
    protected open fun onShow() {}
    protected open fun doAfterShow() {}
    protected open fun onDismiss() {}
    protected open fun onDestroy() {}

    val isShow: Boolean get() = parent != null

    open fun show(): BasePopupView {
        if (parent != null) return this
        val decor = findActivity(context)?.window?.decorView as? ViewGroup ?: return this
        val callback = info.xPopupCallback
        // In the window before onCreate: popups that put fragments in their content need the container attached.
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (!created) {
            created = true
            initPopupContent()
            callback?.onCreated(this)
            onCreate()
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        callback?.beforeShow(this)
        if (info.hasShadowBg) setBackgroundColor(Color.parseColor("#7F000000"))
        if (info.isRequestFocus) requestFocus()
        val content = popupContentView
        if (content != null && info.popupAnimation != PopupAnimation.NoAnimation) {
            content.alpha = 0f
            content.animate().alpha(1f).setDuration(info.animationDuration.toLong()).start()
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onShow()
        doAfterShow()
        callback?.onShow(this)
        return this
    }

    /** Every dismiss path (a call, a tap outside, back) passes through dismiss. */
    open fun dismiss() {
        if (parent == null || dismissing) return
        dismissing = true
        val callback = info.xPopupCallback
        beforeDismiss()
        callback?.beforeDismiss(this)
        // The view stays in the window until the dismissal ends, on the main loop's next turn.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            dismissing = false
            (parent as? ViewGroup)?.removeView(this)
            removeInternalFragments()
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            onDismiss()
            callback?.onDismiss(this)
            dismissWithRunnable?.run()
            dismissWithRunnable = null
            if (info.isDestroyOnDismiss) destroy()
        }
    }

    private fun removeInternalFragments() {
        val names = getInternalFragmentNames() ?: return
        val manager = (findActivity(context) as? FragmentActivity)?.supportFragmentManager ?: return
        val gone = manager.fragments.filter { it.javaClass.simpleName in names }
        if (gone.isEmpty() || manager.isDestroyed) return
        manager.beginTransaction().apply { gone.forEach { remove(it) } }.commitAllowingStateLoss()
    }

    /** Dismisses, then runs [after]. */
    fun dismissWith(after: Runnable?) {
        dismissWithRunnable = after
        dismiss()
    }

    open fun destroy() {
        onDestroy()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        removeAllViews()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && isShow) {
            if (event.action == KeyEvent.ACTION_UP &&
                info.xPopupCallback?.onBackPressed(this) != true && info.isDismissOnBackPressed
            ) dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /** A container for the content that takes its taps (so they do not dismiss) and honours the size caps. */
    protected fun newContainer(): FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val content = if (childCount > 0) getChildAt(0).layoutParams else null
            super.onMeasure(
                capped(widthMeasureSpec, getPopupWidth(), getMaxWidth(), content?.width == ViewGroup.LayoutParams.MATCH_PARENT),
                capped(heightMeasureSpec, getPopupHeight(), getMaxHeight(), content?.height == ViewGroup.LayoutParams.MATCH_PARENT),
            )
        }
    }.apply { isClickable = true }

    /** An exact size wins; else the cap applies, and content that matches its parent fills it. */
    private fun capped(spec: Int, exact: Int, max: Int, fill: Boolean): Int {
        val size = MeasureSpec.getSize(spec)
        val mode = MeasureSpec.getMode(spec)
        val limit = if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || max < size)) max else size
        return when {
            exact > 0 -> MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY)
            fill && limit > 0 -> MeasureSpec.makeMeasureSpec(limit, MeasureSpec.EXACTLY)
            limit != size || mode == MeasureSpec.UNSPECIFIED && max > 0 -> MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
            else -> spec
        }
    }

    /** Inflates the impl layout into [container], unless the popup already filled it. */
    protected fun inflateContent(container: ViewGroup): View? {
        if (container.childCount == 0 && getImplLayoutId() != 0) {
            android.view.LayoutInflater.from(context).inflate(getImplLayoutId(), container, true)
        }
        return if (container.childCount > 0) container.getChildAt(0) else null
    }

    companion object {
        @JvmStatic
        fun findActivity(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    /** The window the popup shows in; here the popup is its own window, so its dismiss closes the popup. */
    val dialog: PopupWindowHandle get() = PopupWindowHandle(this)

    class PopupWindowHandle(private val popup: BasePopupView) {
        fun dismiss() = popup.dismiss()
    }
}
