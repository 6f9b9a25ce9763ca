/*
 * An abstract base fragment that turns touch gestures into remote mouse input over a game
 * rectangle. initData starts a background scheduler, loads the current connection config from the
 * database, and sets gameRect to the full screen. A TouchListener feeds gestures to the internal
 * listener, which either moves a virtual cursor through cursorMovePosition or sends taps through
 * the abstract onCursorMove hooks. Subclasses implement those hooks plus onMouseButton and
 * onScheduledTick, and may override the open callbacks. updateGameRect reads the lateinit
 * gameRect, so it throws if called before initData.
 */
package com.dravovel.mobileirdc.app.base

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.TouchTrack
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.ControlStateManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.GestureListener
import com.dravovel.mobileirdc.ui.activity.mobileirdc.TouchListener
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig as ConnectConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class BaseControlFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {


    /**
     * A single instance is refilled on each main-thread move and handed to onMouseMove, so a
     * receiver that keeps the reference sees it change on the next move.
     */
    lateinit var mouseMoveEvent: MouseMoveEvent

    lateinit var gameRect: GameRect

    /**
     * Cursor position in screen pixels; cursorMovePosition clamps it into gameRect.
     */
    var cursorX = 0f
    var cursorY = 0f

    lateinit var currentConnectConfig: ConnectConfig

    /**
     * Read on first access and then cached.
     */
    val screenWidth: Int by lazy {
        ScreenUtils.getScreenWidth()
    }
    val screenHeight: Int by lazy {
        ScreenUtils.getScreenHeight()
    }

    // 控制模式：256 或 257
    var controlMode: Int = 256

    /**
     * A value of 10 leaves motion unchanged; the scale is 1 + (sensitivity - 10) / 10, so 15 gives
     * 1.5x and 5 gives 0.5x, 0 stops motion, and negatives reverse it.
     */
    var sensitivity = 10

    override fun dismissLoading() {

    }

    override fun initData() {
        // Ticks start at once, before the config is loaded, because the initial delay is 0 and
        // they run on the scheduler thread.
        startScheduler()
        // The !! throws NullPointerException when no current config row exists.
        currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao
            .getCurrentConnectConfig()!!
        gameRect = GameRect(0, 0, screenWidth, screenHeight)
        mouseMoveEvent = MouseMoveEvent(0f, 0f, 0f, 0f, 0f, 0f)
    }

    val currentCloudGame: SpareadGame by lazy {
        AppDatabase.getInstance().spareadGameDao().getSpareadGame()
    }

    fun getGame(): SpareadGame {
        return currentCloudGame
    }

    // 设置触摸事件监听器
    fun attachTouchView(viewTouch: View) {
        // The TouchListener is created but not stored here.
        TouchListener(viewTouch, onWebRTCGestureDetectorListener)
    }


    open fun setControlModeValue(mode: Int) {
        controlMode = mode
    }


    /**
     * Scales dx/dy by sensitivity, moves and clamps the cursor, then reports it. With sensitivity
     * 15, dx 10 becomes 15; with gameRect 100..1100 and cursorX 600, mode 256 gives relativeX 0.5.
     */
    fun cursorMovePosition(dx: Float, dy: Float, action: Int = 0, isPress: Boolean = false) {

        // 根据灵敏度调整滑动距离
        val adjustedDx = dx + (dx * ((sensitivity - 10) / 10f))
        val adjustedDy = dy + (dy * ((sensitivity - 10) / 10f))

        // 更新光标位置
        cursorX += adjustedDx
        cursorY += adjustedDy

        val left = gameRect.left
        val top = gameRect.top
        val right = gameRect.right
        val bottom = gameRect.bottom
        val gameRectWidth = right - left
        val gameRectHeight = bottom - top

        // 限制光标位置在游戏区域内
        cursorX = cursorX.coerceAtLeast(left.toFloat()).coerceAtMost(right.toFloat())
        // Clamps to the left and top edges first, then to the right and bottom edges.
        cursorY = cursorY.coerceAtLeast(top.toFloat()).coerceAtMost(bottom.toFloat())

        // Only the main-thread branch writes the new values into mouseMoveEvent.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mouseMoveEvent.x = cursorX
            mouseMoveEvent.y = cursorY
            mouseMoveEvent.dx = adjustedDx
            mouseMoveEvent.dy = adjustedDy

            when (controlMode) {
                256 -> {
                    // A zero-width or zero-height gameRect makes this float division give NaN or
                    // Infinity.
                    mouseMoveEvent.relativeX = (cursorX - left) / gameRectWidth
                    mouseMoveEvent.relativeY = (cursorY - top) / gameRectHeight
                }

                // In mode 257 the relative fields are zeroed; any other mode leaves them at their
                // previous values.
                257 -> {
                    mouseMoveEvent.relativeX = 0f
                    mouseMoveEvent.relativeY = 0f
                }
            }
            onMouseMove(mouseMoveEvent, action, isPress)
        } else {
            // This branch posts onMouseMove with whatever mouseMoveEvent already holds, and only
            // in mode 256.
            mActivity.runOnUiThread {
                if (controlMode == 256) {
                    onMouseMove(mouseMoveEvent, action, isPress)
                }
            }
        }
    }

    open fun onCursorChanged(dx: Float, dy: Float, action: Int, isPress: Boolean) {

    }

    open fun onMouseMove(mouseMoveEvent: MouseMoveEvent, action: Int, isPress: Boolean) {

    }

    open fun onCursorDragStart(normalizedX: Float, normalizedY: Float) {

    }

    open fun onCursorDragEnd(normalizedX: Float, normalizedY: Float) {

    }

    abstract fun onCursorMoveAbsolute(isPress: Boolean, normalizedX: Float, normalizedY: Float)

    abstract fun onCursorMoveRelative(isPress: Boolean, normalizedX: Float, normalizedY: Float)

    abstract fun onMouseButton(button: Int, pressed: Boolean)

    open fun onTouchReleased() {

    }

    fun resetCursorToCenter() {
        // Centres on gameRect, matching the 0.5, 0.5 reported to onCursorReset; before gameRect
        // is set it falls back to the screen centre.
        cursorX = if (::gameRect.isInitialized) (gameRect.left + gameRect.right) / 2f else screenWidth / 2f
        cursorY = if (::gameRect.isInitialized) (gameRect.top + gameRect.bottom) / 2f else screenHeight / 2f
        onCursorReset(0.5f, 0.5f)
    }

    open fun onCursorReset(x: Float, y: Float) {

    }

    /**
     * With no event, it sends the cursor's position normalised to gameRect. With an event, it
     * sends the touch point only when it lies inside gameRect; otherwise nothing is sent. In both
     * cases it goes through onCursorMoveAbsolute.
     */
    fun sendMouseLeft(isPressed: Boolean, e: MotionEvent? = null) {

        val left = gameRect.left.toFloat()
        val right = gameRect.right.toFloat()
        val top = gameRect.top.toFloat()
        val bottom = gameRect.bottom.toFloat()

        // 计算光标位置的归一化坐标
        val gameRectWidth = gameRect.right.minus(gameRect.left)
        val gameRectHeight = gameRect.bottom.minus(gameRect.top)

        if (e == null) {
            // Example: gameRect 0..1000 with cursorX 250 gives x 0.25.
            onCursorMoveAbsolute(isPressed, (cursorX - left) / gameRectWidth, (cursorY - top) / gameRectHeight)
        } else if (e.x >= left && e.x <= right && e.y >= top && e.y <= bottom) {
            onCursorMoveAbsolute(
                isPressed,
                (e.x - left) / (right - left),
                (e.y - top) / (bottom - top)
            )
        }
    }

    /**
     * Same path as sendMouseLeft, but it reports through onCursorMoveRelative.
     */
    fun sendMouseRight(isPressed: Boolean, e: MotionEvent? = null) {

        val left = gameRect.left.toFloat()
        val right = gameRect.right.toFloat()
        val top = gameRect.top.toFloat()
        val bottom = gameRect.bottom.toFloat()

        // 计算光标位置的归一化坐标
        val gameRectWidth = gameRect.right.minus(gameRect.left)
        val gameRectHeight = gameRect.bottom.minus(gameRect.top)

        if (e == null) {
            onCursorMoveRelative(isPressed, (cursorX - left) / gameRectWidth, (cursorY - top) / gameRectHeight)
        } else if (e.x >= left && e.x <= right && e.y >= top && e.y <= bottom) {
            onCursorMoveRelative(
                isPressed,
                (e.x - left) / (right - left),
                (e.y - top) / (bottom - top)
            )
        }
    }

    private val onWebRTCGestureDetectorListener = object : GestureListener {
        override fun onSingleTapUp(e: MotionEvent) {
            // Mode 256 presses and releases at the cursor, 10 ms apart. Mode 257 uses the tap
            // point instead, so a tap outside gameRect sends nothing. Other modes ignore taps.
            if (controlMode == 256) {
                lifecycleScope.launch {
                    sendMouseLeft(true)
                    delay(10L) // 10ms
                    sendMouseLeft(false)
                }
            } else if (controlMode == 257) {
                lifecycleScope.launch {
                    sendMouseRight(true, e)
                    delay(10L) // 10ms
                    sendMouseRight(false, e)
                }
            }
        }

        override fun onDoubleTapUp(e: MotionEvent) {
            // The two taps press at about 0 ms and 20 ms, and each is released 10 ms after its
            // press.
            lifecycleScope.launch {
                onSingleTapUp(e)
                delay(20L) // 20ms
                onSingleTapUp(e)
            }
        }

        override fun onLongPress(rightX: Int, rightY: Int) {
            // A zero move with action 1 re-sends the current cursor position as pressed.
            cursorMovePosition(0f, 0f, 1, true)
        }

        override fun onLongPressMove(rightX: Int, rightY: Int, pressed: Boolean) {
            // The press state is stored in ControlStateManager before the move is sent.
            ControlStateManager.getInstance().updatePressState(pressed)
            cursorMovePosition(rightX.toFloat(), rightY.toFloat(), 1, pressed)
        }

        override fun onMove(rightX: Int, rightY: Int) {
            cursorMovePosition(rightX.toFloat(), rightY.toFloat())
        }

        override fun onPoint2Click(
            motionEventPoint1: TouchTrack,
            motionEventPoint2: TouchTrack,
        ) {
            val x1 = motionEventPoint1.x
            val y1 = motionEventPoint1.y
            val x2 = motionEventPoint2.x
            val y2 = motionEventPoint2.y
            // The midpoint of the two fingers is the click point. It is not bounds-checked, so it
            // can normalise outside 0..1.
            val x = (x1 + x2) / 2f
            val y = (y1 + y2) / 2f
            val gameRectLeft = gameRect.left.toFloat()
            val gameRectRight = gameRect.right.toFloat()
            val gameRectTop = gameRect.top.toFloat()
            val gameRectBottom = gameRect.bottom.toFloat()
            // The coordinates are captured before launch, so a later gameRect change does not
            // alter this click.
            lifecycleScope.launch {
                onCursorMoveRelative(
                    true,
                    (x - gameRectLeft) / (gameRectRight - gameRectLeft),
                    (y - gameRectTop) / (gameRectBottom - gameRectTop)
                )
                delay(10L) // 10ms
                onCursorMoveRelative(
                    false,
                    (x - gameRectLeft) / (gameRectRight - gameRectLeft),
                    (y - gameRectTop) / (gameRectBottom - gameRectTop)
                )
            }
        }

        override fun onDragMove(rightX: Int, rightY: Int) {
            // Dragging always moves with action 1 and pressed set to true.
            cursorMovePosition(rightX.toFloat(), rightY.toFloat(), 1, true)
        }

        override fun onTouchEnd() {
            onTouchReleased()
        }

    }

    /**
     * Created together with the fragment. Ticks run on this pool's single thread, not the main
     * thread.
     */
    private var scheduler: ScheduledExecutorService? = Executors.newScheduledThreadPool(1)
    private fun startScheduler() {
        // Runs every minute until stopScheduler shuts the pool down.
        scheduler?.scheduleAtFixedRate({
            onScheduledTick()
        }, 0L, 1, TimeUnit.MINUTES)
    }

    abstract fun onScheduledTick()

    override fun showLoading(message: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the scheduler is null, so any later startScheduler call does nothing.
        stopScheduler()
    }

    private fun stopScheduler() {
        // shutdownNow cancels pending ticks and interrupts a tick that is running.
        scheduler?.shutdownNow()
        scheduler = null
    }

    open fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        // Acts only when at least one edge changes. For example, a new rect of 0, 0, 1920, 1080
        // logs, updates gameRect and recentres the cursor at 960, 540.
        if (gameRect.left != left
            || gameRect.top != top
            || gameRect.right != right
            || gameRect.bottom != bottom
        ) {
            LogUtils.i("setGameRect left: $left top: $top right: $right bottom: $bottom")
            gameRect.update(
                left,
                top,
                right,
                bottom
            )
            resetCursorToCenter()
        }
    }

}
