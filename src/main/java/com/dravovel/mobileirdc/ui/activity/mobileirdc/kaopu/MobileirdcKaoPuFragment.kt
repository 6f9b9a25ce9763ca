package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.hardware.input.InputManager
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.data.database.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.JyFeedBackEvent
import com.briteto.jyengine.JyGameStatusListener
import com.briteto.jyengine.input.tController
import com.briteto.jyengine.input.tMouse

/**
 * KaoPu SDK 变体的控制 Fragment
 */
class MobileirdcKaoPuFragment :
    BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener,
    GameInputListener {

    companion object {
        fun create2(): MobileirdcKaoPuFragment = MobileirdcKaoPuFragment()
    }

    /**
     * Baseline for the per-sample received-byte delta in onGameQos.
     */
    private var lastBytesReceived = 0L
    private var bytesDelta = 0L
    private var keyboardController: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null
    private var keyEditManager: KeyEditManager? = null
    private var statusFlag = false
    /**
     * Volatile because it may be read and written from threads other than the UI thread.
     */
    @Volatile
    private var isRunning = false
    private var counter = 0
    private lateinit var inputManager: InputManager
    private var flagState = false
    private var walletComponent: WalletComponent? = null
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

    private val mouse = tMouse()
    private var cursorData: ByteArray = ByteArray(0)
    private val controller = tController(0)
    private var storedValue: Int? = 0
    private var previousValue: Int? = 0
    private var enabled = true

    /**
     * Nullable so the listener can be cleared; it passes this fragment to
     * onVirtualHandleVisibilityChanged on each layout pass.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
        ViewTreeObserver.OnGlobalLayoutListener { onVirtualHandleVisibilityChanged(this) }
    private var currentText = ""
    /**
     * Forwards every layout change of the attached view, with old and new bounds, to
     * forwardTouchEvent.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener {
            v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        forwardTouchEvent(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

    private val gameStatusListener = object : JyGameStatusListener {
        override fun onGameBegin() {
            logEvent("KPY_SDK_LOADING", 1, hashMapOf("state" to "game_begin"))
            LogUtils.i("$simpleName onGameBegin")
            // Loading progress steps through 33 on starting and 66 on begin.
            updateSliderProgress(66)
        }

        override fun onGameQos(mapStatus: MutableMap<String, String>) {
            // An empty status map is skipped so the byte baseline and shown stats keep their last
            // values.
            if (mapStatus.isEmpty()) return
            // A missing or non-numeric bytesReceived becomes 0, so the next delta can come out
            // negative.
            val currentBytes = runCatching { mapStatus["bytesReceived"]?.toLong() ?: 0L }.getOrDefault(0L)
            // Delta against the previous QoS sample; the first sample after creation counts all
            // bytes since 0, e.g. 5000 then 7500 gives 5000 then 2500. A counter reset would yield
            // a negative delta.
            bytesDelta = currentBytes - lastBytesReceived
            lastBytesReceived = currentBytes
            val fps = mapStatus["FrameRateOutput"] ?: "0"
            val rtt = mapStatus["Rtt"] ?: "0"
            activityViewModel.updateStats(fps, rtt, bytesDelta)
            activityViewModel.setRemoteInfo(mapStatus)
        }

        override fun onGameFeedBack(event: JyFeedBackEvent) {
            when (event.eventID) {
                6 -> {
                    // Event 6 carries the cursor icon and its offsets, which are forwarded as
                    // control bytes.
                    forwardControlBytes(event.cursorIcon, event.x_offset, event.y_offset)
                }
                // Events 4 and 7 are dropped without logging, unlike unmatched IDs, which fall to
                // the else branch and are logged.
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
                    // Only a popup titled exactly "Steam 登录" triggers the assistant account; other
                    // popups are only logged.
                    if (event.winName == "Steam 登录") {
                        // Waits 2000 ms on the UI thread, then checks auto-login again, so a
                        // setting changed during the delay is honoured.
                        ThreadUtils.runOnUiThreadDelayed({
                            if (!getCurrentConnectConfig().isAutoLoginEnabled) {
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
            // Only code 88888 records a start-failure stop event; onGameStop later reads it for
            // its log, defaulting to "unKnow".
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
            // This callback posts to the UI thread before moving the slider, while onGameBegin
            // calls updateSliderProgress directly.
            mActivity.runOnUiThread {
                updateSliderProgress(33)
            }
        }

        override fun onGameStop() {
            val stopGameEvent = activityViewModel.stopGameEvent.value ?: "unKnow"
            logEvent("KPY_SDK_LOADING", 1, hashMapOf("state" to "game_stop", "stopGameEvent" to stopGameEvent))
            LogUtils.i("$simpleName onGameStop")
            // Marks the connection as set when the game stops; callers observing this see true,
            // not false, here.
            activityViewModel.setConnected(true)
        }

        override fun onEvent(livecode: Int, msg: String) {
            if (livecode == 53100) {
                // Counts 53100 events for the life of this fragment; the running total goes into
                // each 53100 log entry.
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
            // Every event code, 53100 included, goes on to hangup handling after logging.
            handleHangupCode(livecode, msg)
        }
    }

    private var keyList = ArrayList<JVkeyBean>()

}
