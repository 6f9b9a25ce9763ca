/*
 * Shows a white, rounded, 331dp-wide reminder card near the top of the screen and turns touches on
 * it into either a dismissal or a click callback. The companion show builds the popup through
 * XPopup and pushes it down by two status-bar height readings. initPopupContent then styles the
 * card and installs a GestureDetector as the popup's touch listener. An upward fling only
 * dismisses, while a single tap dismisses and then runs clickItem when the tap falls inside the
 * card's bounds.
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
import com.timmy.customlayout.dp2
import com.timmy.customlayout.drawableShape
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class LongQueueRemindDialog(
    context: Context,
    private val clickItem: () -> Unit
) : PositionPopupView(context) {

    /**
     * Assigned in initPopupContent before the touch listener is installed, so the tap handler
     * reads an initialised view.
     */
    private lateinit var itemRootLayout: View
    /**
     * Created in initPopupContent just before the touch listener that dereferences it with !! is
     * attached.
     */
    private var gestureDetector: GestureDetector? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initPopupContent() {
        super.initPopupContent()

        itemRootLayout = findViewById(R.id.item_root_layout)
        itemRootLayout.background = GradientDrawable().apply {
            shape = drawableShape
            setColor(Color.parseColor("#FFFFFF"))
            cornerRadius = 12.dp2
        }

        findViewById<TextView>(com.jalvirel.game.R.id.tv_title).typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        findViewById<TextView>(R.id.tv_message).typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        // 手势检测器
        gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent?): Boolean = false

            override fun onShowPress(e: MotionEvent?) { }

            // 非静止时触发
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) = true

            override fun onLongPress(e: MotionEvent?) { }

            // 向上滑动时关闭
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Android's y axis grows downward, so a negative vertical velocity means an upward
                // fling; downward flings return false and leave the popup open.
                if (velocityY < 0.0f) {
                    dismiss()
                    return true
                }
                return false
            }

            // 静止时触发
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Every single tap dismisses; clickItem runs only when the tap point also lies
                // inside itemRootLayout.
                dismiss()
                if (isTouchPointInView(itemRootLayout, e.x, e.y)) clickItem()
                return true
            }
        })
        setOnTouchListener { _, event -> gestureDetector!!.onTouchEvent(event) }
    }

    /**
     * Compares the point with the view's measured size placed at its on-screen position, inclusive
     * on every edge; a null view gives false.
     */
    private fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    companion object {
        fun show(context: Context, clickItem: () -> Unit): LongQueueRemindDialog {
            // Becomes 0 when the context is not an Activity, leaving BarUtils' reading as the
            // whole offset; with an Activity where both readings are 63 px, offsetY is 126 px.
            val statusBarHeight = (context as? Activity)?.let { ImmersionBar.getStatusBarHeight(it) } ?: 0
            val offsetX = BarUtils.getStatusBarHeight()
            // Destroy-on-dismiss means each call to show builds a fresh instance, and the cast
            // narrows show's result back to this class.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isLightStatusBar(true)
                .offsetY(offsetX + statusBarHeight)
                .asCustom(LongQueueRemindDialog(context, clickItem))
                .show() as LongQueueRemindDialog
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_long_queue_remind

    override fun getPopupWidth(): Int {
        return AutoSizeUtils.dp2px(context, 331f)
    }
}
