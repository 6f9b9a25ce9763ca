/*
 * Draws a floating control that is either a small 31dp tab or an expanded horizontal menu bar, and
 * docks it against the left or right edge of the screen. The init block builds both child layouts
 * once, and showFloatViewMenu decides which one is visible. checkClickPosition takes screen
 * coordinates and either toggles the menu or forwards taps to the item listener. onMove,
 * stick2HorizontalSide, moveToLeft and moveToRight are public for the code that drags the view:
 * they animate it to an edge and reshape the backgrounds so the flat side faces the screen edge. A
 * global layout listener re-docks the view whenever its width changes, for example after the menu
 * expands or collapses, and setParentPoint supplies the bounds used for the first placement and
 * for left docking.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toTopOf
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The attrs parameter defaults to null, so the view can be created in code with only a Context.
 */
class MobileirdcFloatView constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Each child's id comes from one of these strings through toLayoutId, and the same strings
     * serve as start_toEndOf targets, so renaming one means changing every place it is used.
     */
    private val horizontalContentLayoutId = "horizontalContentLayout"
    private val horizontalContentLayoutLeftImageViewId = "horizontalContentLayoutLeftImageView"
    private val mobileFloatFpsViewId = "mobileFloatFpsView"
    private val mobileFloatGetOffViewId = "mobileFloatGetOffView"
    private val mobileFloatSettingViewId = "mobileFloatSettingView"
    private val mobileKeyboardViewId = "mobileKeyboardView"
    private val horizontalContentLayoutRightImageViewId = "horizontalContentLayoutRightImageView"
    private val mobileArchiveViewId = "mobileArchiveView"
    private val horizontalContentLayoutLeftSpaceId = "horizontalContentLayoutLeftSpace"
    private val horizontalContentLayoutRightSpaceId = "horizontalContentLayoutRightSpace"

    /**
     * Stays null until setMobileirdcFloatViewItemClickListener is called; the safe calls in
     * checkClickPosition make get-off and settings taps do nothing before then.
     */
    private var mobileirdcFloatViewItemClickListener: MobileirdcFloatViewItemClickListener? = null

    /**
     * Collapsed tab, 31dp square and centred in the parent. Its first background rounds only the
     * left corners, which matches the right-edge dock that setParentPoint applies.
     */
    private val smallLayout: ConstraintLayout = ConstraintLayout(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(dp2px(31f), dp2px(31f))
        background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.color_50_black))
            val radius = dp2px(17f).toFloat()
            cornerRadii = floatArrayOf(
                radius,
                radius,//左上
                0f,
                0f,//右上
                0f,
                0f,//右下
                radius,
                radius//左下
            )
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * The 15dp icon centred in the tab; moveToLeft and moveToRight swap its image to match the
     * docked side.
     */
    private val smallLayoutCenterImageView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(dp2px(15f), dp2px(15f))
        setImageResource(R.mipmap.icon_suspension_open_bg)
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * Expanded bar with wrap-content width, so its width is the sum of the chained children. It is
     * pinned to the parent's start with no end constraint, fully rounded, and has a 1dp stroke.
     */
    private val horizontalContentLayout: ConstraintLayout = ConstraintLayout(context).apply {
        id = horizontalContentLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(-2, dp2px(31f))
        background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.color_50_black))
            val radius = dp2px(17f).toFloat()
            cornerRadii = floatArrayOf(
                radius,
                radius,//左上
                radius,
                radius,//右上
                radius,
                radius,//右下
                radius,
                radius//左下
            )
            setStroke(dp2px(1f), ContextCompat.getColor(context, R.color.color_30_white))
        }
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * Fixed gap at the left end of the chain; every later child starts at the end of the one
     * before it.
     */
    private val horizontalContentLayoutLeftSpace: Space = Space(context).apply {
        id = horizontalContentLayoutLeftSpaceId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, 0)
        dimension_radio = "10:31"
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * Left arrow that collapses the menu. moveToRight shows it and moveToLeft hides it, so it
     * stays on the side away from the docked edge.
     */
    private val horizontalContentLayoutLeftImageView = AppCompatImageView(context).apply {
        id = horizontalContentLayoutLeftImageViewId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, 0)
        setImageResource(R.mipmap.icon_suspension_stop_bg)
        // Each chained child links to the previous one by string id. These names must match the
        // ones passed to toLayoutId, or the chain breaks.
        dimension_radio = "16:27"
        top_toTopOf = parent_id
        start_toEndOf = horizontalContentLayoutLeftSpaceId
        bottom_toBottomOf = parent_id
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Shows frame rate and network delay; setFpsText and setCurrentNetworkDelayMs write into its
     * text views.
     */
    private val mobileFloatFpsView = MobileFloatFpsView(context).apply {
        id = mobileFloatFpsViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "57:27"
        top_toTopOf = parent_id
        start_toEndOf = horizontalContentLayoutLeftImageViewId
        bottom_toBottomOf = parent_id
    }

    /**
     * A tap here calls getOff on the listener.
     */
    private val mobileFloatGetOffView = MobileFloatChildView(context).apply {
        id = mobileFloatGetOffViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "57:31"
        top_toTopOf = parent_id
        start_toEndOf = mobileFloatFpsViewId
        bottom_toBottomOf = parent_id
        setResource(R.drawable.icon_float_view_get_off, context.getString(R.string.get_off))
    }

    /**
     * A tap here calls setting on the listener.
     */
    private val mobileFloatSettingView = MobileFloatChildView(context).apply {
        id = mobileFloatSettingViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "57:31"
        top_toTopOf = parent_id
        start_toEndOf = mobileFloatGetOffViewId
        bottom_toBottomOf = parent_id
        setResource(R.mipmap.icon_suspension_setting_bg, context.getString(R.string.setting))
    }

    /**
     * Public so other code can reach it; checkClickPosition matches a tap on it but does nothing
     * in this class.
     */
    val mobileKeyboardView = MobileFloatChildView(context).apply {
        id = mobileKeyboardViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "57:31"
        top_toTopOf = parent_id
        start_toEndOf = mobileFloatSettingViewId
        bottom_toBottomOf = parent_id
        setResource(R.mipmap.icon_suspension_keyboard_bg, "键盘")
    }

    /**
     * Public like mobileKeyboardView; a matching tap in checkClickPosition also has no effect
     * here.
     */
    val mobileArchiveView = MobileFloatChildView(context).apply {
        id = mobileArchiveViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "57:31"
        top_toTopOf = parent_id
        start_toEndOf = mobileKeyboardViewId
        bottom_toBottomOf = parent_id
        setResource(R.mipmap.icon_cloud_pc_save_file, "存档")
    }

    /**
     * Right arrow that collapses the menu, shown only while the view is docked left.
     */
    private val horizontalContentLayoutRightImageView = AppCompatImageView(context).apply {
        id = horizontalContentLayoutRightImageViewId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, 0)
        setImageResource(R.mipmap.icon_suspension_open_bg)
        dimension_radio = "16:27"
        top_toTopOf = parent_id
        start_toEndOf = mobileArchiveViewId
        bottom_toBottomOf = parent_id
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Closes the chain with the same gap as the left space.
     */
    private val horizontalContentLayoutRightSpace: Space = Space(context).apply {
        id = horizontalContentLayoutRightSpaceId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(0, 0)
        dimension_radio = "10:31"
        top_toTopOf = parent_id
        start_toEndOf = horizontalContentLayoutRightImageViewId
        bottom_toBottomOf = parent_id
    }

    /**
     * False means collapsed. Only checkClickPosition changes it, and layout visibility, the
     * docking reshapes and delay updates all read it.
     */
    private var showFloatViewMenu: Boolean = false

    /**
     * Uses the View tag to remember the last width. The first callback only records it; later
     * callbacks re-dock only when the width changed, for example when the tab expands into the
     * wider bar. Any other use of setTag on this view would disturb this check.
     */
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (tag == null) {
            tag = width
        } else {
            if (width != tag) {
                tag = width
                // The width of the activity content view is used as the screen width for choosing
                // a side.
                val rootView = rootView.findViewById<View>(android.R.id.content)
                stick2HorizontalSide(
                    this,
                    width,
                    rootView.width
                )//将悬浮球吸附值屏幕边缘
            }
        }
    }

    /**
     * Starts at 0, which is STATE_DOWN. moveToLeft and moveToRight set STATE_STOP, and onMove sets
     * STATE_MOVE, so its reshape runs once per drag.
     */
    private var state: Int = 0

    /**
     * Bounds given by setParentPoint. The private min/max getters below read them: minX is the
     * left docking target, and maxX and maxY set the first position.
     */
    var parentMinX: Float = 0.toFloat()
    var parentMaxX: Float = 0.toFloat()

    var parentMinY: Float = 0.toFloat()
    var parentMaxY: Float = 0.toFloat()


    /**
     * Values for the state field.
     */
    companion object {
        private const val STATE_DOWN = 0
        private const val STATE_MOVE = 1
        private const val STATE_STOP = 2

        ///点击事件识别时间
        const val MIN_TAP_TIME = 200
    }


    /**
     * Hit test in screen coordinates, inclusive on every edge, using the measured size. Example:
     * left 900 and width 93 match any x from 900 to 993. A view that is not VISIBLE never matches.
     */
    private fun isTouchPointInView(view: View, x: Int, y: Int): Boolean {
        if (view.visibility == View.VISIBLE) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.measuredWidth
            val bottom = top + view.measuredHeight
            if (y in top..bottom && x >= left && x <= right) {
                return true
            }
        }
        return false
    }

    /**
     * Exactly one of the two layouts is visible at a time; the other is GONE, so it takes no space
     * in the wrap-content parent.
     */
    private fun setChildLayoutVisibleState() {
        if (showFloatViewMenu) {
            smallLayout.visibility = View.GONE
            horizontalContentLayout.visibility = View.VISIBLE
        } else {
            smallLayout.visibility = View.VISIBLE
            horizontalContentLayout.visibility = View.GONE
        }
    }

    /**
     * 点击事件
     */
    fun checkClickPosition(x: Int, y: Int) {
        // Checks run in order and only the first match acts. Tapping the tab expands the menu, and
        // either arrow collapses it.
        if (isTouchPointInView(smallLayout, x, y)) {
            showFloatViewMenu = true;
            setChildLayoutVisibleState()
        } else if (isTouchPointInView(horizontalContentLayoutLeftImageView, x, y)) {
            showFloatViewMenu = false;
            setChildLayoutVisibleState()
        } else if (isTouchPointInView(horizontalContentLayoutRightImageView, x, y)) {
            showFloatViewMenu = false;
            setChildLayoutVisibleState()
        } else if (isTouchPointInView(mobileFloatGetOffView, x, y)) {
            mobileirdcFloatViewItemClickListener?.getOff()
        } else if (isTouchPointInView(mobileKeyboardView, x, y)) {

        } else if (isTouchPointInView(mobileArchiveView, x, y)) {

        } else if (isTouchPointInView(mobileFloatSettingView, x, y)) {
            mobileirdcFloatViewItemClickListener?.setting()
        }
    }

    /**
     * Every size in this view goes through AutoSizeUtils, so on-screen sizes follow that library's
     * scaling instead of raw density.
     */
    fun dp2px(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue.toFloat())
    }

    /**
     * Private aliases of the public parent bounds.
     */
    private val maxX: Float
        get() = parentMaxX

    private val maxY: Float
        get() = parentMaxY

    private val minX: Float
        get() = parentMinX

    private val minY: Float
        get() {
            return parentMinY
        }

    /**
     * Docks to the left and marks the drag as stopped. When expanded, it rebuilds the fully
     * rounded bar and shows only the right arrow. When collapsed, it squares the left corners so
     * the tab sits flush against the edge, with 17dp radii on the right. In both cases the tab
     * icon is set to the stop image.
     */
    fun moveToLeft() {
        state = STATE_STOP
        val radius = dp2px(17f).toFloat()
        if (showFloatViewMenu) {
            horizontalContentLayout.background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_50_black))
                cornerRadii = floatArrayOf(
                    radius,
                    radius,//左上
                    radius,
                    radius,//右上
                    radius,
                    radius,//右下
                    radius,
                    radius//左下
                )
                setStroke(dp2px(1f), ContextCompat.getColor(context, R.color.color_30_white))
            }
            horizontalContentLayoutRightImageView.visibility = View.VISIBLE
            horizontalContentLayoutLeftImageView.visibility = View.GONE
        } else {
            smallLayout.background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_50_black))
                //四个参数的顺序分别是左上，右上，右下，左下。每个参数都为ElipeX, ElipeY的值。0为直角
                cornerRadii = floatArrayOf(
                    0f,
                    0f,//左上
                    radius,
                    radius,//右上
                    radius,
                    radius,//右下
                    0f,
                    0f//左下
                )
            }
        }
        smallLayoutCenterImageView.setImageResource(R.mipmap.icon_suspension_stop_bg)
    }

    /**
     * Mirror of moveToLeft. When expanded, it shows only the left arrow. When collapsed, the right
     * corners become square and the left ones get 17dp radii, and the tab icon is set to the open
     * image.
     */
    fun moveToRight() {
        state = STATE_STOP
        val radius = dp2px(17f).toFloat()
        if (showFloatViewMenu) {
            horizontalContentLayout.background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_50_black))
                cornerRadii = floatArrayOf(
                    radius,
                    radius,//左上
                    radius,
                    radius,//右上
                    radius,
                    radius,//右下
                    radius,
                    radius//左下
                )
                setStroke(dp2px(1f), ContextCompat.getColor(context, R.color.color_30_white))
            }
            horizontalContentLayoutRightImageView.visibility = View.GONE
            horizontalContentLayoutLeftImageView.visibility = View.VISIBLE
        } else {
            smallLayout.background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_50_black))
                //四个参数的顺序分别是左上，右上，右下，左下。每个参数都为ElipeX, ElipeY的值。0为直角
                cornerRadii = floatArrayOf(
                    radius,
                    radius,//左上
                    0f,
                    0f,//右上
                    0f,
                    0f,//右下
                    radius,
                    radius//左下
                )
            }
        }
        smallLayoutCenterImageView.setImageResource(R.mipmap.icon_suspension_open_bg)
    }

    /**
     * Only the first call after a stop does anything. A collapsed tab gets all four corners
     * rounded while it is dragged away from an edge. The expanded bar is left alone because it is
     * already fully rounded.
     */
    fun onMove() {
        if (state != STATE_MOVE) {
            state = STATE_MOVE
            if (!showFloatViewMenu) {
                val radius = dp2px(17f).toFloat()
                smallLayout.background = GradientDrawable().apply {
                    shape = shape_rectangle
                    setColor(ContextCompat.getColor(context, R.color.color_50_black))
                    //四个参数的顺序分别是左上，右上，右下，左下。每个参数都为ElipeX, ElipeY的值。0为直角
                    cornerRadii = floatArrayOf(
                        radius,
                        radius,//左上
                        radius,
                        radius,//右上
                        radius,
                        radius,//右下
                        radius,
                        radius//左下
                    )
                }
            }
        }
    }

    /**
     * Builds two coloured lines. For example, fps 60 gives a white "60FPS", and fps 0 makes that
     * line red. The second line is the size text from CloudPcUtils, or "0" if it returns null.
     * Unlike the delay update, this runs even while collapsed.
     */
    fun setFpsText(fps: Int, bytesReceivedOnLine: Long) {
        var fpsColor = ContextCompat.getColor(context, android.R.color.white);
        if (fps == 0) {
            fpsColor = ContextCompat.getColor(context, android.R.color.holo_red_light);
        }
        val format = CloudPcUtils.byte2FitMemorySize(bytesReceivedOnLine) ?: "0";
        SpanUtils.with(mobileFloatFpsView.networkQualityTextView)
            .appendLine("$fps" + "FPS")
            .setForegroundColor(fpsColor)
            .append(format)
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_44d7b6))
            .create()
    }

    /**
     * Ignored while the menu is collapsed, so no delay is shown until the next update after
     * expanding.
     */
    fun setCurrentNetworkDelayMs(googCurrentDelayMs: Int) {
        if (showFloatViewMenu) {
            mobileFloatFpsView.networkDelayTextView.text = "$googCurrentDelayMs" + "\n" + "ms"
            // 50 or less picks 1 (green), 51 to 100 picks 2 (amber), and 101 or more picks 3
            // (red). A negative delay falls into the first bucket.
            when (if (googCurrentDelayMs <= 50) 1 else if (50 <= googCurrentDelayMs && googCurrentDelayMs < 101) 2 else 3) {
                1 -> {
                    mobileFloatFpsView.networkDelayTextView.setTextColor(ContextCompat.getColor(context, R.color.color_6dd400))
                }
                2 -> {
                    mobileFloatFpsView.networkDelayTextView.setTextColor(ContextCompat.getColor(context, R.color.color_f7b500))
                }
                3 -> {
                    mobileFloatFpsView.networkDelayTextView.setTextColor(ContextCompat.getColor(context, R.color.color_f83131))
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setMobileirdcFloatViewItemClickListener(mobileirdcFloatViewItemClickListener: MobileirdcFloatViewItemClickListener) {
        this.mobileirdcFloatViewItemClickListener = mobileirdcFloatViewItemClickListener
    }

    /**
     * 设置当前浮动View位置
     */
    fun setParentPoint(minX: Float, minY: Float, maxX: Float, maxY: Float) {
        // The bounds must be stored before x and y are set, because the getters used just below
        // read them.
        parentMaxX = maxX
        parentMaxY = maxY
        parentMinX = minX
        parentMinY = minY
        // Places the view against maxX using the current measured width, which is zero before the
        // first measure. Example: maxX 1080 and width 93 give x 987, and maxY 2000 gives y 300,
        // which is 15% down.
        x = this.maxX - measuredWidth
        y = this.maxY * 0.15f
        // Reshapes the tab for the right edge where it was just placed.
        moveToRight()
    }

    /**
     * 判断是贴屏幕左边还是右边
     */
    fun stick2HorizontalSide(view: View, viewWidth: Int, rootViewWidth: Int) {
        val destX: Float
        // Compares the view's centre with the screen's centre. viewWidth/2 is integer division.
        // Example: x 600, width 93, root 1080 gives 646 > 540, so the view goes right to destX
        // 987.
        val right = view.x + viewWidth / 2 > rootViewWidth / 2f
        if (right) {
            destX = (rootViewWidth - viewWidth).toFloat()
        } else {
            // Left docking uses the stored minX, while the right target comes from rootViewWidth
            // rather than the stored bounds.
            destX = minX
        }
        view.animate().let {
            it.interpolator = DecelerateInterpolator()
            // Animates translationX, not x, so destX is applied as an offset from the view's
            // layout position, over 100ms with deceleration.
            it.translationX(destX)
            it.setDuration(100)
            // The side-specific reshape runs only when the animation ends. Until then the shape
            // set by onMove stays.
            val end = it.withEndAction {
                if (right) {
                    moveToRight()
                } else {
                    moveToLeft()
                }
            }
            end.start()
        }
    }

    /**
     * Registers the width watcher and picks an initial side by comparing the view's centre with
     * half the content width.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        val rootView = rootView.findViewById<View>(android.R.id.content)
        if (x + measuredWidth / 2 > rootView.width / 2f) {
            this.moveToRight()
        } else {
            this.moveToLeft()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the same listener instance added on attach, so a detached view gets no more
        // layout callbacks.
        viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Callbacks for the two menu items this class handles: get-off and settings.
     */
    interface MobileirdcFloatViewItemClickListener {
        fun getOff()
        fun setting()
    }

    /**
     * Adds the tab with its icon and the bar with all of its chained children. ConstraintLayout
     * resolves constraints by id, so adding the spaces last does not matter.
     * setChildLayoutVisibleState runs last, so the view starts collapsed.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(-2, dp2px(31f))
        addView(smallLayout.apply {
            addView(smallLayoutCenterImageView)
        })
        addView(horizontalContentLayout.apply {
            addView(horizontalContentLayoutLeftImageView)
            addView(mobileFloatFpsView)
            addView(mobileFloatGetOffView)
            addView(mobileFloatSettingView)
            addView(mobileKeyboardView)
            addView(mobileArchiveView)
            addView(horizontalContentLayoutRightImageView)
            addView(horizontalContentLayoutLeftSpace)
            addView(horizontalContentLayoutRightSpace)
        })
        setChildLayoutVisibleState()
    }
}
