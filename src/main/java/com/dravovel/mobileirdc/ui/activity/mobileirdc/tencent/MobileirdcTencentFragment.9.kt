package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.channel.sdk.ChannelManager
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.RawEventBuilder
import com.dravovel.mobileirdc.app.utils.CardUtils
import com.dravovel.mobileirdc.app.utils.TimeFormatUtils
import com.dravovel.mobileirdc.data.common.CommonConfig
import com.dravovel.mobileirdc.data.common.UserStateUtil
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.entity.StateEvent
import com.dravovel.mobileirdc.ext.WindowHelper
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.dialog.ChangeKeyboardTransparencyDialog
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.JKeyListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleController
import com.tencent.tcgsdk.api.CursorType
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import com.tencent.tcgsdk.api.ScaleType
import kotlin.math.max
import kotlin.math.min

class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener, IPcTcgSdk.IRTCResult,
    IStatsListener,
    KeyboardController.Callback, VirtualHandleController.Callback, JKeyListener {
    private lateinit var tencentSdk: IPcTcgSdk
    private lateinit var gameView: TencentGameView
    private var gameId = 0
    private lateinit var contentLayout: ViewGroup
    private lateinit var noviceGuideStrategy: ViewGroup
    private lateinit var gameFooterView: View
    private lateinit var connectedForMoreThan30MinutesArea: View
    private lateinit var fullTextKeyboard: DLKeyboardView
    private lateinit var jKeyBoardView: JKeyBoardView
    private lateinit var handleLayout: View
    private lateinit var flJklayout: View
    private lateinit var keyEditingView: View
    private lateinit var bottomPanel: View
    private var virtualHandleController: VirtualHandleController? = null
    private var overlayFrame: FrameLayout? = null
    private var keyEditManager: KeyEditManager? = null
    private var pendingValue: Int? = null

    companion object {
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            val bundle = Bundle()
            bundle.putString("session", tencentRemoteSession)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Registers the observers for the view models and the event bus.
    @SuppressLint("SetTextI18n")
    fun observeViewModel() {
        LiveDataBus.observeBoolean(this, "button_L2_Key_Down") {
            (requireActivity() as MobileirdcTencentActivity).sendRawEventKeyOn()
        }
        LiveDataBus.observeBoolean(this, "button_L2_Key_Up") {
            (requireActivity() as MobileirdcTencentActivity).sendRawEventKeyOff()
        }
        LiveDataBus.observeBoolean(this, "button_r2_key_down") {
            (requireActivity() as MobileirdcTencentActivity).sendRawEventInputOn()
        }
        LiveDataBus.observeBoolean(this, "button_R2_Key_Up") {
            (requireActivity() as MobileirdcTencentActivity).sendRawEventInputOff()
        }
        cloudTencentViewModel.rawEvent.observe(viewLifecycleOwner, Observer {
            tencentSdk.sendRawEvent(it)
        })
        // The SDK instance must be assigned here before any rawEvent or connectSuccess handler
        // touches tencentSdk; it is lateinit and would throw if those fired first.
        cloudTencentViewModel.sdkInstance.observe(viewLifecycleOwner, Observer {
            tencentSdk = it
            tencentSdk.replace(gameView)
            // The session string comes from newInstance; a missing argument passes null to start.
            tencentSdk.start(arguments?.getString("session"))
            tencentSdk.registerHitInputBoxListener(this)
            tencentSdk.registerStatsListener(this)
        })
        // Runs once the cloud session is connected: sends the init message, applies stored fps and
        // quality, loads key layouts, and then picks the input mode from the saved per-game
        // record.
        cloudTencentViewModel.connectSuccess.observe(viewLifecycleOwner, Observer {
            val jsonValue = RawEventBuilder.initMessage()
            tencentSdk.sendRawEvent(jsonValue, this)
            val id = gameId
            jKeyBoardView.setGameId(id)
            setGameQuality(SPStaticUtils.getInt("fps", 30)
                , SPStaticUtils.getInt("picture_quality", 10000))

            jKeyBoardView.loadKeys()
            applyKeyboardConfig()
            applyOperationMode()
            // KeyEditManager needs keyboardController to be non-null at this point; the !! throws
            // otherwise.
            keyEditManager = KeyEditManager(
                requireContext(),
                childFragmentManager,
                viewLifecycleOwner,
                settingsViewModel,
                keyboardController!!,
                virtualHandleController
            )
            keyEditManager?.setEditingArea(keyEditingView.findViewById<FrameLayout>(com.dravovel.mobileirdc.R.id.view_key_editing_area))
            overlayFrame = keyEditingView.findViewById(com.jalvirel.game.R.id.view_key_editing_area)

            // Maps the stored cursor speed to a move sensitivity: values up to 10 scale down
            // linearly (10 -> 1.0, 5 -> 0.5), values above 10 step up by one per unit (11 -> 2.0,
            // 15 -> 6.0), and the result is clamped to 0.01..10.
            val cursorSpeed = CacheDoubleStaticUtils.getParcelable("mose_move_speed_int", CommonConfig.spName, 10)
            val sensitivity = if (cursorSpeed > 10) {
                cursorSpeed - 9f
            } else {
                cursorSpeed / 10f
            }
            // The clamp keeps a stored 0 or negative speed from producing zero or reversed
            // movement; a speed of 0 becomes 0.01.
            gameView.setMoveSensitivity(max(0.01f, min(10f, sensitivity)))
            jKeyBoardView.resetLayout()
            // The saved mode is looked up per game id, so each game restores its own keyboard or
            // handle choice.
            val keyboardData = AppDatabase.getInstance().keyboardModeDao()
                .findByGameId(id)
            if (keyboardData != null) {
                // 2305 键盘, 2306 虚拟手柄, 2307 键位配置
                when (keyboardData.keyboardMode) {
                    2305 -> {
                        // The keyboard mode only shows the on-screen keyboard when the game has a
                        // keyboard layout id; 0 means none and nothing is shown.
                        val keyBoardId = spareadGame2?.keyBoardId ?: 0
                        if (keyBoardId != 0
                        ) {
                            jKeyBoardView.showKeyboard()

                        }
                    }
                    2306 -> {
                        val sessionValue = session
                        // Virtual handle keys are loaded only for a non-empty session that is not
                        // the excluded one.
                        if (sessionValue.isNotEmpty() && sessionValue != "game-aqobhzgs") {
                            val handleJsonData = AssetJsonReader.read(
                                "virtualHandle.json",
                                requireContext()
                            )
                            if (!TextUtils.isEmpty(handleJsonData)) {
                                val data: List<JVkeyBean>? = GsonUtils.fromJson(handleJsonData, GsonUtils.getListType(
                                    JVkeyBean::class.java))
                                // The unchecked cast assumes the parsed JSON is a non-null mutable
                                // list; a null parse result throws here.
                                virtualHandleController?.loadKeys(12289, data as MutableList<JVkeyBean>)
                            }
                            // When the hide switch is on both panels stay hidden; otherwise the
                            // handle is shown and the keyboard layer stays hidden.
                            if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                                //不展示
                                handleLayout.visibility = View.GONE
                                flJklayout.visibility = View.GONE
                            } else {
                                //展示
                                handleLayout.visibility = View.VISIBLE
                                flJklayout.visibility = View.GONE
                            }
                        }
                    }
                    // Marks a pending 1793 request so restoreSettingsEvent applies the reloaded
                    // configuration as the panel session.
                    2307 -> {
                        pendingValue = 1793
                        settingsViewModel.reloadKeyboard()
                    }
                    else -> {}
                }
            } else {
                val keyBoardId = spareadGame2?.keyBoardId ?: 0
                if (keyBoardId != 0) {
                    AppDatabase.getInstance().keyboardModeDao()
                        .insert(CurrentlyKeyboardModeData(id, 2305, 1))
                    jKeyBoardView.showKeyboard()
                } else {
                    AppDatabase.getInstance().keyboardModeDao()
                        .insert(
                            CurrentlyKeyboardModeData(
                                id,
                                2306, 2
                            )
                        )
                    val handleJsonData = AssetJsonReader.read(
                        "virtualHandle.json",
                        requireContext()
                    )
                    if (!TextUtils.isEmpty(handleJsonData)) {
                        val data: List<JVkeyBean>? = GsonUtils.fromJson(handleJsonData, GsonUtils.getListType(
                            JVkeyBean::class.java))
                        virtualHandleController?.loadKeys(12289, data as MutableList<JVkeyBean>)
                    }
                    if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                        //不展示
                        handleLayout.visibility = View.GONE
                        flJklayout.visibility = View.GONE
                    } else {
                        //展示
                        handleLayout.visibility = View.VISIBLE
                        flJklayout.visibility = View.GONE
                    }
                }
            }
            val list = java.util.ArrayList<String>().apply {
                add("monitor timeout")
                add("monitor_time_count")
            }

            broadcastReceiver.register(requireActivity(), list)
            WindowHelper.instance.applyWindowStyle(javaClass, requireActivity().window)
            //鼠标是否展示
            val openCursor = SPStaticUtils.getBoolean("mouse_show", true)
            //输入设备操作模式
            val deviceOperationMode =
                SPStaticUtils.getInt("equipment_Operation_Mode", -1)
            val mouseModeSwitch =
                SPStaticUtils.getInt("mouse_mode_switch", 1)
            val sessionValue = session
            // The touch cursor type is only set when all of these hold; otherwise the SDK keeps
            // its current cursor.
            if (deviceOperationMode == 1 && sessionValue != "game-aqobhzgs"
                && sessionValue != "" && mouseModeSwitch == 1)
            {
                if (openCursor) {
                    setCursorType(CursorType.RELATIVE_TOUCH)
                } else {
                    setCursorType(CursorType.NO_CURSOR_TOUCH)
                }
            }
        })

        cloudTencentViewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as MobileirdcTencentActivity).exitGame()
            }
        })
        cloudTencentViewModel.virtualKeys.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                appViewModel.reasonEvent.value = StateEvent(3, 1)
            }
        })

        // The connected-area flag is reset before each update and cleared after the 30-minute
        // banner is handled, so the banner decision runs at most once per set of the flag.
        cloudTencentViewModel.useDetail.observe(viewLifecycleOwner, Observer {
            resetConnectedArea()
            if (it != null) {
                settingsViewModel.setUseDetail(it)
                // 1800 seconds is 30 minutes; the banner is shown only if pay entrance info has
                // loaded.
                if (it.timeValue > 1800L && isConnectedArea()) {
                    val payEntranceAppBean = payEntranceViewModel.payEntranceInfo.value
                    if (payEntranceAppBean == null) {
                        connectedForMoreThan30MinutesArea.visibility = View.GONE
                    } else {
                        connectedForMoreThan30MinutesArea.visibility = View.VISIBLE
                    }
                    setConnectedFlag(false)
                }
                setRemainingTime(it.timeValue)
                val containerId = gameId
                val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
                // Throws if no user row exists.
                val hasCard = CardUtils.hasGameCard(userInfo!!.card, containerId)
                // The coin countdown applies only to users with no free time, no VIP time left and
                // no card for this game.
                if (AppDatabase.getInstance()
                        .userInfoDao()
                        .getFirstUser().freeTime == 0L && it.vipResidueTime <= 0 && !hasCard
                ) {
                    val residueCoin = it.residueCoin
                    val usedCoin = it.usedCoin
                    val residueCyCoin = it.residueCyCoin
                    val usedCyCoin = it.usedCyCoin
                    // Each coin counts as 12 seconds: 5 + 5 coins give 120 seconds, i.e. 120000
                    // ms.
                    val sumTimerNum = (residueCoin + residueCyCoin) * 12
                    val sumTimer = sumTimerNum * 1000L
                    val userTime = TimeFormatUtils.convertMillis(sumTimer, 0)
                    if (userTime <= 0L && it.cardStatus <= 0) {
                        val minuteByMillis = TimeFormatUtils.convertMillis(sumTimer, 1)
                        val data = "minuteByMillis: " + minuteByMillis + "- userAfterTime:" + sumTimerNum +
                                (" residueCoin:" +
                                        residueCoin) + ("  residueCyCoin:" + residueCyCoin)
                        LogUtils.i(data)
                        // With 3 to 11 minutes left the keyboard panel switch is sent and the
                        // shown minutes are rounded up by one; 3 also matches here first, so the
                        // next branch only takes 0 to 2.
                        if (minuteByMillis in 3L..11L) {
                            sendKeyboardPanelSwitch()
                            setFreeTimeMillis(minuteByMillis + 1)
                        } else if (minuteByMillis in 0L..3L) {
                            if (sumTimerNum == 120) {
                                payEntranceViewModel.countdownSeconds.value
                            }
                            // Under 3 minutes a 120-second countdown starts and the recharge
                            // dialog opens.
                            payEntranceViewModel.countdownSeconds.value = 120L
                            showRechargeDialog()
                        }
                    }
                }
            }
        })
        appViewModel.reasonEvent.observe(viewLifecycleOwner, Observer {
            setPayEntrance(it)
        })
        appViewModel2.resetGameEvent.observe(viewLifecycleOwner, Observer {
            resetGameState()
        })
        appViewModel2.disconnectEvent.observe(viewLifecycleOwner, Observer {
            disconnectSession()
        })
        appViewModel2.dialogDismissEvent.observe(viewLifecycleOwner, Observer {
            getCurrentDialog()?.dismiss()
            onDialogDismissed()
        })
        appViewModel2.mouseSpeedEvent.observe(viewLifecycleOwner, Observer {
            // Same mapping as on connect, so a speed changed in settings yields the same
            // sensitivity the session started with.
            val sensitivity = if (it > 10) {
                it - 9f
            } else {
                it / 10f
            }
            gameView.setMoveSensitivity(max(0.01f, min(10f, sensitivity)))
        })
        appViewModel2.keyboardTransparencyEvent.observe(viewLifecycleOwner, Observer {
            getCurrentDialog()?.dismiss()
            val changeKeyboardTransparencyDialog = ChangeKeyboardTransparencyDialog()
            changeKeyboardTransparencyDialog.build(requireContext(),
                object : OnKeyboardTransparencyCallback {
                    override fun onPixelList(list: MutableList<KeyPixel>) {
                        // The chosen transparency is kept so later resets can compare against it;
                        // 2 restores the unadjusted video frame.
                        previousVideoTransparency = it

                        if (previousVideoTransparency == 2) {
                            recoverVideoFrameAdjust()
                        } else {
                            adjustVideoTransparency()
                        }
                        jKeyBoardView.updateKeyPixels(list)
                    }

                    override fun onOpenCloudControlSetting() {

                    }

                }).show()
        })
        // Type 1 removes from the keyboard layout; any other type removes from the virtual handle.
        appViewModel2.keyActionEvent.observe(viewLifecycleOwner, Observer {
            if (it.type == 1) {
                keyboardController?.removeKey(it.value)
            } else {
                virtualHandleController?.removeKey(it.value)
            }
        })
        appViewModel2.keyCollectEvent.observe(viewLifecycleOwner, Observer {
            if (it.isAdd) {
                settingsViewModel.addKey(it.key, it.value)
            } else {
                settingsViewModel.removeKey(it.key, it.value)
            }
        })
        appViewModel2.transparencyResetEvent.observe(viewLifecycleOwner, Observer {
            getCurrentDialog()?.dismiss()
            resetKeyboardTransparencyState()
        })
        appViewModel2.resetEvent.observe(viewLifecycleOwner, Observer {
            getCurrentDialog()?.dismiss()
            resetFlag()
            refreshMouseMode()
        })

        appViewModel2.fpsEvent.observe(viewLifecycleOwner, Observer {
            val pictureQuality = SPStaticUtils.getInt("picture_quality", 10000)
            LogUtils.d("settingsViewModel", "fps为:$it")
            setGameQuality(it, pictureQuality)
        })
        appViewModel2.bitrateEvent.observe(viewLifecycleOwner, Observer {
            val fps = SPStaticUtils.getInt("fps", 30)
            LogUtils.d("settingsViewModel", "码率为:$it")
            setGameQuality(fps, it)

        })
        //重置屏幕键盘
        appViewModel2.resetScreenKeyBoard.observe(viewLifecycleOwner, Observer {
            val channelUserId = ChannelManager.getInstance().userId
            val isLogin = UserStateUtil.isLogin(payEntranceViewModel.userInfo.value)
            // A channel user who is not logged in gets the channel tip instead of the keyboard
            // panel.
            if (!channelUserId.isNullOrEmpty() && !isLogin) {
                (activity as MobileirdcTencentActivity).showChannelTip()
            } else {
                openKeyboardPanel()
            }
        })
        LiveDataBus.observeString(this, "VirtualHandleKeyMessage") {
            sendEvent(it)
        }
        appViewModel2.screenSizeEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                2049 -> {
                    gameView.setScaleType(ScaleType.ASPECT_FIT)
                }
                2050 -> {
                    gameView.setScaleType(ScaleType.ASPECT_FILL)
                }
            }
            // The chosen scale value is stored even when it is neither 2049 nor 2050, in which
            // case the view scale is left unchanged.
            SPStaticUtils.put("key_screen_size_for_tencent", it)
        })
        operationSettingsViewModel.operationModeEvent.observe(viewLifecycleOwner, Observer {
            setOperationMode(it)
            // Switching to mode 1 forces mouse mode 2 and applies it right away.
            if (it == 1) {
                SPStaticUtils.put("mouse_mode_switch", 2)
                refreshMouseMode()
            }
            setKeyboardFlag(false)
        })
        appViewModel2.keyboardSelectEvent.observe(viewLifecycleOwner, Observer {
            fullTextKeyboard.hideKeyboard()
            // The selected status is remembered so the reload result is routed in
            // restoreSettingsEvent.
            pendingValue = it.status
            setKeyboardHeight(it.height)
            settingsViewModel.reloadKeyboard()
        })
        appViewModel2.restoreSettingsEvent.observe(viewLifecycleOwner, Observer {
            val card = settingsViewModel.keyboardConfig.value
            // No configuration after a reload falls back to the keyboard layer; a pending 1793 or
            // 1794 request is then cleared with a null session.
            if (card == null) {
                getCurrentDialog()?.dismiss()
                flJklayout.visibility = View.VISIBLE
                handleLayout.visibility = View.GONE
                val statusResult = pendingValue
                if (statusResult == 1793 || statusResult == 1794){
                    setPendingSession(null)
                }
            } else {
                val statusResult = pendingValue
                // 1793 applies the configuration as the active panel and honours its mouse mode;
                // 1794 only stores it as pending.
                if (statusResult == 1793) {
                    setPanelSession(card)
                    val isMouseModel = card.mouseMode
                    if (isMouseModel != null && isMouseModel == 2) {
                        SPStaticUtils.put(
                            "mouse_mode_switch",
                            2
                        )
                        refreshMouseMode()
                    }
                    setKeyboardFlag(false)
                } else if (statusResult == 1794) {
                    setPendingSession(card)
                }
            }
        })

        appViewModel2.hideWindowEvent.observe(viewLifecycleOwner, Observer {
            pendingValue = 1793
            settingsViewModel.reloadKeyboard()
        })
        appViewModel2.closeWindowEvent.observe(viewLifecycleOwner, Observer {
            pendingValue = 1793
            settingsViewModel.reloadKeyboard()
        })
        appViewModel2.payEntranceSelectEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {
                    setPanelState(settingsViewModel.firstPayEntrance.getValue())
                }
                2 -> {
                    setPanelState(settingsViewModel.secondPayEntrance.getValue())
                }
                3 -> {
                    setPanelState(settingsViewModel.thirdPayEntrance.getValue())
                }
                4 -> {
                    setPanelState(settingsViewModel.fourthPayEntrance.getValue())
                }
                5 -> {
                    setPanelState(settingsViewModel.fifthPayEntrance.getValue())
                }
                6 -> {
                    setPanelState(settingsViewModel.sixthPayEntrance.getValue())
                }
                7 -> {
                    setPanelState(settingsViewModel.seventhPayEntrance.getValue())
                }
                8 -> {
                    setPanelState(settingsViewModel.eighthPayEntrance.getValue())
                }
                9 -> {
                    setPanelState(settingsViewModel.ninthPayEntrance.getValue())
                }
                10 -> {
                    setPanelState(settingsViewModel.tenthPayEntrance.getValue())
                }
                11 -> {
                    setPanelState(settingsViewModel.eleventhPayEntrance.getValue())
                }
                else -> {}
            }
        })
        appViewModel2.keyboardModeEvent.observe(viewLifecycleOwner, Observer {
            val keyboardData = AppDatabase.getInstance().keyboardModeDao()
                .findByGameId(gameId)

            // Throws if the game has no saved mode record.
            when (keyboardData!!.keyboardMode) {
                2305 -> {
                    setOperationMode(0)
                }
                2306 -> {
                    setOperationMode(1)
                }
                2307 -> {
                    val value = settingsViewModel.keyboardConfig.value
                    if (value != null) {
                        setPanelSession(value)
                    }
                }
            }
        })
        appViewModel2.operationWindowEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {
                    showKeyboardPanel()
                }
                2 -> {
                    showHandlePanel()
                }
                3 -> {
                    val value = settingsViewModel.keyboardConfig.value
                    if (value != null) {
                        setPendingSession(value)
                    }
                }
                // Entering key editing clears the current keys so the editor starts from an empty
                // layout, and the keyboard layer is made visible for it.
                4 -> {
                    //执行键位编辑功能
                    KeyboardController.setEditMode(true)
                    keyEditManager?.showEditor(0)
                    SPStaticUtils.put("key_board_status", true)
                    handleLayout.visibility = View.GONE
                    flJklayout.visibility = View.VISIBLE

                    keyboardController?.setKeys(ArrayList())

                }
            }
        })

        LiveDataBus.observeBoolean(this, "reset_default_keyboard") {
            val keyboardData = AppDatabase.getInstance().keyboardModeDao()
                .findByGameId(gameId)
            // Resetting to the default layout only applies in keyboard mode for games with a
            // layout id, and uses the current game view size.
            if (keyboardData?.keyboardMode == 2305 && (spareadGame2?.keyBoardId ?: 0) != 0) {
                jKeyBoardView.resetKeys(
                    gameView.width,
                    gameView.height,
                    true
                )
                jKeyBoardView.visibility = View.VISIBLE
            }
        }
        LiveDataBus.observeBoolean(this, "refresh_lock_view") {
            // When the lock view is released the keyboard becomes visible again, under the same
            // keyboard-mode and layout-id conditions.
            if (!it) {
                if ((spareadGame2?.keyBoardId ?: 0) != 0) {
                    val keyboardData = AppDatabase.getInstance().keyboardModeDao()
                        .findByGameId(gameId)
                    if (keyboardData?.keyboardMode == 2305) {
                        jKeyBoardView.visibility = View.VISIBLE
                    }
                }
            }
        }
        appViewModel2.toggleEvent.observe(viewLifecycleOwner) {
            if (it) {
                enableOperation()
            } else {
                disableOperation()
            }
        }
        //显示隐藏鼠标
        LiveDataBus.observeBoolean(this, "show_or_hide_mouse") {
        }
    }
}
