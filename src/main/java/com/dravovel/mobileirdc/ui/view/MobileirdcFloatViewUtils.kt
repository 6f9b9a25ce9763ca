/*
 * Builds a draggable floating control over a streaming screen: it inflates a layout, adds it to
 * the given root view, and wires touch handling onto its button and menu entries. Touches go
 * through one shared handler that moves the view inside cached bounds, snaps it to a side in
 * landscape, or treats short presses as clicks that toggle the side menu or forward to the host's
 * listener. A global layout listener places the view on first layout and re-snaps it whenever its
 * measured width changes. The host must call init before any setter, then feeds in frame rate,
 * bitrate and delay figures, and calls release when finished.
 */
package com.dravovel.mobileirdc.ui.view

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TouchUtils
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jonathanfinerty.once.Once
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dravovel.mobileirdc.app.utils.TipsShowUtil
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Holds the inflated view, its bound children and the drag bounds for one root view; the listener
 * is nullable and is cleared by release, so every callback is invoked with a safe call.
 */
class MobileirdcFloatViewUtils(
    private val context: Context,
    private val rootView: ViewGroup,
    private var mobileirdcFloatViewUtilsListener: MobileirdcFloatViewUtilsListener? = null
) {

    /**
     * These lateinit views are bound only in init, so calling any setter or touching the view
     * before init throws.
     */
    private lateinit var controlButton: ViewGroup
    private lateinit var rightArea: ViewGroup
    private lateinit var rttShowArea: ViewGroup
    private lateinit var layoutFloatTimeout: View
    private lateinit var signalStrength: ImageView
    private lateinit var tvFloatFps: TextView
    private lateinit var tvFloatTimeout: TextView
    private lateinit var tvFloatTimeoutUtil: TextView
    private lateinit var imageViewFloatView: ImageView
    private lateinit var layoutSetting: View
    private lateinit var layoutKeyboard: View
    private lateinit var layoutArchive: View
    private lateinit var layoutRepair:View
    private lateinit var textViewFps: TextView
    private lateinit var viewLine1: View
    private lateinit var viewLine2: View
    private lateinit var viewLine3: View
    private lateinit var viewLine4: View

    /**
     * Inflated lazily with no parent, so the first access creates the view and init later attaches
     * it to rootView with wrap-content params.
     */
    private val floatView by lazy { LayoutInflater.from(context).inflate(R.layout.layout_float_view_mobileirdc, null) }
    /**
     * True while the side menu is collapsed, meaning the next toggle expands it; the click
     * handlers reset it to true after collapsing the menu.
     */
    private var showFloatViewMenu = true


    private fun setRightAreaVisible(v: Boolean) {
        if (v) {
            rightArea.visibility = View.VISIBLE
        } else {
            rightArea.visibility = View.GONE
        }
    }

    /**
     * Dismisses any tip first so a toast does not linger over the menu as it changes state, then
     * flips the menu between expanded (stop icon) and collapsed (open icon).
     */
    private fun toggleMenu() {
        TipsShowUtil.dismissTips()
        if (showFloatViewMenu) {
            setRightAreaVisible((floatView.x <= 10))
            rightArea.visibility = View.VISIBLE
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_stop_bg)
            showFloatViewMenu = false
        } else {
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
            showFloatViewMenu = true
            rightArea.visibility = View.GONE
        }
    }


    /**
     * Portrait returns early, so the view stays wherever it was dropped. In landscape it picks the
     * side holding the view's centre, e.g. rootViewWidth 1000, viewWidth 100, x 600: 600 + 50 >
     * 500, so it animates translationX to 900; at x 300, 350 < 500, so it goes to minX.
     */
    private fun snapToSide(view: View, viewWidth: Int, rootViewWidth: Int) {
        if (!ScreenUtils.isLandscape()) {
            return
        }
        val newX: Float
        val isSnapped: Boolean
        // viewWidth / 2 is integer division, so an odd width rounds down before it is compared
        // with the float midpoint.
        if (view.x + viewWidth / 2 > rootViewWidth / 2f) {
            newX = (rootViewWidth - viewWidth).toFloat()
            isSnapped = rootViewWidth - viewWidth == 0
        } else {
            newX = minX
            isSnapped = false
        }

        view.animate()
            .setInterpolator(DecelerateInterpolator())
            .translationX(newX)
            .setDuration(100)
            .withEndAction {
                // The menu area's visibility is touched only when the menu is collapsed, so an
                // expanded menu is left as the user opened it.
                if (showFloatViewMenu) {
                    setRightAreaVisible(isSnapped)
                }
            }
            .start()
    }

    private fun setMenuIcon(isLeft: Boolean) {
        if (isLeft) {
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
        } else {
            imageViewFloatView.setImageResource(R.mipmap.icon_suspension_stop_bg)
        }
    }

    /**
     * Routes a short press by view id. Menu entries call the listener and collapse the menu; the
     * repair entry collapses before calling back, the others call back first. The back entry calls
     * leaveTemporarily and leaves the menu state unchanged.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.control_button -> {
                toggleMenu()
            }

            R.id.layout_float_view_keyboard -> {
                mobileirdcFloatViewUtilsListener?.keyboard()
                showFloatViewMenu = true
                imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
                rightArea.visibility = View.GONE
            }

            R.id.layout_back -> {
                mobileirdcFloatViewUtilsListener?.leaveTemporarily()

            }

            R.id.layout_setting -> {
                mobileirdcFloatViewUtilsListener?.setting()
                showFloatViewMenu = true
                imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
                rightArea.visibility = View.GONE
            }
            R.id.layout_repair->{
                showFloatViewMenu = true
                imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
                rightArea.visibility = View.GONE
                mobileirdcFloatViewUtilsListener?.repair(context)
            }

            R.id.layout_archive -> {
                mobileirdcFloatViewUtilsListener?.archive()
                showFloatViewMenu = true
                imageViewFloatView.setImageResource(R.mipmap.icon_suspension_open_bg)
                rightArea.visibility = View.GONE
            }

            R.id.rtt_show_area -> {
                toggleMenu()
            }
        }
    }

    /**
     * Runs on every global layout pass until release removes it. The view's tag holds the last
     * measured width: when it is null (first layout) the view is placed against the right bound,
     * 15% down from maxY; when the width later differs, the new width is stored and the view
     * re-snaps.
     */
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        kotlin.run {
            // Marks that the view has been laid out, which gates the network prompt in
            // setCurrentNetworkDelayMs.
            onFloatViewInitSuccess = true
            val currentWidth = floatView.tag
            val realWidth = floatView.width
            if (currentWidth == null) {
                floatView.x = maxX - realWidth
                floatView.y = maxY * 0.15f
                floatView.tag = realWidth
            } else if (currentWidth !is Int || currentWidth != realWidth) {
                floatView.tag = realWidth
                snapToSide(floatView, realWidth, maxX.toInt())
            }
        }
    }

    /**
     * One listener type is attached to each interactive child, so drags that start on any menu
     * entry move the whole floating view.
     */
    private fun setupTouch(view: View) {
        TouchUtils.setOnTouchListener(view, object : TouchUtils.OnTouchUtilsListener() {
            var viewWidth: Int = 0
            var viewHeight: Int = 0
            var downTime = 0L

            override fun onDown(
                view: View,
                downX: Int,
                downY: Int,
                event: MotionEvent?
            ): Boolean {
                // Size is captured at touch-down, so onMove clamps with the size the view had when
                // the gesture started.
                viewWidth = floatView.width
                viewHeight = floatView.height
                downTime = System.currentTimeMillis()
                return true
            }

            override fun onMove(
                view: View,
                direction: Int,
                motionX: Int,
                motionY: Int,
                dX: Int,
                dY: Int,
                downX: Int,
                downY: Int,
                event: MotionEvent?
            ): Boolean {
                // Each axis is clamped to the bounds. With minX 0, maxX 1000, viewWidth 100, x 950
                // and dX 80: 1030 > 0 is kept, then 1030 + 100 is not < 1000, so x becomes 900.
                if (dX != 0 || dY != 0) {
                    floatView.apply {
                        x = if (floatView.x + dX > minX) floatView.x + dX else minX
                        x = if (x + viewWidth < maxX) x else maxX - viewWidth
                        y = if (floatView.y + dY > minY) floatView.y + dY else minY
                        y = if (y + viewHeight < maxY) y else maxY - viewHeight
                    }
                }
                return true
            }

            override fun onStop(
                view: View,
                direction: Int,
                motionX: Int,
                motionY: Int,
                dX: Int,
                dY: Int,
                downX: Int,
                downY: Int,
                event: MotionEvent?
            ): Boolean {
                // A gesture lasting more than 200 ms counts as a drag and snaps; a shorter one
                // counts as a click on the touched view, even if the finger moved a little.
                if (System.currentTimeMillis() - downTime > 200) {
                    snapToSide(floatView, viewWidth, maxX.toInt())
                } else {
                    onViewClick(view)
                }
                return true
            }

        })
    }

    /**
     * -1f marks a bound as not yet known; the getters below fill it on first read and
     * setParentPoint can overwrite it.
     */
    var parentMaxX = -1f
    var parentMaxY = -1f
    var parentMinX = -1f
    var parentMinY = -1f
    private val maxX: Float
        get() {
            if (parentMaxX == -1f) {
                // Cached on first read, so later changes to rootView's size or position are not
                // picked up unless setParentPoint is called.
                parentMaxX = rootView.x + rootView.width
            }
            return parentMaxX
        }
    private val maxY: Float
        get() {
            if (parentMaxY == -1f) {
                parentMaxY = rootView.y + rootView.height
            }
            return parentMaxY
        }
    private val minX: Float
        get() {
            if (parentMinX == -1f) {
                // The lower bounds default to the root's origin at 0 rather than rootView.x and
                // rootView.y.
                parentMinX = 0f
            }
            return parentMinX
        }
    private val minY: Float
        get() {
            if (parentMinY == -1f) {
                parentMinY = 0f
            }
            return parentMinY
        }

    private var onFloatViewInitSuccess = false

    /**
     *设置FPS文本
     */
    fun setFpsText(fps: Int,bitrate:Long){
        // Divides by 8 to turn a bit count into bytes before the byte-size formatter, and falls
        // back to "0" if that formatter returns null.
        val bitrateStr = CloudPcUtils.byte2FitMemorySize(bitrate/8) ?: "0"
        textViewFps.text = "${fps}FPS\n${bitrateStr}"
    }

    /**
     * The archive entry itself is set to GONE whatever the argument; only its divider follows the
     * flag.
     */
    fun setItemArchiveVisible(visible:Boolean){
        layoutArchive.visibility = View.GONE
        viewLine4.visibility = if(visible)View.VISIBLE else View.GONE
    }

    fun setItemKeyboardVisible(visible:Boolean){
        layoutKeyboard.visibility = if(visible)View.VISIBLE else View.GONE
        viewLine3.visibility = if(visible)View.VISIBLE else View.GONE
    }

    fun setItemRepairVisible(visible:Boolean){
        layoutRepair.visibility = if(visible)View.VISIBLE else View.GONE
        viewLine1.visibility = if(visible)View.VISIBLE else View.GONE
    }

    fun setItemSettingVisible(visible:Boolean){
        layoutSetting.visibility = if(visible)View.VISIBLE else View.GONE
        viewLine2.visibility = if(visible)View.VISIBLE else View.GONE
    }

    /**
     * Replaces the bounds used for dragging and snapping, then snaps right away against the new
     * right edge; as in every snap, portrait skips the move.
     */
    fun setParentPoint(minX: Float, minY: Float, maxX: Float, maxY: Float) {
        parentMaxX = maxX
        parentMaxY = maxY
        parentMinX = minX
        parentMinY = minY
        snapToSide(floatView, floatView.width, parentMaxX.toInt())
    }

    fun show(tips: String) {
        TipsShowUtil.dismissTips()
        // Anchors the tip at the top-end corner, 18 px in from the end, and at the float view's
        // current y plus 13 mm converted to pixels, so the tip sits level with the control.
        val yPx = floatView.y + AutoSizeUtils.mm2px(context, 13F)
        TipsShowUtil.showCustomToast(context, tips, Gravity.TOP or Gravity.END, -18, yPx.toInt())
    }

    /**
     * Order matters: views are bound before the setters use them, the view is attached before the
     * layout listener can fire, and touch handlers are set up last. Calling init twice would add
     * the already-attached view to rootView a second time.
     */
    fun init() {
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )

        floatView.let {
            controlButton = it.findViewById(R.id.control_button)
            rightArea = it.findViewById(R.id.right_area)
            rttShowArea = it.findViewById(R.id.rtt_show_area)

            layoutFloatTimeout = it.findViewById(R.id.layout_delay)
            signalStrength = it.findViewById(R.id.signal_strength)
            tvFloatFps = it.findViewById(R.id.tv_fps)
            tvFloatTimeout = it.findViewById(R.id.tv_float_timeout)
            tvFloatTimeoutUtil = it.findViewById(R.id.tv_float_timeout_util)

            imageViewFloatView = it.findViewById(R.id.control_button_icon)
            layoutSetting = it.findViewById(R.id.layout_setting)
            layoutKeyboard = it.findViewById(R.id.layout_float_view_keyboard)
            layoutArchive = it.findViewById(R.id.layout_archive)
            textViewFps = it.findViewById(R.id.text_view_fps)
            layoutRepair = it.findViewById(R.id.layout_repair)

            viewLine1 = it.findViewById(R.id.view_line_1)
            viewLine2 = it.findViewById(R.id.view_line_2)
            viewLine3 = it.findViewById(R.id.view_line_3)
            viewLine4 = it.findViewById(R.id.view_line_4)
        }

        // All optional menu entries start hidden; the host turns them on with the setItem setters.
        setItemSettingVisible(false)
        setItemKeyboardVisible(false)
        setItemArchiveVisible(false)
        setItemRepairVisible(false)
        rootView.addView(floatView, lp)
        floatView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        layoutArchive.visibility = View.GONE

        setupTouch(controlButton)
        setupTouch(rttShowArea)
        setupTouch(rightArea)
        setupTouch(floatView.findViewById(R.id.layout_back))
        setupTouch(layoutSetting)
        setupTouch(layoutKeyboard)
        setupTouch(layoutArchive)
        setupTouch(layoutRepair)

        // Seeds the readouts with zeros; the delay call also sets the first colour and signal
        // icon, because the stored level starts at 0 and level 1 differs from it.
        setFpsText(0,0)
        setCurrentNetworkDelayMs(0)
    }

    /**
     * Only detaches the layout listener and drops the callback reference; the view stays attached
     * to rootView.
     */
    fun release() {
        floatView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        mobileirdcFloatViewUtilsListener = null
    }

    /**
     * Last applied delay level; 0 never comes out of the mapping, so the first call always
     * restyles.
     */
    private var lastNetworkDelayMsLevel = 0

    /**
     *当前网络延迟ms
     */
    fun setCurrentNetworkDelayMs(googCurrentDelayMs: Int) {
        tvFloatTimeout.text = googCurrentDelayMs.toString()
        // Maps the delay to a level: 0..30 gives 1, 31..50 gives 2, 51..100 gives 3, and anything
        // else, negatives included, gives 4. For example, 45 ms gives level 2 and 120 ms gives
        // level 4.
        val newNetworkDelayMsLevel = when {
            googCurrentDelayMs in 0..30 -> {
                1
            }

            googCurrentDelayMs in 31..50 -> {
                2
            }

            googCurrentDelayMs in 51..100 -> {
               3
            }

            else -> {
                4
            }
        }
        // Colours and the signal icon change only when the level changes, so the Wi-Fi check runs
        // only then; switching network type within the same level keeps the old icon.
        if (lastNetworkDelayMsLevel != newNetworkDelayMsLevel) {
            lastNetworkDelayMsLevel = newNetworkDelayMsLevel
            when(newNetworkDelayMsLevel){
                1->{
                    tvFloatTimeout.setTextColor(ContextCompat.getColor(context,R.color.color_00D38E))
                    tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context,R.color.color_00D38E))
                    if (NetworkUtils.isWifiConnected()){
                        signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_third)
                    }else{
                        signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_third)
                    }
                }
                2->{
                    tvFloatTimeout.setTextColor(ContextCompat.getColor(context,R.color.color_F7DC00))
                    tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context,R.color.color_F7DC00))
                    if (NetworkUtils.isWifiConnected()){
                        signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_second)
                    }else{
                        signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_second)
                    }
                }

                // Level 3 uses the same colour and icon as level 2; the levels differ only in the
                // prompt text below.
                3->{
                    tvFloatTimeout.setTextColor(ContextCompat.getColor(context,R.color.color_F7DC00))
                    tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context,R.color.color_F7DC00))
                    if (NetworkUtils.isWifiConnected()){
                        signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_second)
                    }else{
                        signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_second)
                    }
                }

                4->{
                    tvFloatTimeout.setTextColor(ContextCompat.getColor(context,R.color.color_FF2D2D))
                    tvFloatTimeoutUtil.setTextColor(ContextCompat.getColor(context,R.color.color_FF2D2D))
                    if (NetworkUtils.isWifiConnected()){
                        signalStrength.setBackgroundResource(R.mipmap.wifi_signal_strength_first)
                    }else{
                        signalStrength.setBackgroundResource(R.mipmap.mobile_signal_strength_first)
                    }
                }
            }
        }


        // The prompt runs at most once per three-minute window and only after the first layout
        // pass; markDone comes first so the window starts even when the chosen text is empty.
        if (!Once.beenDone(TimeUnit.MINUTES,3,
                "rttNetworkPrompt") && onFloatViewInitSuccess) {
            Once.markDone("rttNetworkPrompt")
            var str: CharSequence = "当前网络环境已无法体验游戏，请更换网络！"
            // Level 1 on Wi-Fi leaves the text empty; any level outside 1..4 also clears it.
            when (newNetworkDelayMsLevel) {
                1 -> {
                    str = if (!NetworkUtils.isWifiConnected()) {
                        "当前非Wifi网络，请注意流量消耗！"
                    } else {
                        ""
                    }
                }

                2 -> {
                    str = if (NetworkUtils.isWifiConnected()) {
                        "当前WIFI网络延迟，建议靠近WiFi信号源，避免受到干扰！"
                    } else {
                        "当前网络延迟，建议连接WiFi进行游戏！"
                    }
                }

                3 -> {
                    str = if (NetworkUtils.isWifiConnected()) {
                        "当前WiFi信号较差，建议切换网络保证游戏体验！"
                    } else {
                        "当前网络环境较差，建议切换网络保证游戏体验！"
                    }
                }

                4 -> {
                    if (NetworkUtils.isWifiConnected()) {
                    } else {
                    }
                }

                else -> {
                    str = ""
                }
            }
            if (str.isNotEmpty()) {
            }
        }
    }

    // stream: the streaming screen shows the float button once the stream is up
    fun setFloatVisible(visible: Boolean) {
        floatView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Callbacks for the menu entries; repair also receives the context this helper was built with.
     */
    interface MobileirdcFloatViewUtilsListener {
        fun setting()
        fun keyboard()
        fun leaveTemporarily()
        fun archive()
        fun repair(context:Context)
    }

}
