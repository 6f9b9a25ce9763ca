/*
 * Drives one streamed game session through the WhaleCloud engine and turns the user's touch, key
 * and gamepad input into engine calls. lazyLoadData binds the video surface and initializes the
 * SDK; the SDK's success callback either starts or reconnects the session with gameStatusListener,
 * whose events feed loading progress, stream stats, cursor images and stop reasons into
 * KaoPuActivityViewModel. When that view model reports the game started, initViews builds the
 * KeyboardController, VirtualHandleView and KeyEditManager and sends the saved cursor, scale,
 * archive and keyboard settings. Key, rocker, mouse, web and gamepad input from those overlays all
 * end in sendKeyEvent, the shared tMouse or the shared tController, which forward to the engine.
 * createObserver wires the LiveData and event-bus channels, and SPStaticUtils and
 * CacheDoubleStaticUtils keys such as keyboard_config, hand_key_config, equipment_Operation_Mode
 * and mouse_mode_switch carry the shared state between these paths.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.hardware.input.InputManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.briteto.jyengine.JyFeedBackEvent
import com.briteto.jyengine.JyGameStatusListener
import com.briteto.jyengine.JySurfaceView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.handle.GameHandleManage
import com.briteto.jyengine.input.tController
import com.briteto.jyengine.input.tMouse
import com.bumptech.glide.Glide
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.base.MouseMoveEvent
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByTencent
import com.dravovel.mobileirdc.app.utils.KeyIconResolver
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.dao.CurrentlyKeyboardModeDao
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.app.utils.observe as observeData
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.entity.StateEvent
import com.dravovel.mobileirdc.data.model.entity.KeyboardStateEvent
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ext.randomInts
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpMenuBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.AssetReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.MouseSpeedSettingDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.dravovel.mobileirdc.ui.dialog.TooLongNotControlLandscapeDialog
import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyEventListener
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.CursorInputAdapter
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleState
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleCallback
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.TOP_BOTTOM
import com.timmy.customlayout.shape_rectangle
import com.umeng.socialize.UMShareAPI
import keyconfig.KeyConfigResult
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import org.json.JSONException
import org.json.JSONObject
import popup.OnSelectListener
import keyboard.KeyboardStatusResponse.Data.UserCloudGameKeyboardStatus
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * KaoPu SDK 变体的控制 Fragment
 *
 * Game-streaming screen that routes view-model, event-bus and socket events to the keyboard, mouse
 * and virtual gamepad overlays and to the remote session.
 */
class MobileirdcKaoPuFragment :
    BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener,
    GameInputListener {

    /**
     * The three factory functions each build a bare instance with no arguments; getKeyboardView
     * hands out the private controller, which stays null until initViews has run setupListeners.
     */
    companion object {
        fun create2(): MobileirdcKaoPuFragment = MobileirdcKaoPuFragment()

        fun newInstance(): MobileirdcKaoPuFragment = MobileirdcKaoPuFragment()

        fun create(): MobileirdcKaoPuFragment = MobileirdcKaoPuFragment()

        fun getKeyboardView(fragment: MobileirdcKaoPuFragment): KeyboardController? = fragment.keyboardController
    }

    /**
     * Running total from the previous QoS report. onGameQos subtracts it from the new total so
     * bytesDelta is the bytes received between two reports; for example, totals of 5000 and then
     * 8000 give a delta of 3000.
     */
    private var lastBytesReceived = 0L
    private var bytesDelta = 0L
    /**
     * Created in setupListeners and null before that, so every use goes through ?. except the
     * KeyEditManager constructor in initViews, which asserts it with !!.
     */
    private var keyboardController: KeyboardController? = null
    /**
     * Created in initVirtualHandle and null before it; every loadKeys, removeKey and getHandleKeys
     * call on it is skipped while it is null.
     */
    private var virtualHandleView: VirtualHandleView? = null
    private var keyEditManager: KeyEditManager? = null
    private var statusFlag = false
    @Volatile
    private var isRunning = false
    private var counter = 0
    /**
     * Set in initView; registerInputCallbacks and onDestroyView both depend on it, so neither may
     * run before initView.
     */
    private lateinit var inputManager: InputManager
    private var flagState = false
    /**
     * Countdown behind the remaining-duration bar. startCountDown builds it only while it is null,
     * so later use-detail reports do not restart a running countdown until cancelCountDown2 clears
     * it.
     */
    private var walletComponent: WalletComponent? = null
    /**
     * Countdown behind the insufficient-balance lock view; showBalanceLockView builds it once, and
     * cancelCountDown cancels it and sets it back to null.
     */
    private var extraWalletComponent: WalletComponent? = null
    private var lastTime = 0L
    private var countValue = 0
    private var operationSettingsDialog: OperationSettingsDialog? = null
    // number of 53100 events received from the SDK
    private var inputMode = 0

    val simpleName: String? = MobileirdcKaoPuFragment::class.simpleName

    private val appDatabase by lazy { AppDatabase.getInstance() }
    private val activityViewModel: KaoPuActivityViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val keyboardViewModel: KeyboardViewModel by activityViewModels()
    private val mobileirdcViewModel: MobileirdcViewModel by activityViewModels()

    /**
     * One mouse packet object that every mouse path reuses; each path rewrites xPercent, yPercent
     * and both offsets before calling sendMouse.
     */
    private val mouse = tMouse()
    /**
     * Last cursor image bytes from feedback event 6. initViews falls back to the bundled cursor
     * drawable only while this is still empty.
     */
    private var cursorData: ByteArray = ByteArray(0)
    /**
     * Gamepad state reused by applyGamepadStatus, which overwrites all seven stick, trigger and
     * button fields from each JSON body before sending.
     */
    private val controller = tController(0)
    private var storedValue: Int? = 0
    private var previousValue: Int? = 0
    /**
     * Latch for the over-30-minute pay banner. The first use detail with timeValue above 1800 sets
     * the banner's visibility and clears this flag, so later reports never change the banner
     * again.
     */
    private var enabled = true

    /**
     * Runs on every layout pass of fullTextKeyboard. onVirtualHandleVisibilityChanged compares
     * against the visibility kept in the view's tag, so only real visibility changes have an
     * effect. It is added in initView and removed in onDestroyView.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
        ViewTreeObserver.OnGlobalLayoutListener { onVirtualHandleVisibilityChanged() }
    private var currentText = ""
    /**
     * Passes the video surface's new bounds to updateGameRect, which hands them to the engine as
     * left, top, width and height.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener {
            v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        updateGameRect(left, top, right, bottom)
    }

    /**
     * Listener passed to both start and reconPlayGame. Engine callbacks arrive here and become log
     * events, progress-bar steps and view-model state. onGameStarting switches to the UI thread
     * before it touches views, while onGameBegin calls updateSliderProgress directly.
     */
    private val gameStatusListener = object : JyGameStatusListener {
        override fun onGameBegin() {
            logEvent("KPY_SDK_LOADING", 1, hashMapOf("state" to "game_begin"))
            LogUtils.i("$simpleName onGameBegin")
            updateSliderProgress(66)
        }

        override fun onGameQos(mapStatus: MutableMap<String, String>) {
            if (mapStatus.isEmpty()) return
            // A missing or non-numeric bytesReceived counts as 0 instead of throwing out of the
            // callback.
            val currentBytes = runCatching { mapStatus["bytesReceived"]?.toLong() ?: 0L }.getOrDefault(0L)
            bytesDelta = currentBytes - lastBytesReceived
            lastBytesReceived = currentBytes
            val fps = mapStatus["FrameRateOutput"] ?: "0"
            val rtt = mapStatus["Rtt"] ?: "0"
            // fps and rtt stay strings as the engine sends them, with "0" when absent; the whole
            // map also goes to setRemoteInfo for display elsewhere.
            activityViewModel.updateStats(fps, rtt, bytesDelta)
            activityViewModel.setRemoteInfo(mapStatus)
        }

        override fun onGameFeedBack(event: JyFeedBackEvent) {
            // Event 6 carries a cursor image, 4 and 7 are swallowed, 8 is only logged, 13 reports
            // a popup window, and any other id is logged with its number.
            when (event.eventID) {
                6 -> {
                    decodeBackgroundImage(event.cursorIcon, event.x_offset.toByte(), event.y_offset.toByte())
                }
                4 -> {
                    // ignored
                }
                7 -> {
                    // ignored
                }
                8 -> {
                    LogUtils.i("onGameFeedBack JyFeedBackEvent.EVENT_INPUT")
                }
                13 -> {
                    LogUtils.i(
                        "onGameFeedBack JyFeedBackEvent.EVENT_WIN_POPUP: ${event.winName} winPath: ${event.winPath}"
                    )
                    // Only a popup whose window name equals this exact title sends the stored
                    // account. The send waits 2 seconds on the UI thread and is skipped for
                    // reconnected sessions, so it runs only on a fresh start.
                    if (event.winName == "Steam 登录") {
                        ThreadUtils.runOnUiThreadDelayed({
                            if (!currentConnectConfig.isReconnect) {
                                sendAssistantAccount()
                            }
                        }, 2000)
                    }
                }
                else -> LogUtils.i("onGameFeedBack eventID: ${event.eventID}")
            }
        }

        override fun onError(code: Int, errorMessage: String) {
            logEvent(
                "KPY_SDK_LOADING",
                1,
                hashMapOf("state" to "on_error", "error_code" to code, "error_message" to errorMessage)
            )
            LogUtils.i("onError errorCode: $code errorMessage: $errorMessage")
            // Only 88888 records a stop reason; every error, including that one, is still logged
            // with its code and message.
            if (code == 88888) {
                activityViewModel.setStopGameEvent("event_game_start_failed")
            }
        }

        override fun onForwardMsgFromGs(msg: String) {
            LogUtils.i("onForwardMsgFromGs msg: $msg")
        }

        override fun onGameStarting() {
            logEvent("KPY_SDK_LOADING", 1, hashMapOf("state" to "game_starting"))
            LogUtils.i("$simpleName onGameStarting")
            mActivity.runOnUiThread {
                updateSliderProgress(33)
            }
        }

        override fun onGameStop() {
            // Reads the reason set earlier by whichever path asked for the stop, such as get-off,
            // the online check or a hangup code, and falls back to "unKnow" when none was set.
            val stopGameEvent = activityViewModel.getStopGameEvent().value ?: "unKnow"
            logEvent("KPY_SDK_LOADING", 1, hashMapOf("state" to "game_stop", "stopGameEvent" to stopGameEvent))
            LogUtils.i("$simpleName onGameStop")
            // setConnected(true) is also called when SDK initialization fails, so both paths end
            // in the same connected state.
            activityViewModel.setConnected(true)
        }

        override fun onEvent(livecode: Int, msg: String) {
            // The counter goes up before logging, so the logged event_rtc_data_count includes the
            // current event; the first 53100 logs 1.
            if (livecode == 53100) {
                inputMode += 1
                logEvent(
                    "KPY_SDK_LOADING",
                    1,
                    hashMapOf("state" to "on_event", "event_code" to livecode, "event_message" to msg, "event_rtc_data_count" to inputMode)
                )
            } else {
                logEvent(
                    "KPY_SDK_LOADING",
                    1,
                    hashMapOf("state" to "on_event", "event_code" to livecode, "event_message" to msg)
                )
            }
            LogUtils.i("onEvent code: $livecode msg: $msg")
            // Called after logging for every code; codes that handleHangupCode does not list have
            // no effect there.
            handleHangupCode(livecode, msg)
        }
    }

    /**
     * Copy of whichever layout was on screen when the mod keyboard opened; refreshKeyboardList
     * puts it back according to counterB.
     */
    private var keyList = ArrayList<JVkeyBean>()

    // Fields that only the other parts of this class use
    private var lastClickTime: Long = 0L
    private var lastKeyTime: Long = 0L
    private var isKeyboardVisible = false
    @Volatile
    private var isProcessing = false
    private var retryCount = 0
    private var isFirstLayout = false

    // Index of the last 1.5 hour play period that was reminded
    private var lastOnlineReminderPeriod: Long = 0L
    private var currentKeyboardMode = 0
    private var keyboardWidth: Int? = null
    private var keyboardHeight: Int? = null
    /**
     * Set only by saveKeyboardConfig, together with counterA; because it is lateinit, reading it
     * before the first save throws.
     */
    private lateinit var gamepadEventText: String
    private var lastActiveTime = 0L
    private var counterA = 0
    private var animationPlayed = false
    // 1 = keys taken from the keyboard view, 2 = keys taken from the virtual handle
    private var counterB = 0
    lateinit var viewCache: Map<Int, View>
    private var layoutRequestCode: Int? = null
    private var isInitialized: Boolean = false
    private var frameCount: Int = 0
    private var pendingCode: Int? = null
    private var statusCode: Int? = null
    private var lastMessage: String = ""


    /**
     * Presses and releases F8 on the remote machine
     */
    private fun clickF8() {
        // Launched in lifecycleScope so the 50 ms pause between down (1) and up (0) suspends the
        // coroutine instead of blocking the UI thread.
        lifecycleScope.launch {
            sendKeyEvent(119, 1)
            delay(50L)
            sendKeyEvent(119, 0)
        }
    }

    /**
     * Sends the stream quality matching the saved resolution and frame rate
     */
    private fun syncVideoQuality() {
        // Defaults are 30 fps and resolution index 0 when nothing is saved; getConfigWidth and
        // getConfigHeight turn the index into pixel sizes.
        val fps = SPStaticUtils.getInt("fps", 30)
        val resolution = SPStaticUtils.getInt("resolution", 0)
        val width = mobileirdcViewModel.getConfigWidth(resolution)
        val height = mobileirdcViewModel.getConfigHeight(resolution)
        var qualityCommand = ""
        // Only 1280x720 and 1920x1080 at exactly 30 or 60 fps build a message. Any other size or
        // rate leaves qualityCommand empty, and nothing is sent. All four branches pass the stored
        // picture_quality, which defaults to 10000.
        if (width == 1280 && height == 720) {
            if (fps == 30) {
                qualityCommand = WebSocketMessages.buildChangeBitrateDynamicMessage(width, height, fps, SPStaticUtils.getInt("picture_quality", 10000), 0)
            } else if (fps == 60) {
                qualityCommand = WebSocketMessages.buildChangeBitrateDynamicMessage(width, height, fps, SPStaticUtils.getInt("picture_quality", 10000), 0)
            }
        } else if (width == 1920 && height == 1080) {
            if (fps == 30) {
                qualityCommand = WebSocketMessages.buildChangeBitrateDynamicMessage(width, height, fps, SPStaticUtils.getInt("picture_quality", 10000), 0)
            } else if (fps == 60) {
                qualityCommand = WebSocketMessages.buildChangeBitrateDynamicMessage(width, height, fps, SPStaticUtils.getInt("picture_quality", 10000), 0)
            }
        }
        if (qualityCommand.isNotEmpty()) {
            // Uses socket channel 2, the same channel that sendStandbyTime and configureArchive
            // use.
            MobileirdcWebSocketManage.getInstance().sendMessage(2, qualityCommand)
        }
    }

    /**
     * Shows the long play reminder once every 1.5 hours of play
     */
    private fun checkUserOnline(onlineSeconds: Long) {
        // period counts whole 5400-second blocks played, and the dialog appears each time that
        // count changes: 5400 s gives 1 and 10800 s gives 2. Because the field starts at 0,
        // nothing appears during the first 5399 seconds.
        val period = onlineSeconds / 5400L
        if (lastOnlineReminderPeriod != period) {
            lastOnlineReminderPeriod = period
            val hourSeconds: Long = 3600
            // Worked through: 5400 s gives hours 1 and a remainder of 1800 s, so tenths is 5 and
            // the text shows 1.5. 10800 s gives hours 3 and tenths 0, so the decimal part is
            // dropped and the text shows a whole 3.
            val hours = onlineSeconds / hourSeconds
            // first decimal place of the played hours
            val tenths = ((onlineSeconds - hourSeconds * hours) / 60.0f / 60.0f * 10).toInt()
            val message = "\u60a8\u5df2\u7d2f\u8ba1\u7545\u73a9" +
                (if (tenths == 0) "$hours\u5c0f\u65f6" else "$hours.$tenths\u5c0f\u65f6") +
                "\uff0c\u8bf7\u6ce8\u610f\u4f11\u606f\u300260\u79d2\u540e\u81ea\u52a8\u4e3a\u4f60\u4e0b\u673a\uff0c\u70b9\u786e\u5b9a\u7ee7\u7eed\u7545\u73a9\u3002"
            // The first lambda records the stop reason and stops the engine session; the second
            // lambda is empty, so leaving the dialog that way keeps the session running.
            TooLongNotControlLandscapeDialog.show(mActivity, {
                LogUtils.i("longTimeOnlineCheck")
                activityViewModel.setStopGameEvent("event_check_User_Online")
                WhaleCloud.getInstance().stopGame("checkUserOnline")
            }, {})
        }
    }

    /**
     * The value from the fpsChange bus is not used; syncVideoQuality reads fps and resolution
     * again from SPStaticUtils.
     */
    private fun onResolutionChanged(value: Int) {
        syncVideoQuality()
    }

    /**
     * The flag from show_or_hide_mouse is not used; updateMouseVisibility reads mouse_show and the
     * two mode keys again.
     */
    private fun onKeyboardModeChanged(changed: Boolean) {
        updateMouseVisibility()
    }

    private fun onGamepadControlEvent(gamePadControlEvent: String) {
        applyGamepadStatus(gamePadControlEvent)
    }

    /**
     * Applies a received key configuration, or restores the saved keyboard mode of the getGame()
     */
    private fun onKeyConfigReceived(event: KeyConfigResult.Data.Item?) {
        // Removes the startup progress overlay and shows the handle container before choosing
        // which layout to load.
        mDatabind.startGameScheduleBinding.layoutStartGameSchedule.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        operationSettingsDialog?.dismiss()
        val keyConfig = event
        if (keyConfig != null) {
            // A config whose keyJson is empty is dropped, and the code does not fall back to the
            // saved per-game mode in that case.
            if (!TextUtils.isEmpty(keyConfig.keyJson)) {
                handleKeyConfigMessage(keyConfig)
            }
        } else {
            // With no config, the stored per-game row decides: 2305 restores the cached key
            // layout, 2306 the virtual handle, and any other value or a missing row changes
            // nothing.
            val gameId = getGame().gameId
            val data: CurrentlyKeyboardModeData? =
                AppDatabase.getInstance().currentlyKeyboardModeDao().getCurrentlyKeyboardModeByGameId(gameId)
            when (data?.keyboardMode) {
                2305 -> showKeyboardLayout()
                2306 -> applyVirtualHandleConfig()
            }
        }
    }

    private fun onGetOffClick(view: View) {
        activityViewModel.setRemoteEvent("EVENT_GET_OFF")
    }

    private fun hideGuide() {
        mDatabind.noviceGuideStrategyBinding.root.visibility = View.GONE
        mDatabind.noviceGuideStrategyBinding.guide.visibility = View.GONE
    }

    private fun setupListeners() {
        // Builds the key overlay on virtualKeyLayout in non-edit mode with this fragment as
        // callback. Every listener below registers on this instance, so this must run before
        // anything in initViews uses keyboardController.
        keyboardController = KeyboardController(mActivity, mDatabind.virtualKeyLayout,screenWidth,screenHeight,isEdit = false, callback = this)
        // Tapping the picker's surrounding area closes the picker and its keyboard and clears the
        // controller's vkeys.
        mDatabind.keyboardLayout.setOnClickListener { view ->
            mDatabind.keyboardLayout.visibility = View.GONE
            mDatabind.keyboard.visibility = View.GONE
            keyboardController?.clearVKeys()
        }
        keyboardController?.setActionListener(object : KeyboardController.KeyboardActionListener {
            override fun onEditStarted() {
                showKeyboard()
            }

            override fun onKeyboardConfigSaved(keyboardConfig: String) {
                saveKeyboardConfig(keyboardConfig, 1)
            }

            override fun onKeyboardConfigRemoved(keyboardConfig: String) {
                // A layout, not a gamepad message: the removed one stops being the stored layout.
                if (CacheDoubleStaticUtils.getString("keyboard_config", "") == keyboardConfig) {
                    CacheDoubleStaticUtils.put("keyboard_config", "")
                }
                keyboardController?.reloadKeys()
            }

            override fun onEditFinished() {
                setPendingFlag(false)
            }

            override fun onPanelDismissed() {
            }

            // Resetting to default hides the key layout, deletes this game's stored mode row and
            // removes equipment_Operation_Mode. As a result, updateOperationModeView later matches
            // neither 0 nor 1 and leaves both overlays as they are.
            override fun onOperationModeChanged() {
                // 恢复默认
                mDatabind.jkLayout.visibility = View.GONE
                AppDatabase.getInstance().currentlyKeyboardModeDao().deleteKeyBoardByGameId(getGame().gameId)
                SPStaticUtils.remove("equipment_Operation_Mode")
            }

            override fun onKeyboardHidden() {
                // 隐藏键盘
                mDatabind.keyboardLayout.visibility = View.GONE
                mDatabind.keyboard.visibility = View.GONE

            }
            override fun onKeyboardShown() {
                mDatabind.keyboardLayout.visibility = View.VISIBLE
                mDatabind.keyboard.visibility = View.VISIBLE
            }
        })
        keyboardController?.setKeyEventListener(object : KeyEventListener {
            override fun onKeyDown(keyCode: Int) {
                // Codes -41 and -40 never reach the game and only toggle flagState. Every other
                // code is looked up in keyCommand_spanCode_to_KeyCode and dropped without a send
                // when it has no entry.
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(true)
                    }

                    -40 -> {
                        setPendingFlag(true)
                    }

                    else -> {
                        sendMappedKey(keyCode, 1)
                    }
                }
            }

            override fun onKeyUp(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(false)
                    }

                    -40 -> {
                        setPendingFlag(false)
                    }

                    else -> {
                        // Up and repeat go through sendMappedKeyAlt, while down and cancel go
                        // through sendMappedKey; both do the same lookup and send.
                        sendMappedKeyAlt(keyCode, 0)
                    }
                }
            }

            override fun onKeyCancel(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(false)
                    }

                    -40 -> {
                        setPendingFlag(false)
                    }

                    else -> {
                        // A cancel sends state 0, so the remote side gets the same release as a
                        // normal key up.
                        sendMappedKey(keyCode, 0)
                    }
                }
            }

            // A repeat sends another down (state 1) with no up in between.
            override fun onKeyRepeat(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        setPendingFlag(true)
                    }

                    -40 -> {
                        setPendingFlag(true)
                    }

                    else -> {
                        sendMappedKeyAlt(keyCode, 1)
                    }
                }
            }

            fun sendMappedKey(keyCode: Int, state: Int) {
                KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode[keyCode]?.let { mappedKey ->
                    sendKeyEvent(mappedKey, state)
                }
            }

            fun sendMappedKeyAlt(keyCode: Int, state: Int) {
                KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode[keyCode]?.let { mappedKey ->
                    sendKeyEvent(mappedKey, state)
                }
            }
        })

        keyboardController?.setJVKeyMouseListenerImpl(object : CursorInputAdapter() {
            override fun onReset() {
                // Reset goes through onMouseButton with position 0, which takes the scroll-button
                // branch with isDown false.
                onMouseButton(0, false)
            }

            override fun dispatchTouch(motionEvent: MotionEvent) {
                // Overlay touches are replayed on touchView, the same target that onTouchEvent
                // uses.
                mDatabind.touchView.dispatchTouchEvent(motionEvent)
            }

            override fun moveCursor(x: Int, y: Int) {
                cursorMovePosition(x.toFloat(), y.toFloat(), 1, true)
            }

            override fun onScroll(button: Int, event: MotionEvent?) {
                // Button 1 scrolls up and every other value scrolls down; onMouseButton sends a
                // wheel step for positions 1 and 2 whatever isDown is.
                if (button == 1){
                    onMouseButton(1, true)
                }else{
                    onMouseButton(2, true)
                }
            }

            override fun onLeftPressed() {
                sendMouseLeft(true)
            }

            // Sends only the scroll-button press; within this adapter the matching release comes
            // from onReset, which sends position 0 with isDown false.
            override fun onMiddleClick() {
                onMouseButton(0, true)
            }


            override fun onRightPressed() {
                sendMouseRight(true)
            }

            override fun onLeftReleased() {
                sendMouseLeft(false)
            }

            override fun onRightReleased() {
                sendMouseRight(false)
            }


        })

        keyboardController?.setRockerKeyListener(object : KeyboardController.RockerKeyListener {
            // Directions currently held, kept so that each rocker update can release exactly the
            // keys that are no longer part of the new set.
            private val pressedKeys = ArrayList<Int>()

            override fun onRockerMove(keyCodes: Int) {
                val newKeys = arrayListOf(keyCodes)

                // 释放不再需要的按键
                pressedKeys.removeAll(newKeys.toSet())
                // Trace: with [W] held, a move that reports D first removes D from the held list
                // (no change), sends D down, then sends W up, and the held list becomes [D]. Downs
                // for the new set always go out before ups for the old remainder.
                newKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByTencent.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 1)
                }

                pressedKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByTencent.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 0)
                }
                pressedKeys.clear()
                pressedKeys.addAll(newKeys)
            }

            // Releases every held direction and empties the list, so the next move starts with
            // nothing held.
            override fun onRockerFinish() {
                pressedKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByTencent.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 0)
                }
                pressedKeys.clear()
            }

            // Same release logic as onRockerMove, but for several keys at once. With [W] held, a
            // call with W and D keeps W out of the release list, sends both W and D down, releases
            // nothing, and leaves [W, D] held.
            override fun onMultipleKeyDown(vararg keyCommandCode: Int) {
                val newKeys = keyCommandCode.toList()

                // 释放不再需要的按键
                pressedKeys.removeAll(newKeys.toSet())
                newKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByTencent.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 1)
                }

                pressedKeys.forEach { keyCode ->

                    val mappedKey = KeyCommandMappingByTencent.rockerKeyCommand.get(keyCode)
                    sendKeyEvent(mappedKey, 0)
                }
                pressedKeys.clear()
                pressedKeys.addAll(newKeys)
                // 更新按键状态
            }

        })
        mDatabind.keyboard.setJKeyListener(object :JKeyBoardView.KeyListener{
            override fun onKeyPress(keyView: KeyView?) {

            }

            override fun onKeyRelease(keyView: KeyView) {
                // The key whose text is 隐藏 closes the picker like the surrounding area does; any
                // other key adds a matching round key to the overlay.
                if (keyView.text == "隐藏") {
                    mDatabind.keyboardLayout.visibility = View.GONE
                    mDatabind.keyboard.visibility = View.GONE
                    keyboardController?.clearVKeys()
                } else {
                    // Each pick builds a new view that carries the picked key's scan code, with
                    // long press off and white, bold, centered text.
                    val customRoundView: CustomRoundView = CustomRoundView(mActivity)
                    customRoundView.setText(keyView.text)
                    customRoundView.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                    customRoundView.setGravity(Gravity.CENTER)
                    customRoundView.setTypeface(Typeface.DEFAULT_BOLD)
                    customRoundView.setScanCode(keyView.scanCode)
                    customRoundView.setLongPress(false)
                    // Space becomes a wide rectangle and returns early, so the shared addRoundKey
                    // at the end is not called a second time for it. Its size is a percentage of
                    // the screen: on 2160x1080, 21.944445% of the width is 474 px and 5.462963% of
                    // the height is 59 px.
                    if (keyView.text == "Space") {
                        customRoundView.setRound(false)
                        keyboardController?.addRoundKey(customRoundView, randomInts(1, 100, 1)!![0])
                        customRoundView.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.key_space_normal))
                        customRoundView.setNormalBackground(R.mipmap.key_space_normal)
                        customRoundView.setPressBackground(R.mipmap.key_space_press)

                        customRoundView.rockSpeed = 21.944445f
                        customRoundView.scale = 5.462963f

                        val widthPx: Int =
                            (customRoundView.rockSpeed / 100.0 * screenWidth).toInt()
                        val heightPx: Int =
                            (customRoundView.scale / 100.0 * screenHeight).toInt()
                        // Layout params are read only after addRoundKey; a newly built view has
                        // none before it is attached, so this cast relies on the params that call
                        // gives it.
                        val marginLayoutParams: ViewGroup.MarginLayoutParams =
                            customRoundView.getLayoutParams() as ViewGroup.MarginLayoutParams
                        marginLayoutParams.width = widthPx
                        marginLayoutParams.height = heightPx
                        customRoundView.setLayoutParams(marginLayoutParams)
                        return
                    }
                    // Scan codes 108, 106, 105 and 103 take their normal and pressed icons from
                    // KeyIconResolver, chosen by code and isFling, and lose their label text;
                    // every other key uses the plain key background.
                    if (keyView.scanCode == 108 || keyView.scanCode == 106 || keyView.scanCode == 105 || keyView.scanCode == 103) {
                        customRoundView.setBackground(
                            ContextCompat.getDrawable(mActivity,
                                KeyIconResolver.getNormalKeyIcon(keyView.scanCode, keyView.isFling))
                        )
                        customRoundView.setNormalBackground(
                            KeyIconResolver.getNormalKeyIcon(
                                keyView.scanCode,
                                keyView.isFling
                            )
                        )
                        customRoundView.setPressBackground(
                            KeyIconResolver.getPressedKeyIcon(
                                keyView.scanCode,
                                keyView.isFling
                            )
                        )
                        customRoundView.setText("")
                    } else {
                        customRoundView.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.key_char_normal))
                        customRoundView.setNormalBackground(R.mipmap.key_char_normal)
                        customRoundView.setPressBackground(R.mipmap.key_char_press)
                    }
                    keyboardController?.addRoundKey(customRoundView, randomInts(1, 100, 1)!![0])
                }
            }

        })

     }

    private fun updateEmptyState() {
        // Applies the saved scale type first; the default 2049 is the aspect-fit case in
        // applyScaleType.
        applyScaleType(SPStaticUtils.getInt("key_screen_size_for_dc", 2049))
        // 显示帮助信息
        val gameData = getGame()
        // A failed parse becomes an empty list and a null result stays null; isNullOrEmpty treats
        // both the same, so the help button shows when either list has at least one entry.
        val isConfigEmpty = runCatching {
            GsonUtils.fromJson<Any>(gameData.config_url, GsonUtils.getListType(HelpMenuBean::class.java)) as List<*>?
        }.getOrDefault(ArrayList<Any>())

        val isPeriationEmpty = runCatching {
            GsonUtils.fromJson<Any>(gameData.peration, GsonUtils.getListType(HelpMenuBean::class.java)) as List<*>?
        }.getOrDefault(ArrayList<Any>())

        if (!isConfigEmpty.isNullOrEmpty()) {
            mDatabind.helpButton.visibility = View.VISIBLE
        } else {
            if (!isPeriationEmpty.isNullOrEmpty()) {
                mDatabind.helpButton.visibility = View.VISIBLE
            } else {
                mDatabind.helpButton.visibility = View.GONE
            }
        }
    }

    private fun initPayObservable() {
        //支付入口显示
        settingsViewModel.payEntranceType.observe(viewLifecycleOwner) {
            // Each entrance type picks one of the view model's entrance values. Type 5 and unknown
            // types do nothing. A null value still reaches onPayEntranceClick, which then opens
            // the duration pay page.
            when (it) {
                2 -> {
                    onPayEntranceClick(settingsViewModel.hotPayEntrance.value)
                }

                1 -> {
                    onPayEntranceClick(settingsViewModel.recoveryPayEntrance.value)
                }

                3 -> {
                    onPayEntranceClick(settingsViewModel.cardSavePayEntrance.value)
                }

                4 -> {
                    onPayEntranceClick(settingsViewModel.rechargePayEntrance.value)
                }

                6 -> {
                    onPayEntranceClick(settingsViewModel.giftsPayEntrance.value)
                }

                7 -> {
                    onPayEntranceClick(settingsViewModel.activityPayEntrance.value)
                }

                8 -> {
                    onPayEntranceClick(settingsViewModel.memberPayEntrance.value)
                }

                9 -> {
                    onPayEntranceClick(settingsViewModel.gameTicketPayEntrance.value)
                }

                10 -> {
                    onPayEntranceClick(settingsViewModel.hotVipPayEntrance.value)
                }

                11 -> {
                    onPayEntranceClick(settingsViewModel.memberPrivilegePayEntrance.value)
                }

                else -> {}
            }
        }
    }

    private fun initVideoView2() {
        // Registers layoutChangeListener before handing the surface to the engine; every later
        // resize reaches the engine through updateGameRect.
        mDatabind.videoRender.addOnLayoutChangeListener(layoutChangeListener)
        WhaleCloud.getInstance().initVideoView(mDatabind.videoRender)
    }

    //初始化SDK
    private fun initSdk() {
        // Asserts kaoPuCloudExtra, so a game without it throws here before any SDK call; the same
        // object later supplies the session string.
        val kaoPuCloudExtra = getGame().kaoPuCloudExtra!!
        val token = kaoPuCloudExtra.kaoPuToken
        // Initialization reports back through the listener. Failure records event_sdk_init_failed
        // and marks the session connected. Success starts or reconnects the session using the same
        // session string.
        WhaleSdkHelper.initialize(mActivity.application,token, appDatabase.userInfoDao().getUserInfo().userId,object:WhaleCloud.OnSdkListener{
            override fun onSdkFail(p0: Int, p1: String) {
                // SDK初始化失败
                logEvent("KPY_SDK_INIT", -1, hashMapOf("error_code" to p0, "error_message" to p1))
                activityViewModel.setStopGameEvent("event_sdk_init_failed")
                activityViewModel.setConnected(true)
            }

            override fun onSdkSucc() {
                // SDK初始化成功
                logEvent("KPY_SDK_INIT", 1)
                val sessionId = kaoPuCloudExtra.kaoPuSession
                val isReconnect = currentConnectConfig.isReconnect
                LogUtils.i("initSdk onSdkSucc isReconnect: $isReconnect")
                // currentConnectConfig.isReconnect picks reconPlayGame or start; both receive the
                // session string and gameStatusListener.
                if (isReconnect){
                    reconnectGame(sessionId)
                }else{
                    startSdk(sessionId)
                }
            }
        })
    }

    //显示侧边栏帮助中心
    private fun showHelpCenter(){
        HelpCenterDialog().show(mActivity.supportFragmentManager,"HelpCenterDialog")
    }

    //底部栏动画
    private fun onAnimateClick() {
        // Slides the duration bar up by twice its own height over one second; the background view
        // flag is set only when the animation ends.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2.0f
        )
        translate.duration = 1000L
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                mDatabind.setShowBackgroundView(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        mDatabind.remainingGameDurationBinding.remainingGameDurationArea.startAnimation(translate)
    }

    private fun onPayEntranceClick(){
        // Uses the duration entrance; if it has no value, onPayEntranceClick opens the duration
        // web page instead.
        onPayEntranceClick(settingsViewModel.getDurationPayEntrance().value)
    }

    private fun initVirtualHandle() {
        // false is the same non-edit flag that KeyboardController gets. This fragment is passed
        // last in its VirtualHandleListener role, which routes key selection and touches back
        // here.
        virtualHandleView = VirtualHandleView(
            mActivity,
            mDatabind.virtualHandleView,
            screenWidth,
            screenHeight,
            false,
            object : VirtualHandleCallback {
                override fun onCloseKeyboard() {
                    showKeyboard()
                }

                // Text from the handle is saved as a layout with operation 2, while the key
                // overlay saves with operation 1.
                override fun onInputText(message: String?) {
                    if (message.isNullOrEmpty()) return
                    saveKeyboardConfig(message, 2)
                }

                // The string is treated as a gamepad JSON status and goes through showMessage into
                // applyGamepadStatus; a null or empty string is dropped first.
                override fun onInputEvent(alert: String?) {
                    if (alert.isNullOrEmpty()) return
                    showMessage(alert)
                }

                override fun onRefresh() {
                    setPendingFlag(false)
                }

                override fun onCloseHandle() {
                    mDatabind.virtualHandleView.visibility = View.GONE
                }
            },
            this@MobileirdcKaoPuFragment
        )
    }

    //是否切换简易手柄
    private fun onHandleModeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked loads the bundled default handle from virtualHandle.json, and unchecked loads
        // the cached hand_key_config layout; the switch text changes with each state.
        if(isChecked){
            mDatabind.handleSwitch.text = getString(R.string.standard_handle)
            loadDefaultVirtualHandle()
        }else{
            mDatabind.handleSwitch.text = getString(R.string.simple_handle)
            loadHandleKeyCache()
        }
    }

    //发送待机时长
    private fun sendStandbyTime(){
        // Saved choice 2 maps to 600, 3 to 900, and 1 or any other value to 300.
        val gameStandbyTime: Int = when (SPStaticUtils.getInt("game_standby_time", 1)) {
            2 -> 600      // 选择2 ,则表示10分钟
            3 -> 900   // 选择3 ,则表示15分钟
            else -> 300   // 其他情况，则表示5分钟
        }
        // Sends archive type 0 along with the timeout, whereas configureArchive sends a computed
        // archive type with the same timeout mapping.
        val dataSendStatus = WebSocketMessages.buildSetDevFreeTimeoutMessage(0, gameStandbyTime)
        MobileirdcWebSocketManage.getInstance().sendMessage(2, dataSendStatus)
    }

    //通知键盘状态变化，不同状态下显示不同布局
    private fun onVirtualHandleVisibilityChanged() {
        // Holds the current visibility constant; comparing it with the tag, which initView seeds,
        // turns each layout pass into a check for a change.
        val currentKeyCount = mDatabind.fullTextKeyboard.visibility
        // 可见性与上次记录不同时才更新布局
        if (mDatabind.fullTextKeyboard.tag != currentKeyCount) {
            mDatabind.fullTextKeyboard.tag = currentKeyCount // 记录本次可见性
            // VISIBLE hides both overlays under the full keyboard, and GONE restores the overlay
            // chosen by equipment_Operation_Mode; INVISIBLE is recorded in the tag but changes
            // nothing.
            when (currentKeyCount) {
                View.VISIBLE -> {
                    hideOverlayViews() //隐藏其它视图
                }

                View.GONE -> {
                    //还原视图
                    updateOperationModeView()
                }
            }
        }
    }

    //初始化视图控件
    private fun initViews() {
        // Runs whenever getGameStarted delivers true, so it can run more than once; each run
        // builds a new controller, handle and edit manager and re-registers the device listener.
        mDatabind.setShowBackgroundView(false)
        // 100 falls in the band of 95 and above in updateSliderProgress, which marks the final
        // startup label.
        updateSliderProgress(100)
        mDatabind.mouseImage.visibility = View.VISIBLE
        if (cursorData.isEmpty()) {
            mDatabind.mouseImage.setBackgroundResource(R.drawable.cursor)
        }
        // Starts in mouse control (256); applyInputMode just below reads mouse_mode_switch again
        // and switches to 257 if touch was saved.
        setControlModeValue(256)
        applyInputMode(false)
        updateEmptyState()
        configureArchive()
        //设置各个Listener
        setupListeners()
        // The virtual handle must exist before KeyEditManager is built, since it receives
        // virtualHandleView. keyboardController must already be set or the !! throws.
        initVirtualHandle()

        keyEditManager = KeyEditManager(
            mActivity,
            childFragmentManager,
            viewLifecycleOwner,
            settingsViewModel,
            keyboardController!!,
            virtualHandleView
        ).also { it.initView(mDatabind.keyEditingBinding.viewKeyEditingArea) }
        //恢复鼠标速度
        val mouseSpeed = CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10) as Int
        // Uses the cached speed, or 10 when nothing is cached; the as Int cast above requires the
        // cache to hold an Int.
        setMouseSpeed(mouseSpeed.toInt())

        updateGameHelpEntrance()

        // applyKeyboardConfig loads into virtualHandleView, so it must run after initVirtualHandle
        // above.
        applyKeyboardConfig()
        registerInputCallbacks()

        shareViewModel.updatePhone(
            AppDatabase.getInstance().userInfoDao().getUserInfo().phone
        )
    }

    //处理挂机回调码
    private fun handleHangupCode(code: Int, msg: String) {
        // 44103 and 54103 only record stop reasons. 53100 marks the game started, which
        // re-triggers initViews through the getGameStarted observer, and sets running, which lets
        // onTouchReleased open the full keyboard.
        when (code) {
            44103 -> {
                activityViewModel.setStopGameEvent("stop_game_hangup_failed")
            }

            53100 -> {
                activityViewModel.setGameStarted(true)
                mViewModel.setRunning(true)
            }

            54103 -> {
                activityViewModel.setStopGameEvent("stop_game_hangup_success")
            }
        }
    }

    private fun applyKeyboardState(event: KeyboardStateEvent) {
        // Action 1 shows an empty key overlay, action 2 shows the cached layout for the given
        // keyboardType, action 3 loads it without switching overlays and then applies the hide
        // switch, and action 4 opens the key picker. The handle is hidden first for every action,
        // including 4.
        mDatabind.virtualHandleView.visibility = View.GONE
        when (event.action) {
            1 -> {
                SPStaticUtils.put("key_board_status", true)
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardController?.showVKeys(emptyList())
            }

            2 -> {
                SPStaticUtils.put("key_board_status", true)
                if (event.keyboardType == 1) {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("keyboard_config", "")
                    // An empty cache leaves the overlays as they were, apart from the handle,
                    // which is already hidden above; key_board_status is still set to true.
                    if (jsonData.isNotEmpty()) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        mDatabind.jkLayout.visibility = View.VISIBLE
                        mDatabind.virtualHandleView.visibility = View.GONE
                        keyboardController?.showVKeys(list)
                    }
                } else {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("hand_key_config", "")
                    if (jsonData.isNotEmpty()) {
                        val handKeyList = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        mDatabind.jkLayout.visibility = View.GONE
                        mDatabind.virtualHandleView.visibility = View.VISIBLE
                        // Gson builds list types as an ArrayList, which is why the cast to
                        // MutableList works; 12290 is the same first argument used in every handle
                        // loadKeys call in this class.
                        virtualHandleView?.loadKeys(12290, handKeyList as MutableList<JVkeyBean>)
                    }
                }
            }

            3 -> {
                // Action 3 sets key_board_status to false, while actions 1 and 2 set it to true.
                SPStaticUtils.put("key_board_status", false)
                if (event.keyboardType == 1) {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("keyboard_config", "")
                    if (jsonData.isNotEmpty()) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        keyboardController?.loadKeys(list)
                    }
                } else {
                    val jsonData = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("hand_key_config", "")
                    if (jsonData.isNotEmpty()) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            jsonData,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        virtualHandleView?.loadKeys(12290, list as MutableList<JVkeyBean>)
                    }
                }
                // After loading, hide_keyboard_switch wins: if it is on, both overlays are hidden;
                // otherwise the saved operation mode picks which overlay is visible.
                if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                    hideOverlayViews()
                } else {
                    updateOperationModeView()
                }
            }

            4 -> {
                showKeyboard()
            }
        }
    }

    private fun applyInputMode(shouldPopToast: Boolean) {
        // mouse_mode_switch 1, also the default, means mouse control (256) with the cursor image
        // shown at its current offset; any other value means touch control (257) with the cursor
        // hidden. Toasts appear only when the caller asks for them.
        if (SPStaticUtils.getInt("mouse_mode_switch", 1) == 1) {
            setControlModeValue(256)
            if (shouldPopToast) {
                ToastUtils.showShort("已切换到鼠标模式")
            }
            mDatabind.mouseImage.visibility = View.VISIBLE
            updateMouseViewOffset()
        } else {
            setControlModeValue(257)
            if (shouldPopToast) {
                ToastUtils.showShort("已切换到触摸模式")
            }
            mDatabind.mouseImage.visibility = View.GONE
        }
    }

    private fun loadLogo() {
        val gameId = getGame().gameId
        val logoUrl = getGame().logoDetail
        val imgW = mDatabind.gameBgImage.width
        val imgH = mDatabind.gameBgImage.height

        // A non-empty logo URL takes priority over the game id checks; games 697 and 695 get
        // bundled images, and every other case shows the loading image.
        when {
            logoUrl.isNotEmpty() -> {
                Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.mipmap.webrtc_loading)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            gameId == 697 -> {
                Glide.with(this)
                    .load(R.mipmap.police)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            gameId == 695 -> {
                Glide.with(this)
                    .load(R.mipmap.car)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            logoUrl.isNotEmpty() -> {
                Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.mipmap.webrtc_loading)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }

            else -> {
                Glide.with(this)
                    .load(R.mipmap.webrtc_loading)
                    .override(imgW, imgH)
                    .into(mDatabind.gameBgImage)
            }
        }
    }

    private fun reconnectGame(sdkConfig: String) {
        LogUtils.i("$simpleName reconPlayGame")
        WhaleCloud.getInstance().reconPlayGame(sdkConfig, gameStatusListener)
    }

    private fun applyGamepadStatus(statusJson: String) {
        // Expects a body object with thumb_LX, thumb_LY, thumb_RX, thumb_RY, buttons and both
        // triggers; any missing key throws JSONException out to the caller.
        val body = JSONObject(statusJson).getJSONObject("body")

        controller.LX = body.getInt("thumb_LX").toShort()
        controller.LY = body.getInt("thumb_LY").toShort()
        controller.wButtons = body.getInt("buttons").toShort()
        // Values are narrowed without range checks: a trigger of 255 becomes the Byte -1 and a
        // stick value of 40000 becomes the Short -25536, keeping only the low bits.
        controller.bLeftTrigger = body.getInt("left_trigger").toByte()
        controller.bRightTrigger = body.getInt("right_trigger").toByte()
        controller.RY = body.getInt("thumb_RY").toShort()
        controller.RX = body.getInt("thumb_RX").toShort()

        WhaleCloud.getInstance().sendGamepadStatus(controller)
    }

    private fun configureArchive() {
        val type = AppDatabase.getInstance().userInfoDao().getUserInfo()
        // Users with free time get archive type 2 and VIP users get 1, but only while
        // game_archive_switch is on (its default); everyone else gets 0. Free time is checked
        // first, so a user with both gets 2.
        val archiveType = when {
            type.freeTime != 0L -> {
                if (SPStaticUtils.getBoolean("game_archive_switch", true)) 2 else 0
            }

            type.vipTime > 0 -> {
                if (SPStaticUtils.getBoolean("game_archive_switch", true)) 1 else 0
            }

            else -> 0
        }

        val standbyTime = SPStaticUtils.getInt("game_standby_time", 1)

        // Same 300/600/900 mapping from game_standby_time as in sendStandbyTime.
        val standbyTimeMillis = when (standbyTime) {
            2 -> 600
            3 -> 900
            else -> 300
        }

        MobileirdcWebSocketManage.getInstance().sendMessage(2, WebSocketMessages.buildSetDevFreeTimeoutMessage(archiveType, standbyTimeMillis))
    }

    private fun saveKeyboardConfig(configName: String, operation: Int) {
        gamepadEventText = configName
        counterA = operation
        // Records the name and operation before saving. When saveForGameEnabled is true, the save
        // runs only through the dialog's saveKey callback; otherwise it runs at once.
        if (shareViewModel.saveForGameEnabled.value == true) {

            SaveKeyboardConfigForGameDialog.show(
                mActivity,
                configName,
                keyboardViewModel,
                viewLifecycleOwner,
                object :
                    SaveKeyboardConfigForGameDialog.SaveKeyListener {
                    override fun saveKey() {
                        settingsViewModel.saveKeyboardConfig(
                            configName,
                            operation
                        )
                    }
                },
                operation
            )

        } else {
            settingsViewModel.saveKeyboardConfig(configName, operation)
        }
    }

    private fun refreshKeyboardList() {
        keyboardController?.clearVKeys()
        // counterB 0 or an empty copy means only the clearing above happens; counterB 1 restores
        // the copy to the key overlay and 2 restores it to the handle.
        if (counterB != 0 && keyList.isNotEmpty()) {
            if (counterB == 1) {
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardController?.loadKeys(keyList)
            } else if (counterB == 2) {
                mDatabind.jkLayout.visibility = View.GONE
                mDatabind.virtualHandleView.visibility = View.VISIBLE
                virtualHandleView?.loadKeys(12290, keyList)
            }
        }
    }

    private fun startSdk(sdkConfig: String) {
        LogUtils.i("$simpleName sdkStart")
        WhaleCloud.getInstance().start(sdkConfig, gameStatusListener)
    }

    private fun logEvent(eventName: String, level: Int, properties: java.util.HashMap<String, Any> = hashMapOf()) {
        // Adds game id, name, host, websocket address and reconnect flag to every log. The default
        // argument is a new map on each call, while a map the caller passes is changed in place.
        properties["game_id"] = currentCloudGame.gameId
        properties["game_name"] = currentCloudGame.name
        properties["hostname"] = currentConnectConfig.hostname
        properties["ws_address"] = currentConnectConfig.webRTCAddress
        properties["is_reconnect"] = currentConnectConfig.isReconnect
        logViewModel.logEvent(eventName, level, properties)
    }

    private fun configureDecodeType() {
        val decodeMode = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        // Modes 0 and 3 give decode type 2; modes 1, 2 and any unknown value give type 1. The
        // default 0 therefore means type 2.
        val isHardware = when (decodeMode) {
            0 -> true
            1 -> false
            2 -> false
            3 -> true
            else -> false
        }
        WhaleCloud.getInstance().setDecodeType(if (isHardware) 2 else 1)
    }

    private fun applyKeyboardConfig() {
        val gameId = currentCloudGame.gameId
        val keyboardId = currentCloudGame.keyBoardId
        val handleId = currentCloudGame.handle_id
        // Requests the keyboard config whenever keyBoardId is set and the handle config whenever
        // handle_id is set and is not 100001, before the key_kind branch below.
        keyboardId.takeIf { it != 0 }?.let {
            loadKeyConfig(it, 1)
        }

        handleId.takeIf { it != 0 && it != 100001 }?.let {
            loadKeyConfig(it, 2)
        }
        // key_kind 0 stores mode 2305 and hides the handle switch. Any other kind stores 2306 only
        // when handle_id is non-zero; with handle_id 0 nothing is stored and the visibility below
        // is not touched.
        if (currentCloudGame.key_kind == 0) {
            AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
                CurrentlyKeyboardModeData(
                    gameId,
                    2305,
                    1
                )
            )
            // 键鼠模式：应用键盘配置
            keyboardId.takeIf { it != 0 }?.let {
                loadKeyConfig(it, 1)
            }
            mDatabind.handleSwitch.visibility = View.GONE
        } else {
            // 手柄模式：应用手柄配置
            handleId.takeIf { it != 0 }?.let {
                // Id 100001 is never fetched: its layout comes from the bundled asset, and the
                // handle switch keeps its current visibility.
                if (it == 100001) {
                    val defaultKeyConfig = AssetReader.readAsset("virtualHandle.json", mActivity)
                    if (!TextUtils.isEmpty(defaultKeyConfig)) {
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            defaultKeyConfig,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        virtualHandleView?.loadKeys(12290, list as MutableList<JVkeyBean>)
                    }
                } else {
                    mDatabind.handleSwitch.visibility = View.VISIBLE
                    loadKeyConfig(it, 2)
                }
                AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
                    CurrentlyKeyboardModeData(
                        gameId,
                        2306,
                        2
                    )
                )
                // hide_keyboard_switch on hides both overlays, and off shows the handle; jkLayout
                // ends up hidden either way.
                val handleVisible = SPStaticUtils.getBoolean("hide_keyboard_switch", false)
                if (handleVisible) {
                    mDatabind.jkLayout.visibility = View.GONE
                    mDatabind.virtualHandleView.visibility = View.GONE
                } else {
                    mDatabind.jkLayout.visibility = View.GONE
                    mDatabind.virtualHandleView.visibility = View.VISIBLE
                }
            }
        }

    }

    private fun applyScaleType(scaleType: Int) {
        // Only 2049 and 2050 change the scale; any other value keeps the surface's previous scale
        // type.
        when(scaleType){
            2049 -> {
                //视频填充
                mDatabind.videoRender.jySetScaleType(JySurfaceView.ScaleType.ASPECT_FIT)
            }
            2050 -> {
                //全屏填充
                mDatabind.videoRender.jySetScaleType(JySurfaceView.ScaleType.ASPECT_FULL_SCREEN)
            }
        }
    }
    private fun updateSliderProgress(progress: Int) {
        //更新进度
        mDatabind.startGameScheduleBinding.currentProgressbar.setProgress(progress)
        // The bands are half-open and do not overlap: 15–30 lights phase one, 45–60 phase two,
        // 75–85 phase three, and 95 or more the final label. Values between bands, such as the 33
        // and 66 sent by the listener, only move the bar, and highlights already set are never
        // cleared.
        if (15 <= progress && progress < 31) {
            mDatabind.startGameScheduleBinding.firstPhase.setBackgroundResource(R.mipmap.arrow_highlight)
        } else if (45 <= progress && progress < 61) {
            mDatabind.startGameScheduleBinding.secondPhase.setBackgroundResource(R.mipmap.arrow_highlight)
            mDatabind.startGameScheduleBinding.dataLoading.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_f2f2f2
                )
            )
        } else if (75 <= progress && progress < 86) {
            mDatabind.startGameScheduleBinding.thirdPhase.setBackgroundResource(R.mipmap.arrow_highlight)
            mDatabind.startGameScheduleBinding.configureNetworkEnvironment.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_f2f2f2
                )
            )
        }
        if (progress >= 95) {
            mDatabind.startGameScheduleBinding.startGames.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_f2f2f2
                )
            )
        }
    }

    // Shows the game help entrance only when the game has help configs or operation guides
    private fun updateGameHelpEntrance() {
        val configUrlList = runCatching {
            GsonUtils.fromJson<List<HelpMenuBean>>(
                currentCloudGame.config_url,
                GsonUtils.getListType(HelpMenuBean::class.java)
            )
        }.getOrElse { ArrayList() }
        val perationList = runCatching {
            GsonUtils.fromJson<List<HelpMenuBean>>(
                currentCloudGame.peration,
                GsonUtils.getListType(HelpMenuBean::class.java)
            )
        }.getOrElse { ArrayList() }
        // Same check as updateEmptyState: a failed parse becomes an empty list, and a null or
        // empty list counts as having no entries.
        if (!configUrlList.isNullOrEmpty() || !perationList.isNullOrEmpty()) {
            mDatabind.helpButton.visibility = View.VISIBLE
        } else {
            mDatabind.helpButton.visibility = View.GONE
        }
    }

    private fun handleWhaleCommand(cmdJson: JSONObject) {
        val cmd = cmdJson.getString("cmd")
        // change_bitrate passes body.level_config to setServiceLevel, and hangup wraps
        // body.hangup_config under hang_up_config before calling requestHangup. Unknown cmd values
        // are ignored, while a missing cmd or body throws JSONException inside the observer.
        when (cmd) {
            "change_bitrate" -> {
                val body = cmdJson.get("body") as JSONObject
                val levelConfig = body.getString("level_config")
                LogUtils.i("setServiceLevel: $levelConfig")
                WhaleCloud.getInstance().setServiceLevel(levelConfig)
            }

            "hangup" -> {
                val body = cmdJson.get("body") as JSONObject
                val hangupConfig = body.getString("hangup_config")
                LogUtils.i("requestHangup: $hangupConfig")
                val whaleCloud = WhaleCloud.getInstance()
                val param = JSONObject()
                // The outgoing key is hang_up_config, which differs from the incoming
                // hangup_config, so the value is copied under a new name.
                param.put("hang_up_config", hangupConfig)
                whaleCloud.requestHangup(param.toString())
            }
        }
    }

    private fun loadKeyboardConfig() {
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val controlMode = currentConnectConfig.cloudGameId
        var keyConfig = ""
        // A cloudGameId of -1 chooses no layout, so only the visibility switch above happens.
        // Otherwise handle_id decides: 0 loads nothing, 100001 loads the bundled asset, and any
        // other id loads the cached hand_key_config and resets the switch to its unchecked
        // simple-handle state.
        if (controlMode != -1) {
            //手柄类型
            when (currentCloudGame.handle_id) {
                0 -> {
                }

                100001 -> {
                    keyConfig = AssetReader.readAsset("virtualHandle.json", mActivity)
                }

                else -> {
                    keyConfig = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("hand_key_config", "")
                    mDatabind.handleSwitch.visibility = View.VISIBLE
                    mDatabind.handleSwitch.isChecked = false
                    mDatabind.handleSwitch.text = getString(R.string.simple_handle)
                }
            }
        }

        if (!TextUtils.isEmpty(keyConfig)) {
            val keyList = GsonUtils.fromJson<List<JVkeyBean>>(
                keyConfig,
                GsonUtils.getListType(
                    JVkeyBean::class.java
                )
            )
            virtualHandleView?.loadKeys(12290, keyList as MutableList<JVkeyBean>)
        }
    }

    private fun startHintAnimation() {
        // The flag is set after the first call, so repeated use-detail reports slide the duration
        // bar in only once per fragment instance.
        if (!animationPlayed) {
            animationPlayed = true
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                0F
            )
            animation.duration = 1000L
            mDatabind.remainingGameDurationBinding.remainingGameDurationArea.startAnimation(animation)
            mDatabind.remainingGameDurationBinding.remainingGameDurationArea.visibility = View.VISIBLE
        }
    }
    private fun updateOperationModeView() {
        // Only 0 and 1 change visibility; -1, which is what remains after a reset removes the key,
        // leaves both overlays as they are.
        when (SPStaticUtils.getInt("equipment_Operation_Mode", -1)) {
            0 -> {
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
            }
            1 -> {
                mDatabind.jkLayout.visibility = View.GONE
                mDatabind.virtualHandleView.visibility = View.VISIBLE
            }
        }
    }
    //显示余额锁定view
    private fun showBalanceLockView() {
        LogUtils.i("showMobileirdcInsufficientBalanceLockView")
        mDatabind.insufficientBalanceLockView.visibility = View.VISIBLE
        // Built only once; later calls while the countdown exists just show the lock view again.
        // The start value is remainingTime in seconds times 1000, and the !! throws if
        // remainingTime has no value. createObserver sets it to 120 just before calling, which
        // gives a 2:00 countdown.
        if(extraWalletComponent == null ){
            mDatabind.insufficientBalanceLockView.setBackgroundImg(getGame().logoDetail)
            extraWalletComponent = object : WalletComponent(
                shareViewModel.remainingTime().value!! * 1000,
                1000L,

                ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Shows mm:ss with at least two digits each: 95000 ms left is 95 s, shown as
                    // 01:35. The seconds are also written back to remainingTime.
                    val seconds = millisUntilFinished / 1000
                    val formatter: NumberFormat = DecimalFormat("#00")
                    val param1: String = formatter.format(seconds / 60)
                    val param2: String = formatter.format(seconds % 60)
                    mDatabind.insufficientBalanceLockView.setCountDown("$param1:$param2")
                    shareViewModel.remainingTime().value = seconds
                }
                override fun onFinish() {
                    // When time runs out, the full keyboard is hidden and the same get-off event
                    // as the lock view's button is raised; the remote-event observer then stops
                    // the game.
                    mDatabind.fullTextKeyboard.hideKeyboard()
                    activityViewModel.setRemoteEvent("EVENT_GET_OFF")
                }
            }.apply { start() }
        }
    }

    private fun showMouseSpeedDialog() {
        XPopup.Builder(requireContext())
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnBackPressed(false)
            .hasNavigationBar(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : OnSelectListener() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    val mouseSpeedSettingDialog = (popupView as MouseSpeedSettingDialog)
                    // Only dismissResult 1 reads mose_move_speed_int from the cache again and
                    // applies it; any other result leaves the speed unchanged and shows no toast.
                    if (mouseSpeedSettingDialog.dismissResult == 1) {
                        setMouseSpeed(
                            com.blankj.utilcode.util.CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10) as Int
                        )
                        ToastUtils.showShort("鼠标速度修改成功")
                    }
                }
            }).hasStatusBar(false)
            .asCustom(MouseSpeedSettingDialog(mActivity))
            .show()
    }

    // Keeps the keys currently shown, then loads the keyboard from mod_keyboard.json if it exists
    private fun backupKeysAndLoadModKeyboard() {
        keyList.clear()
        // The key overlay is checked first, and the handle only when the overlay has no keys, so
        // counterB records a single source. When both are empty, counterB keeps its previous value
        // and keyList stays empty.
        val keyboardKeys = keyboardController?.getKeyList() ?: ArrayList()
        if (keyboardKeys.isNotEmpty()) {
            counterB = 1
            keyList.addAll(keyboardKeys)
        } else {
            val handleKeys = virtualHandleView?.getHandleKeys() ?: ArrayList()
            if (handleKeys.isNotEmpty()) {
                counterB = 2
                keyList.addAll(handleKeys)
            }
        }
        val modKeyboard = com.blankj.utilcode.util.ResourceUtils.readAssets2String("mod_keyboard.json")
        // When the asset text is null nothing new is shown, but the copy above has already been
        // taken.
        if (modKeyboard != null) {
            val modKeys = GsonUtils.fromJson<List<JVkeyBean>>(
                modKeyboard,
                GsonUtils.getListType(JVkeyBean::class.java)
            )
            mDatabind.jkLayout.visibility = View.VISIBLE
            mDatabind.virtualHandleView.visibility = View.GONE
            keyboardController?.loadKeys(modKeys)
        }
    }

    private fun onKeyboardModeChanged(keyboard: UserCloudGameKeyboardStatus) {
        val gameId = getGame().gameId
        mDatabind.handleSwitch.visibility = View.GONE
        mDatabind.keyEditingBinding.keyEditingArea.visibility = View.GONE
        operationSettingsDialog?.dismiss()
        val dao: CurrentlyKeyboardModeDao =
            AppDatabase.getInstance().currentlyKeyboardModeDao()
        // Mode 1 loads configJson onto the key overlay and mode 2 onto the handle, and both store
        // mode 2307. The !! throws for a null configJson, while an empty one only skips loading.
        // Any other mode only hides the switch and editing area.
        when (keyboard.mode) {
            1 -> {
                SPStaticUtils.put("key_board_status", false)
                val keyboardStr =
                    keyboard.configJson!!
                if (!TextUtils.isEmpty(keyboardStr)) {
                    mDatabind.jkLayout.visibility = View.VISIBLE
                    mDatabind.virtualHandleView.visibility = View.GONE
                    keyboardController?.loadKeys(
                        GsonUtils.fromJson(
                            keyboard.configJson,
                            GsonUtils.getListType(
                                JVkeyBean::class.java
                            )
                        )
                    )
                }
                //保存游戏id 和 当前模式
                dao.insertCurrentlyKeyboardMode(
                    CurrentlyKeyboardModeData(
                        gameId,
                        2307,
                        1
                    )
                )
            }

            2 -> {
                mDatabind.jkLayout.visibility = View.GONE
                mDatabind.virtualHandleView.visibility = View.VISIBLE
                val handleStr =
                    keyboard.configJson!!
                if (!TextUtils.isEmpty(handleStr)) {
                    val keyList = GsonUtils.fromJson<List<JVkeyBean>>(
                        keyboard.configJson,
                        GsonUtils.getListType(
                            JVkeyBean::class.java
                        )
                    )
                    virtualHandleView?.loadKeys(12290, keyList as MutableList<JVkeyBean>)
                }
                //保存游戏id 和 当前模式
                dao.insertCurrentlyKeyboardMode(
                    CurrentlyKeyboardModeData(
                        currentConnectConfig.cloudGameId,
                        2307,
                        2
                    )
                )
            }
        }
    }
    private fun showPayDialog(bean: PayEntranceAppBean) {
        val dialog = PayWebHorizontalDialogFragment.newInstance(bean)
        dialog.setListener(ProductSelectCallback(bean, this))
        dialog.show(
            childFragmentManager, PayWebHorizontalDialogFragment.tag()
        )
    }

    private fun onKeyboardModeSelected(mode: Int) {

        operationSettingsDialog?.dismiss()
        // Mode 0 loads the cached keyboard_config onto the key overlay, skipping an empty cache,
        // and hides the handle switch; any other mode goes through loadKeyboardConfig. The
        // combination panel closes in both cases.
        if (mode == 0) {
            mDatabind.handleSwitch.visibility = View.GONE
            SPStaticUtils.put("key_board_status", false)
            val keyboardStr = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString(
                "keyboard_config", ""
            )
            if (keyboardStr.isNotEmpty()) {
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardController?.loadKeys(
                    GsonUtils.fromJson(
                        keyboardStr,
                        GsonUtils.getListType(
                            JVkeyBean::class.java
                        )
                    )
                )
            }
        } else {
            loadKeyboardConfig()
        }
        keyEditManager?.hideCombinationPanel()
    }

    //支付入口点击
    private fun onPayEntranceClick(bean: PayEntranceAppBean?) {
        // The click is logged before the null check, using -1 and an empty URL for a missing bean.
        logViewModel.logEvent(
            "ad_click", 0, hashMapOf<String, Any?>(
                "position_id" to (bean?.position ?: -1),
                "ad_id" to (bean?.id ?: -1),
                "payKind" to (bean?.payKind ?: -1),
                "payUrl" to (bean?.payUrl ?: "")
            )
        )
        if (bean != null) {
            // payKind 1 opens the web page, 2 and 3 open the horizontal pay dialog, and 6 starts
            // sign-in; other kinds are logged but do nothing. Request code 888 pairs with
            // onActivityResult, where result 12 clears the countdown views.
            when (bean.payKind) {
                1 -> {
                    BannerWebViewActivity.startActivityForResult(this, bean, 888)
                }

                2, 3 -> {
                    showPayDialog(bean)
                }

                6 -> {
                    getSignData()

                    //签到
                }
            }
        } else {
            BannerWebViewActivity.startActivityForResult(this, ApiConfig.webPayUrlForDuration(), 888)
        }

    }

    private fun showSaveKeyboardConfigDialog(keyboardConfigString: String) {
        SaveKeyboardConfigDialog.show(
            mActivity,
            keyboardConfigString,
            keyboardViewModel,
            shareViewModel,
            this,
            SaveKeyboardConfigCallback(keyboardConfigString, this)
        )
    }

    private fun showOperationSettingsDialog() {
        // A new dialog replaces the field on every call, so later dismiss calls reach only the
        // most recently shown one.
        operationSettingsDialog = OperationSettingsDialog(false)
        operationSettingsDialog?.show(mActivity.supportFragmentManager, "OperationSettingsDialog")
    }

    private fun showSelectKeyboardDialog() {
        SelectKeyboardDialog1.show(
            mActivity, keyboardViewModel, viewLifecycleOwner
        )
    }

    private fun cancelCountDown() {
        // Cancels the lock-view countdown and drops it so showBalanceLockView can build a new one
        // next time.
        extraWalletComponent?.cancel()
        extraWalletComponent = null
    }

    private fun applyVirtualHandleConfig() {
        VirtualHandleState.setActive(true)
        keyEditManager?.selectKeyTab(1)
        //加载数据
        val cloudGame = currentCloudGame
        // handle_id 0 gives an empty list, so loadKeys receives no keys; 100001 uses the bundled
        // asset, and any other id uses hand_key_config.
        val json = when (cloudGame.handle_id) {
            100001 -> AssetReader.readAsset(
                "virtualHandle.json",
                mActivity
            )
            0 -> ""
            else -> CacheDoubleStaticUtils.getString("hand_key_config", "")
        }
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val keyList = if (!TextUtils.isEmpty(json)) {
            GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
        } else {
            ArrayList<JVkeyBean>()
        }
        virtualHandleView?.loadKeys(12290, keyList as MutableList<JVkeyBean>)
    }

    private fun handleKeyConfigMessage(info: KeyConfigResult.Data.Item) {
        val decodeList =
            GsonUtils.fromJson<List<JVkeyBean>>(info.keyJson, GsonUtils.getListType(JVkeyBean::class.java))
        // Mode 1 activates the key overlay and selects tab 0, mode 2 activates the handle and
        // selects tab 1; any other mode parses keyJson but shows nothing.
        when (info.mode) {
            1 -> {
                KeyboardController.setActive(true)
                keyEditManager?.selectKeyTab(0)
                SPStaticUtils.put("key_board_status", false)
                mDatabind.jkLayout.visibility = View.VISIBLE
                mDatabind.virtualHandleView.visibility = View.GONE
                keyboardController?.loadKeys(decodeList)
            }
            2 -> {
                VirtualHandleState.setActive(true)
                keyEditManager?.selectKeyTab(1)
                mDatabind.jkLayout.visibility = View.GONE
                mDatabind.virtualHandleView.visibility = View.VISIBLE
                virtualHandleView?.loadKeys(12290, decodeList as MutableList<JVkeyBean>)
            }
        }
    }

    private fun loadHandleKeyCache() {
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val json = CacheDoubleStaticUtils.getString("hand_key_config", "")
        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            virtualHandleView?.loadKeys(12290, list as MutableList<JVkeyBean>)
        }
    }

    private fun setBackgroundBitmap( bitmap:Bitmap) {
        mDatabind.mouseImage.background = BitmapDrawable(resources, bitmap)

    }

    /**
     * 游戏时长
     *
     * @param time 时长(单位分钟）
     */
    private fun startCountDown(time: Long) {
        if (walletComponent == null) {
            // time is in minutes, so 60000 * time is milliseconds: createObserver passes judgment
            // + 1, so a judgment of 5 becomes 6 minutes, or 360000 ms. Only the first call starts
            // a countdown until cancelCountDown2 clears it.
            walletComponent = object : WalletComponent(60000 * time, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val timeMillis = millisUntilFinished / 1000L
                    val format: NumberFormat = DecimalFormat("#00")
                    val minute = format.format(timeMillis / 60)
                    val sencond = format.format(timeMillis % 60)
                    mDatabind.remainingGameDurationBinding.remainingGameDuration.text = "$minute:$sencond"
                }

                override fun onFinish() {
                    // When the countdown ends, both countdowns and both pay views are cleared
                    // through hideEntranceViews.
                    hideEntranceViews()
                }

            }.apply { start() }
        }
    }
    private fun loadDefaultVirtualHandle() {
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.VISIBLE
        val json = AssetReader.readAsset("virtualHandle.json", mActivity)

        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            virtualHandleView?.loadKeys(12290, list as MutableList<JVkeyBean>)
        }
    }
    private fun cancelCountDown2() {
        walletComponent?.cancel()
        walletComponent = null
    }
    private fun  openSpecialProduct(){
        // Opens the channel's special product page and then finishes the hosting activity, which
        // ends this stream screen.
        BannerWebViewActivity.start(mActivity, ChannelSdk.getInstance().specialProductUrl)
        mActivity.finish()
    }
    private fun updateMouseViewOffset() {
        // cursorX and cursorY come from the base class; the cursor image moves by translation, not
        // by relayout.
        mDatabind.mouseImage.translationX = cursorX
        mDatabind.mouseImage.translationY = cursorY

    }
    private fun sendAssistantAccount() {
        val gameId =  currentCloudGame.id
       val model= appDatabase.gameLoginModeDao().getGameLoginModeDataByGameId(gameId.toString())
        // Acts only for games whose stored login mode is assistant_path, using the first stored
        // assistant account; with no row or no account, nothing is sent.
        if(model?.loginModeType=="assistant_path"){
            val account = appDatabase.assistantAccountDao().getAllAssistantAccount()
                .firstOrNull()
            account?.let {
                // Account and password are encoded separately and joined by one space; a null
                // field is encoded as an empty string. The pair goes to sendRunas with the fixed
                // protocol string below.
                val runArgs = "${encodeAccountField(it.gameAccount.orEmpty())} ${encodeAccountField(it.gamePassword.orEmpty())}"
                val protocal="jyshell://steam"
                LogUtils.i("sendRunas runPath: $protocal")
                WhaleCloud.getInstance().sendRunas(protocal,runArgs)

            }
        }



    }


    /**
     * Marks the key overlay active, selects tab 0 and sets key_board_status to true; an empty
     * keyboard_config loads an empty list, so the overlay shows no keys.
     */
    private fun showKeyboardLayout() {

        //加载缓存数据
        KeyboardController.setActive(true)
        keyEditManager?.selectKeyTab(0)
        SPStaticUtils.put("key_board_status", true)
        val json = CacheDoubleStaticUtils.getString(
            "keyboard_config", ""
        )
        mDatabind.jkLayout.visibility = View.VISIBLE
        mDatabind.virtualHandleView.visibility = View.GONE
        val keyList = if (!TextUtils.isEmpty(json)) {
            GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
        } else {
            ArrayList<JVkeyBean>()
        }
        keyboardController?.loadKeys(keyList)

    }

    private fun encodeAccountField(data: String): String {
        // Each byte of the UTF-8 text is lowered by 13 times its 1-based position, wrapping within
        // byte range, and then Base64 encoded. Example: "AB" is bytes 65 and 66, which become 52
        // and 40 and encode to "NCg=". Base64.DEFAULT adds line breaks, which are removed so the
        // result fits in one argument.
        val bytes = data.toByteArray()
        for (index in bytes.indices) {
            bytes[index] = (bytes[index] - (index + 1) * 13).toByte()
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
            .replace("\r", "")
            .replace("\n", "")
    }
    private  fun  updateMouseVisibility(){
        val mouseShow = SPStaticUtils.getBoolean(
            "mouse_show", true
        )
        val equipment = SPStaticUtils.getInt(
            "equipment_Operation_Mode", -1
        )
        val mouseModeSwitch = SPStaticUtils.getInt(
            "mouse_mode_switch", 1
        )
        // Acts only when the handle mode (1) and the mouse mode (1) are both set; otherwise the
        // cursor image stays as it is. Showing the cursor also recenters it.
        if (equipment == 1 && mouseModeSwitch == 1) {
            if (mouseShow) {
                mDatabind.mouseImage.visibility = View.VISIBLE
                resetCursorToCenter()
            } else {
                mDatabind.mouseImage.visibility = View.GONE
            }
        }
    }
    private fun decodeBackgroundImage(data: ByteArray, firstByte: Byte, secondByte: Byte) {
        // The raw bytes are stored even when decoding fails, which makes initViews skip the
        // default cursor; only a decoded bitmap is posted to the UI thread.
        cursorData=data


        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        if (bitmap != null) {

            mActivity.runOnUiThread {
                setBackgroundBitmap(bitmap)
            }
        }
    }

    private fun onHideViewClick() {
        mDatabind.connectedOver30MinutesBinding.connectedForMoreThan30MinutesArea.visibility = View.GONE
    }

    private fun onPayClick() {
        onPayEntranceClick(settingsViewModel.insufficientBalancePayEntrance.value)
    }


    private fun onKeyKindChanged(isVirtualHandle: Boolean?) {

        // The bus flag is not used: key_kind alone picks the layout, and layoutRequestCode is set
        // to 1794 first.
        layoutRequestCode = 1794
        if (currentCloudGame.key_kind == 0) {
            showKeyboardLayout()
        } else {
            applyVirtualHandleConfig()
        }
    }

    @Throws(JSONException::class)
    private fun handleWebEvent(jsonObject: JSONObject) {
        // Events arrive as JSON with an event name; for devices_button and devicesMouse, the value
        // is itself a JSON string that is parsed again. Unknown events are ignored, and malformed
        // JSON throws as declared.
        when (jsonObject.getString("event")) {
            "show_mod_keyboard" -> backupKeysAndLoadModKeyboard()
            "devices_button" -> {
                val value = JSONObject(jsonObject.getString("value"))
                sendKeyEvent(value.getInt("keyCode"), if (value.getBoolean("keyIsDown")) 1 else 0)
            }
            "SEND_KEYBOARD_F8" -> clickF8()
            "devicesMouse" -> {
                val value = JSONObject(jsonObject.getString("value"))
                val mouseButton = value.getInt("mouseButton")
                val isDown = value.getBoolean("isDown")
                // Button 1 is left and 2 is right, both with the given state; 4 is wheel up and 5
                // wheel down, with isDown ignored; 6 moves the cursor by moveX and moveY; 3 and
                // other values do nothing.
                when (mouseButton) {
                    1 -> sendMouseLeft(isDown, null)
                    2 -> sendMouseRight(isDown, null)
                    4 -> onMouseButton(1, false)
                    5 -> onMouseButton(2, false)
                    6 -> cursorMovePosition(
                        value.getDouble("moveX").toFloat(),
                        value.getDouble("moveY").toFloat()
                    )
                }
            }
            "VirtualHandle" -> {
                val value = jsonObject.getString("value")
                applyGamepadStatus(value)
            }
            "hide_mod_keyboard" -> refreshKeyboardList()
        }
    }

    override fun onTouchEvent(event: MotionEvent?) {
        // Touches from the virtual handle are replayed on touchView, the same view the key overlay
        // forwards touches to.
        mDatabind.touchView.dispatchTouchEvent(event)
    }

    override fun onHandleKeySelected(handleKeyView: CustomHandleKeyView) {
        keyEditManager?.selectHandleKey(handleKeyView)
    }

    override fun onKeyViewSelected(keyView: CustomKeyView) {
        keyEditManager?.selectKey(keyView)
    }

    override fun onRelativeMove(moveX: Float, moveY: Float) {
        cursorMovePosition(moveX,moveY)
    }

    override fun onCursorMoveAbsolute(isDown: Boolean, moveX: Float, moveY: Float) {
        // Absolute position in percent with zero offsets; this path changes only the left button.
        mouse.xPercent=moveX
        mouse.yPercent=moveY
        mouse.xOffeset=0
        mouse.yOffeset=0
        mouse.set_leftButton(isDown)
        WhaleCloud.getInstance().sendMouse(mouse)

    }

    /**
     * Same packet as the absolute path, but it changes the right button instead of the left.
     */
    override fun onCursorMoveRelative(isDown: Boolean, moveX: Float, moveY: Float) {
        mouse.xPercent=moveX
        mouse.yPercent=moveY
        mouse.xOffeset=0
        mouse.yOffeset=0
        mouse.set_RightButton(isDown)
        WhaleCloud.getInstance().sendMouse(mouse)
    }

    override fun onMouseButton(currentPosition: Int, isDown: Boolean) {
        // Position fields are zeroed so that a button or wheel packet does not move the cursor.
        mouse.xPercent=0f
        mouse.yPercent=0f
        mouse.xOffeset=0
        mouse.yOffeset=0
        // Positions 1 and 2 set a wheel step whose isDown is ignored; any other position sets the
        // middle button to isDown.
        when(currentPosition){
            1->{
                // Up
                mouse.set_scrollup(true,true)
            }
            2->{
                // Down
                mouse.set_scrollup(false,true)
            }
            else->// Middle (press)
                mouse.set_ScrollButton(isDown)
        }

        WhaleCloud.getInstance().sendMouse(mouse)
    }
    override fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        // The base class is updated first, then the engine receives width and height instead of
        // right and bottom: bounds 100, 50, 1100, 650 become setGameRect(100, 50, 1000, 600).
        super.updateGameRect(left, top, right, bottom)

        WhaleCloud.getInstance().setGameRect(left, top, right-left, bottom - top)
    }

    override fun createObserver() {
        // Registers every channel below; all of them use viewLifecycleOwner except
        // operationWindowEvent, which uses the fragment itself.
        settingsViewModel.equipmentModeCallback.observe(viewLifecycleOwner) {
            showOperationSettingsDialog()
        }

        mViewModel.getUseDetail().observe(viewLifecycleOwner) {
            settingsViewModel.useDetail.value = it
            val time = it.timeValue
            // After 1800 s the banner shows only when a pay entrance exists; either way enabled is
            // cleared, so this decision is made once.
            if (time > 1800L && enabled) {
                if (shareViewModel.payEntranceApp().value == null)
                    mDatabind.connectedOver30MinutesBinding.connectedForMoreThan30MinutesArea.visibility = View.GONE
                else
                    mDatabind.connectedOver30MinutesBinding.connectedForMoreThan30MinutesArea.visibility = View.VISIBLE
                enabled = false
            }

            val cardInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            // A true result from checkIsBuyCurrentGame for this cloudGameId skips the coin
            // countdown below.
            val isUseCard = CloudPcUtils.checkIsBuyCurrentGame(cardInfo.card, currentConnectConfig.cloudGameId)
            checkUserOnline(it.timeValue)
            // The coin countdown runs only when the user has no free time, no VIP time left and no
            // card valid for this getGame().
            if (cardInfo.freeTime == 0L && it.vipResidueTime <= 0 && !isUseCard) {
                val residueCoin = it.residueCoin
                it.usedCoin
                val residueCyCoin = it.residueCyCoin
                it.usedCyCoin
                // remaining playable time estimated from the coin balance
                val coinTime = (residueCoin + residueCyCoin) * 12
                // The coin sum is multiplied by 12 and treated as seconds: 10 plus 5 coins give
                // 180, so coinMillis is 180000.
                val coinMillis = coinTime * 1000L

                // Both checks read parts of coinMillis from TimeUtils.splitMillis; the countdown
                // path also requires cardStatus to be zero or less.
                if (TimeUtils.splitMillis(coinMillis, 0) <= 0L && it.cardStatus <= 0) {
                    val judgment = TimeUtils.splitMillis(coinMillis, 1)
                    // Since 3 matches the first range, 3 to 11 starts the duration hint with a
                    // countdown of part + 1 minutes, and 0 to 2 locks the screen. For example, 5
                    // gives a 6-minute countdown, and 12 or more does nothing.
                    if (judgment in 3L..11L) {
                        startHintAnimation()
                        val fps = judgment + 1
                        startCountDown(fps)
                    } else if (judgment in 0L..3L) {
                        if (coinTime == 120)
                            shareViewModel.remainingTime().value
                        // remainingTime is set to 120 before showBalanceLockView reads it; a lock
                        // countdown that already exists is not restarted.
                        shareViewModel.remainingTime().value = 120L
                        showBalanceLockView()
                    }
                }
            }
        }

        activityViewModel.getRemoteEvent().observe(viewLifecycleOwner) {
            when (it) {
                "EVENT_SHOW_TEXT_BOARD" -> {
                    showKeyboard()
                }
                "EVENT_GET_OFF" -> {
                    // The reason is recorded before stopGame, so onGameStop logs
                    // stop_game_get_off.
                    activityViewModel.setStopGameEvent("stop_game_get_off")
                    WhaleCloud.getInstance().stopGame("下机结算")
                }
                "EVENT_CLOSE_KEYBOARD" -> {
                    mDatabind.fullTextKeyboard.visibility = View.GONE
                }
                "EVENT_SHOW_SETTING" -> {
                    showOperationSettingsDialog()
                }
            }
        }

        EventBusManager.observe<Int>(viewLifecycleOwner, "fpsChange") {
            onResolutionChanged(it)
        }

        settingsViewModel.pictureQuality.observe(viewLifecycleOwner) {
            keyboardController?.reloadKeys()
        }

        settingsViewModel.pictureAdaptation.observe(viewLifecycleOwner) {
            applyScaleType(it)
            SPStaticUtils.put("key_screen_size_for_dc", it)
        }

        settingsViewModel.mouseModeEvent.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            applyInputMode(true)
        }

        shareViewModel.keyboardEventCode().observe(viewLifecycleOwner) {
            // Stores the operation mode and shows its overlay. Code 1 also switches to touch input
            // (mouse_mode_switch 2) with a toast. key_board_status is reset to false for every
            // code.
            setOperationMode(it)
            if (it == 1) {
                SPStaticUtils.put("mouse_mode_switch", 2)
                applyInputMode(true)
            }
            SPStaticUtils.put("key_board_status", false)
        }

        settingsViewModel.operationEvent.observe(viewLifecycleOwner) {
            mDatabind.fullTextKeyboard.hideKeyboard()
            // Stores type and position and then reloads the keyboard; restoreSettingsEvent below
            // branches on the stored pendingCode.
            pendingCode = it.type
            statusCode = it.position
            settingsViewModel.reloadKeyboard()
        }

        shareViewModel.restoreSettingsEvent.observe(viewLifecycleOwner) {
            val entity = settingsViewModel.keyboardConfig.value
            // With no keyboardConfig, the picker is shown and a pending session is cleared for
            // 1793 and 1794. With a config, 1793 applies it at once and switches to touch when its
            // mouseMode is 2, while 1794 keeps it in pendingSession; other codes ignore it.
            if (entity == null) {
                operationSettingsDialog?.dismiss()
                mDatabind.keyboardLayout.visibility = View.VISIBLE
                mDatabind.fullTextKeyboard.visibility = View.GONE
                if (pendingCode == 1793 || pendingCode == 1794) {
                    setPendingSession(null)
                }
            } else {
                if (pendingCode == 1793) {
                    onKeyboardModeChanged(entity)
                    if (entity.mouseMode == 2) {
                        SPStaticUtils.put("mouse_mode_switch", 2)
                        applyInputMode(true)
                    }
                    SPStaticUtils.put("key_board_status", false)
                } else if (pendingCode == 1794) {
                    setPendingSession(entity)
                }
            }
        }

        shareViewModel.keyboardModeEvent.observe(viewLifecycleOwner) {
            val gameId = currentConnectConfig.cloudGameId
            // The stored per-game mode picks the overlay: 2305 the keyboard, 2306 the handle, and
            // 2307 the config currently held by settingsViewModel. A missing row does nothing.
            when (AppDatabase.getInstance().currentlyKeyboardModeDao().getCurrentlyKeyboardModeByGameId(gameId)?.keyboardMode) {
                2305 -> setOperationMode(0)
                2306 -> setOperationMode(1)
                2307 -> settingsViewModel.keyboardConfig.value?.let { onKeyboardModeChanged(it) }
            }
        }

        settingsViewModel.hideKeyboardEvent.observe(viewLifecycleOwner) {
            if (it) {
                hideOverlayViews()
            } else {
                updateOperationModeView()
            }
        }

        shareViewModel.keyActionEvent.observe(viewLifecycleOwner) {
            // Type 1 removes the key from the key overlay, and any other type removes it from the
            // handle.
            if (it.type == 1) {
                keyboardController?.removeKey(it.value)
            } else {
                virtualHandleView?.removeKey(it.value)
            }
        }
        settingsViewModel.keyboardSwitchLiveData.observe(viewLifecycleOwner) {
            applyKeyboardConfig()
        }

        settingsViewModel.mouseSpeedEvent.observe(viewLifecycleOwner) {
            val speed = com.blankj.utilcode.util.CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10) as Int
            setMouseSpeed((speed as Number).toInt())
        }

        shareViewModel.hideWindowEvent.observe(viewLifecycleOwner) {
            // Both hide and close set pendingCode 1793 before reloading, so restoreSettingsEvent
            // applies a loaded config at once.
            pendingCode = 1793
            settingsViewModel.reloadKeyboard()
        }

        shareViewModel.closeWindowEvent.observe(viewLifecycleOwner) {
            pendingCode = 1793
            settingsViewModel.reloadKeyboard()
        }

        // Bound to the fragment's own lifecycle, unlike the other observers here, which follow the
        // view's lifecycle.
        shareViewModel.operationWindowEvent.observe(this) {
            when (it) {
                1 -> {
                    showKeyboardLayout()
                }

                2 -> {
                    applyVirtualHandleConfig()
                }

                3 -> {
                    val entity = settingsViewModel.keyboardConfig.value
                    entity?.let { setPendingSession(it) }
                }

                4 -> {
                    // Opens an empty editing keyboard: editing on, tab 0, key_board_status true
                    // and no keys loaded.
                    CustomVKeyManager.setEditingKey(true)
                    keyEditManager?.selectKeyTab(0)
                    SPStaticUtils.put("key_board_status", true)

                    mDatabind.keyboardLayout.visibility = View.VISIBLE
                    mDatabind.fullTextKeyboard.visibility = View.GONE
                    keyboardController?.loadKeys(ArrayList())
                }
            }
        }

        EventBusManager.observe<Boolean>(viewLifecycleOwner, "reset_default_keyboard") {
            onKeyKindChanged(it)
        }
        EventBusManager.observe<Boolean>(viewLifecycleOwner, "show_or_hide_mouse") { mouseVisible ->
            onKeyboardModeChanged(mouseVisible)
        }
        shareViewModel.reasonEvent.observe(viewLifecycleOwner) {
            it?.let {
                applyKeyboardState(KeyboardStateEvent(it.type, it.state))
            }
        }
        settingsViewModel.selectedIndex.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            syncVideoQuality()
        }

        activityViewModel.getGameStarted().observe(viewLifecycleOwner) {
            // initViews runs for every true value delivered, and LiveData delivers the latest
            // value again to the observer of a newly created view.
            if (it) initViews()
        }

        settingsViewModel.inputEvent.observe(viewLifecycleOwner) {
            // Content already taken comes back null and is skipped; a value that is not a
            // JSONObject fails the cast.
            it.getContentIfNotHandled()?.let { content ->
                handleWebEvent(content as JSONObject)
            }
        }

        settingsViewModel.leaveTemporarilyEvent.observe(viewLifecycleOwner) {
            LogUtils.i("leaveTemporarily")
            sendStandbyTime()
        }

        settingsViewModel.closeDialogLiveData.observe(viewLifecycleOwner) {
            operationSettingsDialog?.dismiss()
            updateOperationModeView()
            applyInputMode(true)
        }

        shareViewModel.resetGameEvent.observe(viewLifecycleOwner) {
            resetCursorToCenter()
        }

        EventBusManager.observe<String>(viewLifecycleOwner, "VirtualHandleKeyMessage") { event ->
            onGamepadControlEvent(event)
        }
        settingsViewModel.getHandleMessage().observe(viewLifecycleOwner) {
            onGamepadControlEvent(it)
        }

        activityViewModel.configJson().observe(viewLifecycleOwner) {
            // Each config string is parsed here, so malformed text throws inside the observer.
            handleWhaleCommand(JSONObject(it))
        }

        mobileirdcViewModel.currentCloudKeyboardLiveData.observe(viewLifecycleOwner) {
            // Each fetched cloud keyboard is posted back as reasonEvent with 3 and its screenType,
            // and the reasonEvent observer above turns it into a call to applyKeyboardState.
            shareViewModel.reasonEvent.value = StateEvent(3, it.screenType)
        }

        shareViewModel.keyCollectEvent.observe(viewLifecycleOwner) {
            if (it.isAdd)
                settingsViewModel.addKey(it.key, it.value)
            else
                settingsViewModel.removeKey(it.key, it.value)
        }

        initPayObservable()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The background placeholder stays on until initViews turns it off.
        mDatabind.showBackgroundView = true;
        loadLogo()
        attachTouchView(mDatabind.touchView)
        // Must be set here because registerInputCallbacks and onDestroyView both use it later.
        inputManager = mActivity.getSystemService(Context.INPUT_SERVICE) as InputManager

        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape_rectangle
        gradientDrawable.gradientType = LINEAR_GRADIENT
        gradientDrawable.orientation = TOP_BOTTOM
        // Vertical gradient from transparent to opaque black behind the startup progress area.
        val colorList = listOf("#00000000", "#ff000000")
        val stringList = colorList.map { Color.parseColor(it) }
        gradientDrawable.colors = stringList.toIntArray()
        mDatabind.startGameScheduleBinding.layoutStartGameSchedule.background = gradientDrawable

        // 设置购买按钮点击事件
        mDatabind.insufficientBalanceLockView.payView.setOnClickListener { onPayClick() }

        // 设置离开按钮点击事件
        mDatabind.insufficientBalanceLockView.getOffView.setOnClickListener(::onGetOffClick)

        // 设置支付入口点击事件
        mDatabind.remainingGameDurationBinding.remainingGameDurationRecharge.setOnClickListener { onPayEntranceClick() }

        // 设置支付入口页面动画按钮点击事件
        mDatabind.remainingGameDurationBinding.remainingGameDurationClose.setOnClickListener { onAnimateClick() }

        // 设置橙币图标
        val payBean = shareViewModel.getPayEntranceAppBean().value
        // The pay bean is read once here; the click listener below keeps this same value even if
        // the LiveData changes later.
        payBean?.apply {
            GuideIconBinder.loadIcon(
                mDatabind.connectedOver30MinutesBinding.connectedForMoreThan30MinutesImage,
                this.url
            )
        }

        // 设置橙币点击事件
        mDatabind.connectedOver30MinutesBinding.connectedForMoreThan30MinutesImage.setOnClickListener {
            onPayEntranceClick(
                payBean
            )
        }

        // 设置关闭按钮点击事件
        mDatabind.connectedOver30MinutesBinding.connectedForMoreThan30MinutesClose.setOnClickListener { onHideViewClick() }

        // 设置帮助按钮点击事件
        mDatabind.helpButton.setOnClickListener { showHelpCenter() }

        // 设置手柄触控模式
        mDatabind.handleSwitch.setOnCheckedChangeListener(::onHandleModeChanged)


        // Seeds the tag with the starting visibility so the first layout pass does not count as a
        // change.
        mDatabind.fullTextKeyboard.tag = mDatabind.fullTextKeyboard.visibility
        mDatabind.fullTextKeyboard.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mobileirdc_by_kaopu
    }

    override fun lazyLoadData() {
        // The surface is bound before SDK initialization begins, and the session start waits for
        // the SDK's success callback.
        initVideoView2()
        initSdk()
    }

    override fun onScheduledTick() {
        // Each tick of the base class's schedule asks the view model for fresh user control info.
        mViewModel.getUserControlInfo()
    }


    fun hideEntranceViews() {
        // Cancels both countdowns and hides the lock view and the duration bar; used when the
        // duration countdown ends and on pay result 12.
        cancelCountDown2()
        cancelCountDown()
        mDatabind.insufficientBalanceLockView.setVisibility(View.GONE)
        mDatabind.remainingGameDurationBinding.remainingGameDurationArea.setVisibility(View.GONE)
    }

    // action 为 0 时抬起按键，为 1 时按下按键
    fun sendKeyEvent(type: Int, action: Int) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // Any action other than 0 or 1 sends nothing. type goes in as the KeyEvent key code, with
        // repeat count 0 and the same time for down time and event time.
        when (action) {
            0 -> {
                val event = KeyEvent(
                    uptimeMillis, uptimeMillis, KeyEvent.ACTION_UP,
                    type, 0
                )
                WhaleCloud.getInstance().sendKeyBoardStatus(event)
            }

            1 -> {
                val event = KeyEvent(
                    uptimeMillis, uptimeMillis, KeyEvent.ACTION_DOWN,
                    type, 0
                )
                WhaleCloud.getInstance().sendKeyBoardStatus(event)
            }
        }
    }


    @Synchronized
    override fun onTouchReleased() {
        // Opens the full keyboard only while the session is running and the keyboard is not
        // already visible; a new listener is set each time it opens.
        val value = mViewModel.getRunning().value ?: false
        if (mDatabind.fullTextKeyboard.visibility != View.VISIBLE && value) {
            mDatabind.fullTextKeyboard.visibility = View.VISIBLE
            mDatabind.fullTextKeyboard.initKeys()
            mDatabind.fullTextKeyboard.setListener(object : DLKeyboardListener {
                override fun onKeyDown(type: Int) {
                    // 这可能是一个隐藏 fullTextKeyboard 操作的特殊情况。
                    when (type) {
                        // Code 12 hides the keyboard on down and restores its keys on up. The
                        // listed special codes go through keyCommand and are dropped when they
                        // have no mapping. Every other code is sent as it is.
                        12 -> mDatabind.fullTextKeyboard.visibility = View.GONE
                        91, 160, 161, 162, 163, 164, 165 -> {
                            val value = KeyCommandMappingByTencent.keyCommand
                            value[type]?.let { it2 ->
                                sendKeyEvent(it2, 1)
                            }
                        }

                        else -> {
                            sendKeyEvent(type, 1)
                        }
                    }

                }

                override fun onKeyUp(type: Int) {
                    // 这可能是一个隐藏 fullTextKeyboard 操作的特殊情况。
                    when (type) {
                        12 -> {
                            mDatabind.fullTextKeyboard.restoreKeys()
                        }

                        160, 161, 162, 163, 164, 165 -> {
                            val value = KeyCommandMappingByTencent.keyCommand
                            value[type]?.let { it2 ->
                                sendKeyEvent(it2, 0)
                            }
                        }

                        else -> {
                            sendKeyEvent(type, 0)
                        }
                    }
                }

                override fun onTextCommit(text: String?) {
                }

                override fun onCompositionEnd(composition: Int) {
                }
            })
        }
    }


    override fun onMouseMove(
        mouseMoveEvent: MouseMoveEvent,
        button: Int,
        pressed: Boolean
    ) {
        // Percent and offset both come from the event, and offsets are cut to a byte: an offset of
        // 130 becomes -126 after the Int to Byte conversion.
        mouse.xPercent = mouseMoveEvent.xPercent
        mouse.yPercent = mouseMoveEvent.yPercent
        mouse.xOffeset = mouseMoveEvent.xOffset.toInt().toByte()
        mouse.yOffeset = mouseMoveEvent.yOffset.toInt().toByte()
        // Button 1 sets left and 2 sets right; any other button moves the cursor without calling a
        // button setter.
        when (button) {
            1 -> mouse.set_leftButton(pressed)
            2 -> mouse.set_RightButton(pressed)
        }
        WhaleCloud.getInstance().sendMouse(mouse)
        updateMouseViewOffset()
    }


    override fun onCursorChanged(dx: Float, dy: Float, button: Int, pressed: Boolean) {
        mouse.xPercent = 0f
        mouse.yPercent = 0f
        // A purely relative move: percents are zeroed and deltas are truncated to Int, then Byte,
        // so 3.7 becomes 3 and 200 becomes -56.
        mouse.xOffeset = dx.toInt().toByte()
        mouse.yOffeset = dy.toInt().toByte()
        when (button) {
            1 -> mouse.set_leftButton(pressed)
            2 -> mouse.set_RightButton(pressed)
        }
        WhaleCloud.getInstance().sendMouse(mouse)
        updateMouseViewOffset()
    }


    override fun onCursorReset(xPercentX: Float, yPercentY: Float) {
        // Absolute reposition with zero offsets; no button setter is called on this path.
        mouse.xPercent = xPercentX
        mouse.yPercent = yPercentY
        mouse.xOffeset = 0
        mouse.yOffeset = 0
        WhaleCloud.getInstance().sendMouse(mouse)
        updateMouseViewOffset()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)


        // Pay result 12 from request 888 hides the pay views and returns before UMShareAPI; every
        // other result is passed on to UMShareAPI.
        if (requestCode == 888 && resultCode == 12) {
            hideEntranceViews()
            return
        }

        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the surface and clears the engine's static callback, then removes the layout
        // and device listeners. inputDeviceListener is set to null so a later
        // registerInputCallbacks starts without one.
        mDatabind.videoRender.release()
        WhaleCloud.mCallback = null
        mDatabind.fullTextKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        // initViews registers it again when the new view's game-started state arrives.
        inputDeviceListener?.let { inputManager.unregisterInputDeviceListener(it) }
        inputDeviceListener = null
        WalletComponent.Companion.release()
    }

    /** Keys -40/-41 (held, not sent to the game) set this while down. */
    private fun setPendingFlag(pending: Boolean) {
        flagState = pending
    }

    /** Shows the key picker keyboard over the game. */
    private fun showKeyboard() {
        mDatabind.keyboardLayout.visibility = View.VISIBLE
        mDatabind.keyboard.visibility = View.VISIBLE
    }

    /** A gamepad message from the virtual handle goes to the game. */
    private fun showMessage(message: String) = applyGamepadStatus(message)

    private fun setMouseSpeed(speed: Int) {
        sensitivity = speed
    }

    /** Hides the key layout and the virtual handle (the full text keyboard is up). */
    private fun hideOverlayViews() {
        mDatabind.jkLayout.visibility = View.GONE
        mDatabind.virtualHandleView.visibility = View.GONE
    }

    /** Fetches keyboard [id] of [type] (1 keys, 2 handle) into the cache and the screen's keyboard event. */
    private fun loadKeyConfig(id: Int, type: Int) {
        // The view model's scope catches a failed fetch, which would end the app from lifecycleScope.
        mobileirdcViewModel.getCurrentCloudGameKeyboard(id, type)
    }

    /** Keeps [mode] (0 keyboard, 1 virtual handle) and shows that layout. */
    private fun setOperationMode(mode: Int) {
        SPStaticUtils.put("equipment_Operation_Mode", mode)
        updateOperationModeView()
    }

    /** The reloaded layout waits here until the user picks it (1794). */
    private var pendingSession: UserCloudGameKeyboardStatus? = null

    private fun setPendingSession(config: UserCloudGameKeyboardStatus?) {
        pendingSession = config
    }

    /** The listener registerInputCallbacks added; onDestroyView takes it off. */
    private var inputDeviceListener: InputManager.InputDeviceListener? = null

    /** Gamepads plugged in or out during the stream are scanned again for the engine. */
    private fun registerInputCallbacks() {
        // Any earlier listener is removed first, so repeated initViews runs keep exactly one
        // registered. A null handler makes callbacks run on the calling thread's looper.
        inputDeviceListener?.let { inputManager.unregisterInputDeviceListener(it) }
        inputDeviceListener = object : InputManager.InputDeviceListener {
            override fun onInputDeviceAdded(deviceId: Int) {
                // Every add, remove or change of a device triggers a full rescan of handles.
                GameHandleManage.scanHandles(mActivity)
            }

            override fun onInputDeviceRemoved(deviceId: Int) {
                GameHandleManage.scanHandles(mActivity)
            }

            override fun onInputDeviceChanged(deviceId: Int) {
                GameHandleManage.scanHandles(mActivity)
            }
        }.also { inputManager.registerInputDeviceListener(it, null) }
    }

    /** Pay entrance kind 6: the user's sign-in data, shown in the sign-in dialog. */
    private fun getSignData() {
        shareViewModel.signData.call()
        shareViewModel.requestSignData()
        // The sign-in dialog opens from this observer for each non-null value it receives; null
        // values are ignored.
        observeData(shareViewModel.signData, this) { data: NewSignData? ->
            data?.let { SignDialog.create(requireContext(), it, shareViewModel, this) }
        }
    }
}
