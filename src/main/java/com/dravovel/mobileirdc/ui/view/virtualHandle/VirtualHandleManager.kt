/*
 * Turns a list of JVkeyBean layout entries into touchable virtual gamepad controls and forwards
 * their touch events to the remote side. It also builds an editable copy of the same layout and
 * saves it back as JSON. Geometry is stored as percentages of the activity size, converted to
 * pixels on load and back to percentages on save. Input travels one of two ways, chosen by a
 * source value of 12289: per-key press and release messages set on the view model's handle
 * message, or one combined state packet of button bit flags, two triggers and two thumb sticks,
 * rebuilt and sent on every change. setViewModel must run before any input arrives, and release
 * resets held state and cancels pending repeat tasks.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.view.indices
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.view.jview.HandleView

/**
 * isClodPc is read only by saveCustomHandleView, where it picks which HandleOperationListener
 * callback receives the saved JSON.
 */
class VirtualHandleManager(
    private val isClodPc: Boolean
) {
    /**
     * isKeyEditing lives in the companion, so it is one flag shared by every manager instance in
     * the process; isEdit and setHandleEditing simply read and write it.
     */
    companion object {
        /**
         * 是否处于按键编辑状态
         */
        var isKeyEditing = false

        fun isEdit() = isKeyEditing

        fun setHandleEditing(editing: Boolean) {
            isKeyEditing = editing
        }

        /**
         * State values for directionState entries. DOWN means the direction is held and a press
         * must be sent. UP means it was just let go and a release must be sent. DEFAULT means
         * addDirection sends nothing for it.
         */
        const val DIRECTION_DEFAULT = 1
        const val DIRECTION_DOWN = 2
        const val DIRECTION_UP = 3
    }

    //方向键状态
    private val directionState = ArrayMap<Int, Int>()
    /**
     * Codes of the buttons currently held in packet mode. addButtons and removeButton keep it free
     * of duplicates, and getVirtualHandleJsonObject ORs every entry into the button flags.
     */
    private val virtualHandleButtonsList = ArrayList<Int>()
    /**
     * Direction codes (1, 2, 4, 8) for the current D-pad position in packet mode. addDirection
     * clears it on each change, so it holds at most two codes: one vertical and one horizontal.
     */
    private val virtualHandleDirectionButtonsList = ArrayList<Int>()
    /**
     * Runs the continuous-fire tasks. It starts as the main-thread handler from ThreadUtils, so
     * every ContinuousRunnable, including its 20 ms sleep, runs on the main thread.
     */
    private var mHandler = ThreadUtils.getMainHandler()
    /**
     * Maps a continuous key's view key code to its running ContinuousRunnable, so the task can be
     * removed on the unlatching tap or in release.
     */
    private var handlerMap = hashMapOf<Int, ContinuousRunnable>()
    /**
     * Holds the most recently created ContinuousRunnable; onDown assigns it and then immediately
     * posts it and stores it in handlerMap.
     */
    private lateinit var runnable: ContinuousRunnable

    /**
     * 长按 用于SCAN_CODE对应的整型
     */
    private val longPressMap = android.util.ArrayMap<Int?, View>()
    /**
     * Must be set through setViewModel before any key, stick or pad event arrives. Every send path
     * dereferences it, and reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsViewModel: SettingsViewModel

    //注意 这里手柄左右扳机键是0-255的范围
    @Volatile
    private var rightTrigger = 0

    @Volatile
    private var leftTrigger = 0

    //注意 摇杆为(左右X、Y轴)
    @Volatile
    private var thumbLX = 0

    /**
     * The thumb axes hold the scaled stick position from onMove: 32767 or -32767 at the edges of
     * the stick's range, with positive Y meaning up. They are reset to 0 when the stick is let go.
     */
    @Volatile
    private var thumbLY = 0

    @Volatile
    private var thumbRX = 0

    @Volatile
    private var thumbRY = 0

    // 来源为 12289 时逐个发送按键消息，否则合并为手柄状态包发送
    var source = 0

    /**
     * Repeat-fire task for one continuous key. Each run presses the key, holds it for 20 ms,
     * releases it and reposts itself, so the key keeps firing until its callbacks are removed from
     * mHandler.
     */
    inner class ContinuousRunnable(
        private val roundView: HandleButtonView,
        private val scanCode: Int,
    ) : Runnable {
        override fun run() {
            try {
                addButtons(scanCode)
                // Delay before the next run, chosen so that hold plus wait make one period. A
                // frequency of 1 gives 1 * 1000 - 20 = 980 ms after the 20 ms hold, which is one
                // press every 1000 ms.
                val i = ((roundView.getContinuousFrequency() * 1000) - 20).toLong()
                // Keeps the key down for 20 ms between the press message and the release message.
                Thread.sleep(20L)
                removeButton(scanCode)
                // Reposting is the last step, so if an earlier step throws, the empty catch
                // swallows the exception and the repeat chain stops.
                mHandler.postDelayed(this, i)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Releases one button. In per-key mode (the source field equals 12289) it posts a release
     * message every time. Otherwise it resends the packet only if the code was held, so a release
     * for a code that is not held sends nothing.
     */
    private fun removeButton(keyCode: Int) {
        if (source == 12289) {
            settingsViewModel.getHandleMessage()
                .setValue(WebSocketMessages.buildTencentGamePadKeyMessage(keyCode, false))
        } else {
            if (virtualHandleButtonsList.contains(keyCode)) {
                virtualHandleButtonsList.remove(keyCode)
                getVirtualHandleJsonObject()
            }
        }
    }

    /**
     * Presses one button and mirrors removeButton. In packet mode a code that is already held is
     * not added twice, so a repeated press sends no new packet.
     */
    private fun addButtons(keyCode: Int) {
        if (source == 12289) {
            settingsViewModel.getHandleMessage()
                .setValue(WebSocketMessages.buildTencentGamePadKeyMessage(keyCode, true))
        } else {
            if (!virtualHandleButtonsList.contains(keyCode)) {
                virtualHandleButtonsList.add(keyCode)
                getVirtualHandleJsonObject()
            }
        }
    }

    /**
     * Applies a new D-pad position. In per-key mode, directionState keeps one entry per direction
     * code: every DOWN entry is first marked UP, the new position marks its codes DOWN, and a
     * press is sent for each DOWN entry and a release for each UP one. For example, UP sets 1 to
     * DOWN and sends press 1; a following RIGHT turns 1 to UP and 8 to DOWN and sends release 1
     * and press 8. In packet mode the direction list is rebuilt and one packet is sent.
     */
    private fun addDirection(direction: HandleDirectionalPadView.Direction) {
        for (entry in directionState) {
            val state = entry.value
            if (state == DIRECTION_DOWN) {
                directionState[entry.key] = DIRECTION_UP
            }
        }
        // The list is cleared in both modes. DIRECTION_CENTER, or any other direction that matches
        // no branch, therefore leaves no direction bits, and the next packet reports the pad as
        // centred.
        virtualHandleDirectionButtonsList.clear()
        when (direction) {
            HandleDirectionalPadView.Direction.DIRECTION_UP -> {
                if (source == 12289) {
                    directionState[1] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(1)
                }

            }

            HandleDirectionalPadView.Direction.DIRECTION_LEFT -> {
                if (source == 12289) {
                    directionState[4] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(4)
                }

            }

            HandleDirectionalPadView.Direction.DIRECTION_RIGHT -> {
                if (source == 12289) {
                    directionState[8] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(8)
                }

            }

            HandleDirectionalPadView.Direction.DIRECTION_DOWN -> {
                if (source == 12289) {
                    directionState[2] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(2)
                }

            }

            // Diagonals hold two codes at once. In packet mode they OR into one value; up plus
            // left gives 1 | 4 = 5.
            HandleDirectionalPadView.Direction.DIRECTION_UP_LEFT -> {
                if (source == 12289) {
                    directionState[1] = DIRECTION_DOWN
                    directionState[4] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(1)
                    virtualHandleDirectionButtonsList.add(4)
                }
            }

            HandleDirectionalPadView.Direction.DIRECTION_UP_RIGHT -> {
                if (source == 12289) {
                    directionState[1] = DIRECTION_DOWN
                    directionState[8] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(1)
                    virtualHandleDirectionButtonsList.add(8)
                }
            }

            HandleDirectionalPadView.Direction.DIRECTION_DOWN_LEFT -> {
                if (source == 12289) {
                    directionState[2] = DIRECTION_DOWN
                    directionState[4] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(2)
                    virtualHandleDirectionButtonsList.add(4)
                }

            }

            HandleDirectionalPadView.Direction.DIRECTION_DOWN_RIGHT -> {
                if (source == 12289) {
                    directionState[2] = DIRECTION_DOWN
                    directionState[8] = DIRECTION_DOWN
                } else {
                    virtualHandleDirectionButtonsList.add(2)
                    virtualHandleDirectionButtonsList.add(8)
                }
            }

            else -> {}
        }
        if (source == 12289) {
            // Entries are never removed here. An UP entry stays UP, and its release is sent again
            // on every later call until a later position marks that code DOWN.
            for (entry in directionState) {
                val state = entry.value
                if (state == DIRECTION_DOWN) {
                    settingsViewModel.getHandleMessage()
                        .setValue(WebSocketMessages.buildTencentGamePadKeyMessage(entry.key, true))
                } else if (state == DIRECTION_UP) {
                    settingsViewModel.getHandleMessage()
                        .setValue(WebSocketMessages.buildTencentGamePadKeyMessage(entry.key, false))
                }
            }
        } else {
            // Packet mode: the button list, direction list, triggers and thumbs are combined and
            // sent together.
            getVirtualHandleJsonObject()
        }
    }

    //设置按钮
    private fun doKeyUp(touchSource: Int, keyCode: Int, view: HandleButtonView) {

        // Handles a button release. The scan code comes from WebSocketMessages.mapScanCode in
        // per-key mode and from getScanCodeForCloudComputing otherwise. onDown makes the same
        // choice, so press and release refer to the same code.
        val scanCode = if (touchSource == 12289) {
            WebSocketMessages.mapScanCode(keyCode)
        } else {
            getScanCodeForCloudComputing(keyCode)
        }

        // Long-press keys toggle. The first release only latches pressDown and returns, leaving
        // the key held and drawn as pressed. onDown ignores the next touch while the key is
        // latched, and the release of that touch falls through here to send the real release.
        if (view.isLongPress()) {
            if (!view.isPressDown()) {
                view.setPressDown(true)
                return
            } else {
                view.setPressDown(false)

                if (longPressMap.containsKey(scanCode!!)) {

                    longPressMap.remove(scanCode)
                }
            }
        }

        // Continuous keys latch the same way. The first release leaves the repeat task running.
        // The second release removes the task stored under keyCode in handlerMap from mHandler,
        // and the key is then released below.
        if (view.isContinuous()) {
            LogUtils.i("roundView.isPressDown: ${view.isPressDown()}")
            if (!view.isPressDown()) {
                view.setPressDown(true)
                return
            } else {
                view.setPressDown(false)

                val continuousRunnable = handlerMap[keyCode]
                if (continuousRunnable != null) {
                    mHandler.removeCallbacks(continuousRunnable)
                    if (handlerMap.containsKey(scanCode!!)) {
                        handlerMap.remove(scanCode)
                    }
                }
            }
        }
        // Restores the idle drawable on every release that is not latching, including the trigger
        // keys that never reach the else branch.
        view.background = view.keyDefaultDrawable

        // Matches on the raw key code, not the scan code, so 33 and 31 never go through
        // removeButton. In packet mode, 33 resets the left trigger to 0 and 31 resets the right
        // trigger. In per-key mode an event-bus string is posted instead, and subscribers must
        // match these exact strings, including their case.
        when (keyCode) {
            //扳机左
            33 -> {
                if (touchSource == 12289) {
                    EventBusManager.postBoolean("button_R2_Key_Up")
                } else {
                    addLeftTrigger(0)
                }
            }
            //扳机右
            31 -> {
                if (touchSource == 12289) {
                    EventBusManager.postBoolean("button_L2_Key_Up")
                } else {
                    addRightTrigger(0)
                }
            }

            else -> {
                view.background = view.keyDefaultDrawable
                // Any other key releases its mapped code, which also clears that code's bit from
                // the next packet.
                removeButton(scanCode!!)
            }
        }
    }

    /**
     * 虚拟手柄View
     * @param mActivityWidth Activity 宽度
     * @param mActivityHeight Activity 高度
     * @param source 数据来源
     */
    @SuppressLint("RtlHardcoded")
    fun initHandle(
        mActivityWidth: Int,
        mActivityHeight: Int,
        mActivity: Activity,
        keyList: List<JVkeyBean>,
        source: Int,
    ): Pair<HandleView, ViewGroup> {
        // Full-size root for play mode, sized to the activity width and height passed in.
        val handleView = HandleView(mActivity)
        handleView.layoutParams =
            RelativeLayout.LayoutParams(mActivityWidth, mActivityHeight)
        // The container is inflated with handleView only as its layout parent and is not attached.
        // Both views come back in the Pair, and the caller must attach them.
        val mContentView =
            LayoutInflater.from(mActivity).inflate(R.layout.layout_vkey_custom, handleView, false)
        val containerView = mContentView as ViewGroup
        // An entry whose key type matches no branch produces no view and is left out of the
        // layout.
        keyList.forEach { item ->
            val layoutParams: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            // Stored values are percentages: on a 2000 px wide activity, a leftMargin of 5 becomes
            // 100 px.
            layoutParams.leftMargin = (mActivityWidth * (item.getLeftMargin() / 100f)).toInt()
            layoutParams.topMargin = (mActivityHeight * (item.getTopMargin() / 100f)).toInt()
            layoutParams.width = (mActivityWidth * (item.getWidth() / 100f)).toInt()
            // Height is scaled by the activity width, not its height, matching
            // saveCustomHandleView. An entry with width 10 and height 10 is 200 x 200 px on a 2000
            // px wide activity, whatever the activity height.
            layoutParams.height = (mActivityWidth * (item.getHeight() / 100f)).toInt()

            // Types 1, 4, 5 and 6 are push buttons, type 2 is a thumb stick and type 3 is a D-pad.
            when (item.getKeyType()) {
                1, 5, 6, 4 -> {
                    val roundView = HandleButtonView(mActivity)
                    roundView.setKeyCode(item.getScanCode())
                    roundView.setKeyType(item.getKeyType())
                    roundView.setMCanTouchMove(false)
                    roundView.setRockType(item.getRockType())
                    roundView.setKeyboardDescription(item.getKeyboardDescription())
                    roundView.setFling(item.isFling())
                    roundView.setSize(item.getSize())
                    roundView.setContinuous(item.isContinuous())
                    roundView.setLongPress(item.isLongPress())
                    roundView.setContinuousFrequency(item.getContinuousFrequency())
                    roundView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                    // The nested when fills these drawables. Types 1 and 4 share the rocker
                    // images; types 5 and 6 get their own images plus right-aligned text with 10
                    // dp of right padding.
                    var defaultDrawable: Drawable? = null
                    var pressDrawable: Drawable? = null
                    when (item.getKeyType()) {
                        1 -> {

                            defaultDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_default)
                            pressDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_press)
                        }


                        5 -> {

                            defaultDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_select,
                                )
                            pressDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_select_press
                                )
                            roundView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            roundView.setPadding(
                                0, 0,
                                ConvertUtils.dp2px(10f), 0
                            )

                        }

                        6 -> {
                            defaultDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_start,
                                )
                            pressDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_start_press
                                )
                            roundView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            roundView.setPadding(
                                0, 0,
                                ConvertUtils.dp2px(10f), 0
                            )
                        }
                        4 ->{
                            defaultDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_default)
                            pressDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_press)
                        }
                    }

                    // The listener closes over initHandle's source parameter, not the source field
                    // that addButtons, removeButton and addDirection read; the two are set
                    // separately.
                    roundView.virtualHandleKeyViewListener = (object :
                        HandleButtonView.VirtualHandleKeyViewListener {
                        // Press handler, and the order of checks matters. A latched long-press or
                        // continuous key ignores the touch, so only its release in doKeyUp
                        // unlatches it. Continuous keys then return before trigger handling and
                        // vibration, leaving all sending to the repeat task.
                        override fun onDown(keyCode: Int) {
                            if (roundView.isLongPress()) {
                                if (roundView.isPressDown()) {
                                    //如果已经是长按模式，再按则抬起
                                    return
                                }
                            }

                            if (roundView.isContinuous()) {
                                if (roundView.isPressDown()) {
                                    //如果已经是连发模式，再按则抬起
                                    return
                                }
                            }

                            roundView.background = roundView.keyPressDrawable

                            // Same scan-code choice as doKeyUp.
                            val scanCode = if (source == 12289) {
                                WebSocketMessages.mapScanCode(keyCode)
                            } else {
                                getScanCodeForCloudComputing(keyCode)
                            }

                            //连发模式
                            if (roundView.isContinuous()) {
                                runnable =
                                    ContinuousRunnable(
                                        roundView = roundView,
                                        scanCode!!,
                                    )
                                if (mHandler == null) {
                                    mHandler = Handler()
                                }
                                // The first repeat fires 100 ms after the touch, and each run then
                                // reschedules itself.
                                mHandler.postDelayed(runnable, 100)
                                // Each continuous key keeps its own runnable in the map, so any
                                // latched key can be cancelled through it. A runnable already
                                // stored for this key is cancelled first.
                                handlerMap.remove(roundView.getKeyCode())?.let { mHandler.removeCallbacks(it) }

                                LogUtils.i("map put roundView.keyCode: ${roundView.getKeyCode()}")
                                handlerMap[roundView.getKeyCode()] = runnable
                                // Returning here skips the press below; the repeat task sends the
                                // presses.
                                return
                            }

                            // Long-press keys are recorded by scan code, and doKeyUp removes the
                            // entry on the unlatching release.
                            if (roundView.isLongPress()) {
                                //长按模式
                                longPressMap[scanCode] = roundView
                            }

                            // Triggers are matched on the raw key code. In packet mode, 31 sets
                            // the right trigger and 33 the left trigger to the full 255; in
                            // per-key mode they post event-bus strings instead. Every other key is
                            // pressed by scan code.
                            when (keyCode) {
                                //扳机右
                                31 -> {
                                    if (source == 12289) {
                                        EventBusManager.postBoolean(
                                            "button_L2_Key_Down"
                                        )
                                    } else {
                                        addRightTrigger(255)
                                    }
                                }

                                //扳机左
                                33 -> {
                                    if (source == 12289) {
                                        EventBusManager.postBoolean(
                                            "button_r2_key_down"
                                        )
                                    } else {
                                        addLeftTrigger(255)
                                    }
                                }

                                else -> {
                                    roundView.background = roundView.keyPressDrawable
                                    addButtons(scanCode!!)
                                }
                            }

                            // Vibration is on unless the vibration_switch preference has been
                            // stored as false.
                            if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                                VibrateUtils.vibrate(50)
                            }
                        }

                        // Release goes through doKeyUp with the same source and view, so it sees
                        // the latch state stored on the view.
                        override fun onUp(keyCode: Int) {
                            LogUtils.i("onUp: $keyCode")
                            doKeyUp(source, keyCode, roundView)
                        }

                    })
                    // A button is added only when both drawables loaded, because
                    // ContextCompat.getDrawable can return null. If either is null, the entry is
                    // skipped.
                    if (defaultDrawable != null && pressDrawable != null) {
                        roundView.keyDefaultDrawable = defaultDrawable
                        roundView.keyPressDrawable = pressDrawable
                        roundView.layoutParams = layoutParams
                        containerView.addView(roundView)
                    }

                }
                //字母摇杆
                2 -> {
                    // rockType 0 makes this the left stick and any other value makes it the right
                    // stick, which decides which axis pair its moves update.
                    val rockerView = HandleStickView(mActivity)
                    rockerView.setKeyCode(item.getScanCode())
                    rockerView.setFling(item.isFling())
                    rockerView.setContinuous(item.isContinuous())
                    rockerView.setMCanTouchMove(false)
                    rockerView.setContinuousFrequency(item.getContinuousFrequency())
                    rockerView.setKeyType(item.getKeyType())
                    rockerView.setLongPress(item.isLongPress())
                    rockerView.setRockerRadius(item.getSize())
                    rockerView.setSize(item.getSize())
                    rockerView.setRockType(item.getRockType())
                    // lastRockerX and lastRockerY belong to this listener instance, so each stick
                    // suppresses its own repeated values.
                    rockerView.setOnShakeListener(object : HandleStickView.OnShakeListener {
                        private var lastRockerX = 0
                        private var lastRockerY = 0

                        // When the stick is let go, it sends a centred 0, 0 for its own side and
                        // then clears the last-sent values.
                        override fun onFinish(directionMode: HandleStickView.DirectionMode) {
                            if (source == 12289) {
                                if (directionMode == HandleStickView.DirectionMode.R) {
                                    settingsViewModel.getHandleMessage()
                                        .setValue(WebSocketMessages.buildTencentAxisRightMessage(0, 0))
                                } else {
                                    settingsViewModel.getHandleMessage()
                                        .setValue(WebSocketMessages.buildTencentAxisLeftMessage(0, 0))
                                }
                            } else {
                                if (directionMode == HandleStickView.DirectionMode.R) {
                                    addRightThumb(0, 0)
                                } else {
                                    addLeftThumb(0, 0)
                                }
                            }

                            lastRockerX = 0
                            lastRockerY = 0
                        }

                        // A new touch resets the last-sent values, so the first move that differs
                        // from 0, 0 is sent.
                        override fun onStart(x: Int, y: Int, directionMode: HandleStickView.DirectionMode) {
                            lastRockerX = 0
                            lastRockerY = 0
                            if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                                VibrateUtils.vibrate(50)
                            }
                        }

                        /**
                         * @param x 轴坐标
                         * @param y 轴坐标
                         * @param maxX X 轴最大值
                         * @param maxY Y 轴最大值
                         * @param minX X 轴最小值
                         * @param minY Y 轴最小值
                         */
                        override fun onMove(
                            x: Int,
                            y: Int,
                            maxX: Int,
                            maxY: Int,
                            minX: Int,
                            minY: Int,
                            directionMode: HandleStickView.DirectionMode,
                        ) {
                            // Maps the touch position to a signed axis value around the centre of
                            // the range. With minX 0 and maxX 200 the centre is 100, and x = 150
                            // gives 50 * 32767 / 100 = 16383 by integer division. x = 200 gives
                            // 32767 and x = 0 gives -32767.
                            val centerX = minX + (maxX - minX) / 2
                            val centerY = minY + (maxY - minY) / 2
                            val rockerX = (x - centerX) * 32767 / (maxX - centerX)
                            // Y is negated because screen Y grows downward. With the same bounds,
                            // y = 50 gives -(-50) * 32767 / 100 = 16383, so pushing up yields a
                            // positive value. maxY - centerY is zero when maxY - minY is below 2,
                            // and the integer division then throws.
                            val rockerY =
                                -(y - centerY) * 32767 / (maxY - centerY)

                            // Only changed positions are sent, so a resting finger produces no
                            // further messages.
                            if (lastRockerX != rockerX || lastRockerY != rockerY
                            ) {
                                if (source == 12289) {
                                    if (directionMode == HandleStickView.DirectionMode.R) {
                                        settingsViewModel.getHandleMessage()
                                            .setValue(
                                                WebSocketMessages.buildTencentAxisRightMessage(
                                                    rockerX,
                                                    rockerY
                                                )
                                            )
                                    } else {
                                        settingsViewModel.getHandleMessage()
                                            .setValue(
                                                WebSocketMessages.buildTencentAxisLeftMessage(
                                                    rockerX,
                                                    rockerY
                                                )
                                            )
                                    }
                                } else {
                                    if (directionMode == HandleStickView.DirectionMode.R) {
                                        addRightThumb(rockerX, rockerY)
                                    } else {
                                        addLeftThumb(rockerX, rockerY)
                                    }
                                }

                                lastRockerX = rockerX
                                lastRockerY = rockerY
                            }
                        }

                    })

                    // Both branches load the same images; only the direction mode differs.
                    if (item.getRockType() == 0) {
                        rockerView.setAreaImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                        )
                        rockerView.setRockerImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                        )
                        rockerView.setDirectionMode(HandleStickView.DirectionMode.L)
                    } else {
                        rockerView.setAreaImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                        )
                        rockerView.setRockerImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                        )
                        rockerView.setDirectionMode(HandleStickView.DirectionMode.R)
                    }
                    rockerView.layoutParams = layoutParams
                    containerView.addView(rockerView)

                }
                //方向键
                3 -> {
                    // D-pad: positions go through addDirection, and onFinish releases whatever is
                    // still held.
                    val directionView = HandleDirectionalPadView(mActivity)
                    directionView.setKeyCode(item.getScanCode())
                    directionView.setKeyType(item.getKeyType())
                    directionView.setRockType(item.getRockType())
                    directionView.setMCanTouchMove(false)
                    directionView.setSize(item.getSize())
                    directionView.setFling(item.isFling())
                    directionView.setLongPress(item.isLongPress())
                    directionView.setContinuous(item.isContinuous())
                    directionView.setContinuousFrequency(item.getContinuousFrequency())
                    directionView.layoutParams = layoutParams
                    directionView.setOnShakeListener(object :
                        HandleDirectionalPadView.PadShakeListener {
                        override fun onStart() {

                        }

                        // Fires on each new direction, and addDirection works out what to press
                        // and what to release.
                        override fun onDirection(direction: HandleDirectionalPadView.Direction) {
                            if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                                VibrateUtils.vibrate(50)
                            }
                            addDirection(direction)
                        }

                        override fun onFinish() {
                            // Per-key mode: sends a release for each DOWN direction and resets
                            // that entry to DEFAULT. UP entries are left as they are.
                            if (source == 12289) {
                                for (entry in directionState) {
                                    val state = entry.value
                                    if (state == DIRECTION_DOWN) {
                                        settingsViewModel.getHandleMessage()
                                            .setValue(
                                                WebSocketMessages.buildTencentGamePadKeyMessage(
                                                    entry.key,
                                                    false
                                                )
                                            )
                                        directionState[entry.key] = DIRECTION_DEFAULT
                                    }
                                }
                            } else {
                                // Packet mode: the centre position clears the direction list and
                                // sends a packet without direction bits.
                                addDirection(HandleDirectionalPadView.Direction.DIRECTION_CENTER)
                            }
                        }

                    })
                    containerView.addView(directionView)
                }

            }


        }
        // The container is returned separately from handleView, and the caller attaches it.
        return Pair(handleView, containerView)
    }

    /**
     * 初始化虚拟手柄编辑View
     * @param mActivityWidth Activity 宽度
     * @param mActivityHeight Activity 高度
     * @param customContainer 按键容器
     */
    fun initHandleEditView(
        keyList: List<JVkeyBean>,
        mActivityWidth: Int,
        mActivityHeight: Int,
        customContainer: FrameLayout,
        mActivity: Activity,
        onCusKeyViewClickListener: OnSingleHandleCustomizationListener,
    ) {

        // Builds the edit-mode copy of the layout in customContainer, using the same geometry
        // rules as initHandle. Views here are movable, get the click listener and have no input
        // listener, so nothing is sent while editing. Views are added in keyList order, which
        // saveCustomHandleView later reads back as child order.
        for (index in 0 until keyList.size) {
            val item = keyList[index]
            val layoutParams: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

            layoutParams.leftMargin = (mActivityWidth * (item.getLeftMargin() / 100f)).toInt()
            layoutParams.topMargin = (mActivityHeight * (item.getTopMargin() / 100f)).toInt()
            layoutParams.width = (mActivityWidth * (item.getWidth() / 100f)).toInt()
            layoutParams.height = (mActivityWidth * (item.getHeight() / 100f)).toInt()

            when (item.getKeyType()) {
                1, 5, 6, 4 -> {
                    val roundView = HandleButtonView(mActivity)
                    roundView.setKeyCode(item.getScanCode())
                    roundView.setKeyType(item.getKeyType())
                    roundView.setRockType(item.getRockType())
                    roundView.setMCanTouchMove(true)
                    roundView.setKeyboardDescription(item.getKeyboardDescription())
                    roundView.setFling(item.isFling())
                    roundView.setLongPress(item.isLongPress())
                    roundView.setSize(item.getSize())
                    roundView.setContinuous(item.isContinuous())
                    roundView.setContinuousFrequency(item.getContinuousFrequency())
                    roundView.setOnCusKeyViewClickListener(onCusKeyViewClickListener)
                    roundView.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_50_white
                        )
                    )
                    // The edit index is the current time plus the entry index, so views created in
                    // one call get distinct values.
                    roundView.setEditIndex(System.currentTimeMillis() + index)
                    var defaultDrawable: Drawable? = null
                    var pressDrawable: Drawable? = null
                    when (item.getKeyType()) {
                        1 -> {
                            defaultDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_default)
                            pressDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_press)
                        }

                        5 -> {
                            defaultDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_select,
                                )
                            pressDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_select_press
                                )
                            roundView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            roundView.setPadding(
                                0, 0,
                                ConvertUtils.dp2px(10f), 0
                            )

                        }

                        6 -> {
                            defaultDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_start,
                                )
                            pressDrawable =
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.mipmap.img_virtual_handle_button_start_press
                                )
                            roundView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            roundView.setPadding(
                                0, 0,
                                ConvertUtils.dp2px(10f), 0
                            )
                        }
                        4 ->{
                            defaultDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_default)
                            pressDrawable =
                                ContextCompat.getDrawable(mActivity, R.mipmap.img_handle_rocker_press)
                        }
                    }

                    if (defaultDrawable != null && pressDrawable != null) {
                        roundView.keyDefaultDrawable = defaultDrawable
                        roundView.keyPressDrawable = pressDrawable
                        roundView.layoutParams = layoutParams
                        customContainer.addView(roundView)
                    }


                }
                //字母摇杆
                2 -> {
                    val rockerView = HandleStickView(mActivity)
                    rockerView.setKeyCode(item.getScanCode())
                    rockerView.setFling(item.isFling())
                    rockerView.setMCanTouchMove(true)
                    rockerView.setContinuous(item.isContinuous())
                    rockerView.setLongPress(item.isLongPress())
                    rockerView.setSize(item.getSize())
                    rockerView.setContinuousFrequency(item.getContinuousFrequency())
                    rockerView.setKeyType(item.getKeyType())
                    rockerView.setEditIndex(System.currentTimeMillis() + index)
                    rockerView.setOnCusKeyViewClickListener(onCusKeyViewClickListener)
                    rockerView.setRockType(item.getRockType())

                    // Unlike initHandle, rockType 0 calls no setDirectionMode here, so that stick
                    // keeps the view's own default mode.
                    if (item.getRockType() == 0) {
                        rockerView.setRockerRadius(item.getSize())
                        rockerView.setAreaImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                        )
                        rockerView.setRockerImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                        )
                    } else {
                        rockerView.setRockerRadius(item.getSize())
                        rockerView.setAreaImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                        )
                        rockerView.setRockerImage(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                        )
                        rockerView.setDirectionMode(HandleStickView.DirectionMode.R)
                    }

                    rockerView.layoutParams = layoutParams
                    customContainer.addView(rockerView)
                }
                //方向键
                3 -> {
                    // Edit-mode D-pad: the same settings as in play mode, with the click listener
                    // attached and no pad listener.
                    val directionView = HandleDirectionalPadView(mActivity)
                    directionView.setOnCusKeyViewClickListener(onCusKeyViewClickListener)
                    directionView.setKeyCode(item.getScanCode())
                    directionView.setKeyType(item.getKeyType())
                    directionView.setMCanTouchMove(true)
                    directionView.setSize(item.getSize())
                    directionView.setLongPress(item.isLongPress())
                    directionView.setRockType( item.getRockType())
                    directionView.setFling(item.isFling())
                    directionView.setContinuous(item.isContinuous())
                    directionView.setContinuousFrequency(item.getContinuousFrequency())
                    directionView.setEditIndex(System.currentTimeMillis() + index)
                    directionView.layoutParams = layoutParams
                    customContainer.addView(directionView)
                }
            }
        }
    }


    /**
     * Clears held buttons, sets triggers and axes to zero and cancels all repeat tasks. It sends
     * no packet, and directionState, the direction list and longPressMap keep their contents.
     */
    fun release() {
        virtualHandleButtonsList.clear()
        rightTrigger = 0
        leftTrigger = 0
        thumbLX = 0
        thumbLY = 0
        thumbRX = 0
        thumbRY = 0
        handlerMap.clear()
        // removeCallbacksAndMessages(null) drops every callback and message queued through
        // mHandler, not only ContinuousRunnable instances.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Clears the selected state of every direct child of a previously tapped key and re-enables
     * the key; a view that is not a ViewGroup only has isEnabled set.
     */
    fun releaseLastClickView(mLastClickVKeyConsImageView: View) {
        if (mLastClickVKeyConsImageView is ViewGroup) {
            for (indexI in mLastClickVKeyConsImageView.indices) {
                val vChild = mLastClickVKeyConsImageView.getChildAt(indexI)
                vChild.isSelected = false
            }
        }
        mLastClickVKeyConsImageView.isEnabled = true
    }

    /**
     * 输出自定义后的虚拟按键映射
     * @param mActivityWidth   Activity 宽度
     * @param mActivityHeight  Activity 高度
     */
    fun saveCustomHandleView(
        handleOperationListener: HandleOperationListener,
        customContainer: FrameLayout,
        mActivityWidth: Int,
        mActivityHeight: Int,
    ) {

        // Serializes the edited layout. Each child of customContainer becomes a JVkeyBean, with
        // its position and size converted back to percentages, which inverts the mapping in
        // initHandle. An empty container returns without calling the listener.
        val size = customContainer.childCount
        if (size == 0) return

        val customKeyArr = ArrayList<JVkeyBean>()
        for (index in 0 until size) {
            val vHanlde = customContainer.getChildAt(index)
            // The cast requires every child to be a CustomHandleKeyView; any other child throws
            // ClassCastException.
            val customKeyView = vHanlde as CustomHandleKeyView
            val jVkeyBean = JVkeyBean()
            //按键生成百分比并存储
            jVkeyBean.setLeftMargin(customKeyView.getLeft() * 1.0f / mActivityWidth * 100f)
            jVkeyBean.setTopMargin(customKeyView.getTop() * 1.0f / mActivityHeight * 100f)
            jVkeyBean.setWidth(customKeyView.getWidth() * 1.0f / mActivityWidth * 100f)
            // Height is divided by the activity width, which inverts initHandle's height formula.
            jVkeyBean.setHeight(customKeyView.getHeight() * 1.0f / mActivityWidth * 100f)
            jVkeyBean.setScanCode(customKeyView.getKeyCode())
            jVkeyBean.setRockType(customKeyView.getRockType())
            jVkeyBean.setKeyType(customKeyView.getKeyType())
            jVkeyBean.setSize(customKeyView.getSize())
            jVkeyBean.setLongPress(customKeyView.isLongPress())
            jVkeyBean.setFling(customKeyView.isFling())
            jVkeyBean.setContinuous(customKeyView.isContinuous())
            jVkeyBean.setContinuousFrequency(customKeyView.getContinuousFrequency())

            // An empty description is not copied, so the bean keeps its own default.
            if (!TextUtils.isEmpty(customKeyView.getKeyboardDescription())) {
                jVkeyBean.setKeyboardDescription(customKeyView.getKeyboardDescription())
            }
            customKeyArr.add(jVkeyBean)
        }
        // The TypeToken gives Gson the element type of the list.
        val customKeyJson: String = Gson().toJson(
            customKeyArr,
            object :
                TypeToken<List<JVkeyBean>>() {}.type
        )
        //保存并更新
        if (isClodPc) {
            // isClodPc picks which callback stores the JSON.
            handleOperationListener.onSaveCloudPcHandle(customKeyJson)
        } else {
            handleOperationListener.onSaveHandle(customKeyJson)
        }
    }

    /**
     * 设置最近一次点击框的按键信息
     * @param tvSize: TextView 尺寸大小提示
     * @param keyView: View 按键控件
     * @param: width 宽度
     * @param: height 高度
     * @param: settingSize 设置的大小
     */
    fun setKeySize(
        tvSize: TextView,
        keyView: AppCompatTextView,
        width: Int,
        height: Int,
        settingSize: Int,
    ) {
        // Resizes the selected key from a base width and height. Both branches of every if reduce
        // to base * (0.5 + settingSize / 10): 3 gives 0.8, 5 gives 1.0 and 8 gives 1.3, so a 100
        // px base at size 8 becomes 130 px.
        tvSize.text = "$settingSize"
        // The layout params are changed in place and reassigned at the end, so the view requests a
        // new layout.
        val layoutParams = keyView.layoutParams as FrameLayout.LayoutParams
        if (keyView is HandleButtonView) {
            val roundView = keyView as HandleButtonView
            // Types 5 and 6 get one third of the scaled height; a 90 px base height at size 5
            // becomes 30 px tall.
            if (roundView.getKeyType() == 6
                || roundView.getKeyType() == 5
            ) {
                if (settingSize < 4) {
                    layoutParams.width = (width - width * (0.5f - settingSize / 10f))
                        .toInt()
                    layoutParams.height =
                        ((height - height * (0.5f - settingSize / 10f)).toInt()) / 3
                } else {
                    layoutParams.width = (width + width * (settingSize / 10f - 0.5f))
                        .toInt()
                    layoutParams.height =
                        ((height + height * (settingSize / 10f - 0.5f)).toInt()) / 3
                }
            } else {
                if (settingSize < 4) {
                    layoutParams.width = (width - width * (0.5f - settingSize / 10f))
                        .toInt()
                    layoutParams.height =
                        (height - height * (0.5f - settingSize / 10f)).toInt()
                } else {
                    layoutParams.width = (width + width * (settingSize / 10f - 0.5f))
                        .toInt()
                    layoutParams.height =
                        (height + height * (settingSize / 10f - 0.5f)).toInt()
                }
            }
        } else if (keyView is HandleStickView) {
            if (settingSize < 4) {
                layoutParams.width = (width - width * (0.5f - settingSize / 10f))
                    .toInt()
                layoutParams.height =
                    (height - height * (0.5f - settingSize / 10f)).toInt()
            } else {
                layoutParams.width = (width + width * (settingSize / 10f - 0.5f))
                    .toInt()
                layoutParams.height =
                    (height + height * (settingSize / 10f - 0.5f)).toInt()
            }
            // Sticks also receive settingSize as their rocker radius value.
            keyView.setRockerRadius(settingSize)
        } else {
            if (settingSize < 4) {
                layoutParams.width = (width - width * (0.5f - settingSize / 10f))
                    .toInt()
                layoutParams.height =
                    (height - height * (0.5f - settingSize / 10f)).toInt()
            } else {
                layoutParams.width = (width + width * (settingSize / 10f - 0.5f))
                    .toInt()
                layoutParams.height =
                    (height + height * (settingSize / 10f - 0.5f)).toInt()
            }
        }
        keyView.layoutParams = layoutParams
    }

    fun setViewModel(settingsViewModel: SettingsViewModel) {
        this.settingsViewModel = settingsViewModel
    }

    /**
     * Each of these setters stores its value and immediately sends a full packet, so every stick
     * move or trigger change goes out together with all the other current values.
     */
    fun addLeftThumb(x: Int, y: Int) {
        this.thumbLX = x
        this.thumbLY = y
        getVirtualHandleJsonObject()
    }

    fun addRightTrigger(trigger: Int) {
        this.rightTrigger = trigger
        getVirtualHandleJsonObject()
    }

    fun addRightThumb(x: Int, y: Int) {
        this.thumbRX = x
        this.thumbRY = y
        getVirtualHandleJsonObject()
    }


    fun addLeftTrigger(trigger: Int) {
        this.leftTrigger = trigger
        getVirtualHandleJsonObject()
    }

    @Synchronized
    private fun getVirtualHandleJsonObject(buttonCode: Int = 0) {

        // Every caller here uses the default buttonCode of 0, so the flags start empty.
        var vkeyFlags: Int = buttonCode
        for (vkey in virtualHandleButtonsList) {
            vkeyFlags = vkeyFlags.or(vkey)
        }

        // Direction codes share the same flag value: with no buttons held and the pad at up-right,
        // the flags are 1 | 8 = 9.
        for (vkey in virtualHandleDirectionButtonsList) {
            vkeyFlags = vkeyFlags.or(vkey)
        }

        val gamePacket = WebSocketMessages.buildGamePadControlMessage(
            vkeyFlags,
            rightTrigger,
            leftTrigger,
            thumbLX,
            thumbLY,
            thumbRX,
            thumbRY
        )

        // Sends through sendHandleData, whereas per-key mode sets the handle message value
        // instead.
        settingsViewModel.sendHandleData(gamePacket)

    }

    /**
     * 云电脑手柄数据适配
     * @param scanCode: Int 键值
     */
    fun getScanCodeForCloudComputing(scanCode: Int): Int {
        // Maps the layout's cloud-PC key codes to XInput button constants. Any code not listed
        // returns -1, including the trigger codes 31 and 33, which the trigger branches handle by
        // raw code.
        val defaultValue = -1

        return when (scanCode) {
            20 -> WebSocketMessages.XINPUT_GAMEPAD_RIGHT_THUMB
            21 -> WebSocketMessages.XINPUT_GAMEPAD_LEFT_THUMB
            22 -> WebSocketMessages.XINPUT_GAMEPAD_X
            23 -> WebSocketMessages.XINPUT_GAMEPAD_Y
            24 -> WebSocketMessages.XINPUT_GAMEPAD_B
            25 -> WebSocketMessages.XINPUT_GAMEPAD_A
            30 -> WebSocketMessages.XINPUT_GAMEPAD_LEFT_SHOULDER
            32 -> WebSocketMessages.XINPUT_GAMEPAD_RIGHT_SHOULDER
            27 -> WebSocketMessages.XINPUT_GAMEPAD_BACK
            26 -> WebSocketMessages.XINPUT_GAMEPAD_START
            else -> defaultValue
        }
    }
}
