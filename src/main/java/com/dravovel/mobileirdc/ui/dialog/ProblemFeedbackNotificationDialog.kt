/*
 * Builds a white rounded notification card that XPopup places near the top of the screen without a
 * shadow or focus request. Every touch on the popup goes through one GestureDetector. A single tap
 * closes the card, then calls clickItem when the tap falls inside the card's rectangle. An upward
 * fling closes it without calling back. The show helper configures the builder and returns the
 * typed popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.BarUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.timmy.customlayout.dp
import com.timmy.customlayout.shapeRectangle
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class ProblemFeedbackNotificationDialog(
    context: Context,
    private val clickItem: () -> Unit,
) : PositionPopupView(context) {
    /**
     * Created in initPopupContent before the touch listener is set, so the listener's non-null
     * assertion holds once the content is initialised.
     */
    private var gestureDetector: GestureDetector? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initPopupContent() {
        super.initPopupContent()
        //圆角
        itemRootLayout = findViewById(R.id.item_root_layout)
        itemRootLayout.background = GradientDrawable().apply {
            shape = shapeRectangle
            setColor(Color.parseColor("#FFFFFF"))
            cornerRadius = 12.dp.toFloat()
        }
        findViewById<TextView>(R.id.tv_title).typeface =
            Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        findViewById<TextView>(R.id.tv_message).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent?): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent?) {

            }

            // Dismisses first, then runs the callback only when the tap point passes
            // isTouchPointInView; either way the tap is reported as consumed.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                dismiss()
                val x = e.x
                val y = e.y
                if (isTouchPointInView(itemRootLayout, x, y)) {
                    clickItem()
                }
                return true
            }

            // Scrolls are consumed but trigger no action.
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent?) {

            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Negative vertical velocity means an upward fling, which dismisses the card
                // without calling clickItem; other flings are reported as not consumed.
                if (velocityY < 0) {
                    dismiss()
                    return true
                }
                return false
            }

        })
        // Every touch on the popup view goes to the detector, and its return value decides whether
        // the event counts as handled.
        setOnTouchListener { _, motionEvent ->
            gestureDetector!!.onTouchEvent(motionEvent)
        }
    }

    private lateinit var itemRootLayout: View

    override fun getPopupWidth(): Int {
        // Fixed width of 331 dp, converted to pixels through AutoSizeUtils.
        return AutoSizeUtils.dp2px(context, 331F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_problem_feedback_notification
    }

    companion object {
        fun show(context: Context, clickItem: () -> Unit): ProblemFeedbackNotificationDialog {
            // Zero when the context is not an Activity, so in that case the card is shifted down
            // by the BarUtils value alone.
            val statusBarHeight =
                if (context is Activity) ImmersionBar.getStatusBarHeight(context) else 0
            val screenHeight = BarUtils.getStatusBarHeight()
            // The popup has no shadow background, does not request focus and is destroyed when
            // dismissed. It is pushed down by the sum of the two status bar heights. The cast is
            // needed because show returns the base popup type.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isLightStatusBar(true)
                .offsetY(screenHeight + statusBarHeight)
                .asCustom(ProblemFeedbackNotificationDialog(context, clickItem))
                .show()
                as ProblemFeedbackNotificationDialog
        }
    }

    /**
     * Compares the point with the view's on-screen rectangle from getLocationOnScreen and its
     * measured size, inclusive on all edges. For example, a view at (20, 100) measuring 300 by 80
     * spans x 20..320 and y 100..180, so (50, 150) is inside. A null view always gives false.
     */
    private fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }
}
