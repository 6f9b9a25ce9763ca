/*
 * Attaches a draggable FloatView to an activity's content FrameLayout, anchored at the bottom end,
 * and can show a text toast that slides out to its left, fades in and closes itself after a delay.
 * Callers set it up in a chain with icon() and toast() before add(). add() builds and attaches the
 * view and, when toast text is set, inflates and measures the toast so its width is known before
 * the first layout shows it. The isToastShow flag, the shared closeRunnable posted on the
 * container, and the view and viewToast fields link showing, closing, dragging and removal.
 * Dragging the float view removes the toast at once through onMove.
 */
package com.dravovel.mobileirdc.ui.view.floatview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.dravovel.mobileirdc.R

/**
 * Owns one float view and one toast view per activity; the view field is reset to null only by
 * remove(), after which add() can build a new one.
 */
@SuppressLint("ObjectAnimatorBinding")
class FloatingViewManage : FloatBaseView.FloatMoveListener {
    private val onCloseFloatViewListener: OnCloseFloatViewListener
    private var view: FloatView? = null
    private var viewToast: View? = null
    private var isToastShow = false
    private var toastStr: String? = null
    /**
     * Measured height of the float view; the toast's notice area is forced to this height so the
     * two line up.
     */
    private var contentHeight = 0f
    /**
     * Measured toast width, used as the horizontal offset that places the toast directly left of
     * the float view.
     */
    private var toastWidth = 0f
    private val TOAST_SHOW_TIME = 3000
    /**
     * Null when the activity's content view is missing or not a FrameLayout; showFloat then
     * creates the view without attaching it.
     */
    private val mContainer: FrameLayout?
    private val mContext: Context
    private var resId = ""
    /**
     * The global layout listener fires on every layout pass, so this flag limits the automatic
     * toast to the first one.
     */
    private var isFirst = true
    private val closeRunnable = CloseRunnable()

    constructor(activity: Activity, onCloseFloatViewListener: OnCloseFloatViewListener) {
        mContainer = getActivityRoot(activity)
        mContext = activity
        this.onCloseFloatViewListener = onCloseFloatViewListener
    }

    /**
     * Reverses showToast by sliding the toast from its left position back to the float view's x
     * while fading it out, then detaching it when the animation ends; the pending auto-close is
     * cancelled first so it cannot close a second time.
     */
    private fun closeToast() {
        mContainer!!.removeCallbacks(closeRunnable)
        isToastShow = false
        val floatXDis = view!!.x
        val set = AnimatorSet()
        val translationAnim: ObjectAnimator = ObjectAnimator.ofFloat(viewToast, "X", floatXDis - toastWidth, floatXDis)
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(viewToast, "alpha", 1F, 0F)
        set.play(translationAnim).with(alphaAnim)
        translationAnim.interpolator = AnticipateInterpolator()
        translationAnim.duration = 500
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mContainer!!.removeView(viewToast)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun closeToastQuick() {
        isToastShow = false
        mContainer!!.removeView(viewToast)
    }

    /**
     * For example, at densityDpi 480 the scale is 480/160 = 3, so dp2px(288) = 864.5 and truncates
     * to 864.
     */
    private fun dp2px(value: Float): Int {
        val scale = mContext.resources.displayMetrics.densityDpi.toFloat()
        return (value * (scale / DisplayMetrics.DENSITY_DEFAULT) + 0.5f).toInt()
    }

    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null) return null
        try {
            val parent = activity.window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)
            // A content view that is not a FrameLayout throws ClassCastException here, which is
            // caught and turns into a null return.
            return parent as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each read builds new params that pin the view to the bottom-end corner, with no end margin
     * and a 288dp bottom margin.
     */
    private val params: FrameLayout.LayoutParams
        private get() {
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END or Gravity.BOTTOM
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                dp2px(0f),
                dp2px(288f))
            return params
        }

    private fun initToastView() {
        // Measured before layout so that contentHeight is available when the toast is sized.
        view!!.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentHeight = view!!.measuredHeight.toFloat()
        val inflater = LayoutInflater.from(mContext)
        viewToast = inflater.inflate(R.layout.view_floating_toast, null)
        val noticeArea = viewToast!!.findViewById<View>(R.id.notice_area)
        noticeArea.layoutParams.height = contentHeight.toInt()
        val noticeInfo = viewToast!!.findViewById<View>(R.id.notice_info) as TextView
        noticeInfo.text = toastStr
        viewToast!!.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        toastWidth = viewToast!!.measuredWidth.toFloat()
    }

    /**
     * Creates the float view only when none exists, so repeated add() calls do not stack views;
     * the application context keeps the view from holding the activity.
     */
    private fun showFloat(context: Context) {
        synchronized(this) {
            if (null == getView()) {
                val app: Context = context.applicationContext
                view = FloatView(app, object : FloatView.OnCloseFloatViewListener{
                    override fun onCloseFloatView() {
                        onCloseFloatViewListener.onCloseFloatView()
                    }
                })
                getView()!!.setFloatMoveListener(this)
                getView()!!.layoutParams = params
                if (mContainer == null) return@synchronized
                mContainer.addView(getView())
                // Show the toast once, after the first layout pass
                getView()!!.viewTreeObserver.addOnGlobalLayoutListener {
                    if (isFirst) {
                        isFirst = false
                        showToastDialog()
                    }
                }
            }
        }
    }

    /**
     * Called while the float view is dragged; the toast is removed without animation because its
     * stored position no longer matches.
     */
    override fun onMove(magnetView: FloatBaseView?) {
        closeToastQuick()
    }

    fun add(): FloatingViewManage {
        showFloat(mContext)
        view?.setIconImage(resId)
        if (!TextUtils.isEmpty(toastStr)) {
            initToastView()
        }
        return this
    }

    fun getView(): FloatView? {
        return view
    }

    /**
     * Sets visibility to GONE and assigns an exit animation; the view stays attached, so show()
     * can bring it back.
     */
    fun hide(): FloatingViewManage {
        val floatView: FloatView? = view
        floatView?.visibility = View.GONE
        floatView?.animation = AnimationUtils.makeOutAnimation(mContext, true)
        return this
    }

    fun icon(resId: String): FloatingViewManage {
        this.resId = resId
        return this
    }

    /**
     * Posted to the main looper so it can be called from any thread; it detaches both views,
     * cancels the auto-close and clears view so a later add() starts fresh.
     */
    fun remove(): FloatingViewManage {
        Handler(Looper.getMainLooper()).post {
            if (null == getView()) return@post
            if (ViewCompat.isAttachedToWindow(getView()!!) && mContainer != null) {
                mContainer.removeView(getView())
            }
            mContainer?.removeCallbacks(closeRunnable)
            isToastShow = false
            mContainer?.removeView(viewToast)
            view = null
        }
        return this
    }

    fun show(): FloatingViewManage {
        val floatView: FloatView? = view
        floatView?.visibility = View.VISIBLE
        floatView?.animation = AnimationUtils.makeInAnimation(mContext, false)
        return this
    }

    fun toast(str: String?): FloatingViewManage {
        toastStr = str
        return this
    }

    private fun showToast() {
        isToastShow = true
        // Removes any toast already attached, so the addView call below never receives a view that
        // still has a parent.
        mContainer!!.removeView(viewToast)

        val floatXDis = view!!.x
        val floatYDis = view!!.y

        // For example, with the float view at x 900 and toastWidth 300, the toast ends at x 600,
        // sliding from 900 with an overshoot.
        viewToast!!.x = floatXDis - toastWidth
        viewToast!!.y = floatYDis
        // Inserted at child index 1 instead of being appended at the end of the container's
        // children.
        mContainer.addView(viewToast, 1, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        val set = AnimatorSet()
        val slideAnim: ObjectAnimator = ObjectAnimator.ofFloat(viewToast, "X", floatXDis, floatXDis - toastWidth)
        val fadeAnim: ObjectAnimator = ObjectAnimator.ofFloat(viewToast, "alpha", 0F, 1F)
        set.play(fadeAnim).with(slideAnim)
        slideAnim.interpolator = OvershootInterpolator()
        slideAnim.duration = 500
        set.start()
        mContainer.postDelayed(closeRunnable, TOAST_SHOW_TIME.toLong())
    }

    /**
     * Toggles the toast: it shows it when hidden and closes it when visible; it does nothing if no
     * toast text was set before add().
     */
    private fun showToastDialog() {
        if (viewToast == null) return
        if (!isToastShow) {
            showToast()
        } else {
            closeToast()
        }
    }

    interface OnCloseFloatViewListener {
        fun onCloseFloatView()
    }

    /**
     * Checks isToastShow so that, if a drag or a manual close already hid the toast, the delayed
     * run does nothing.
     */
    private inner class CloseRunnable : Runnable {
        override fun run() {
            if (isToastShow) {
                closeToast()
            }
        }
    }
}
