package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CommonConfig
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleCallback
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleState
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.CursorType
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import config.ConnectConfig
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import keyconfig.KeyConfigResult

class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener, IStatsListener, IPcTcgSdk.IRTCResult,
    KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {
    private lateinit var tencentSdk: IPcTcgSdk
    private lateinit var fullTextKeyboard: DLKeyboardView
    private lateinit var layoutKeyboard: View
    private lateinit var viewRemainingGameDuration: View
    private lateinit var statusText: TextView
    private lateinit var overlayFrame: FrameLayout
    private lateinit var flJklayout: ViewGroup
    private lateinit var handleLayoutView: View
    private lateinit var mobileirdcInsufficientBalanceLockView: MobileirdcInsufficientBalanceLockView
    private lateinit var gameFooterView: View
    private var initialized = false
    private var virtualHandleController: VirtualHandleView? = null
    private var virtualHandleContainer: FrameLayout? = null
    private var freeTimeMillis = 0L
    private var bytesReceivedDelta = 0L
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var keyEditManager: KeyEditManager? = null
    private var balanceComponent: WalletComponent? = null
    private var networkFluctuationDialog: NetworkFluctuationDialog? = null
    private var gameHeight: Int = 0
    private var cursorY: Int = 0
    private var keyboardPanel: KeyboardController? = null
    private var cursorMode: Int = 0
    private var guideDialog: GuideOperationDemonstrationDialog? = null
    private lateinit var handleLayout: ViewGroup
    private lateinit var viewRemainingGameDurationArea: ViewGroup
    private val containerId = View.generateViewId()
    private val currentGameStatus by lazy { MutableLiveData(0) }
    /**
     * Messages are keyed by containerId, which comes from View.generateViewId(), so no other
     * sender on this handler is expected to use the same what value.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            containerId -> {
                if (currentGameStatus.value == 0) {
                    hideBalanceLockAndRemainingArea()
                    virtualHandleController?.onTimeout()
                }
            }

            else -> {
                // Returning false lets any other message id fall through to the Handler's default
                // handling instead of being consumed here.
                return@Handler false
            }
        }
        return@Handler true
    }
    private val appViewModel: AppViewModel by lazy { ViewModelProvider(requireActivity())[AppViewModel::class.java] }
    private val logViewModel by lazy { CloudTencentViewModel() }
    private val keyboardViewModel by lazy { KeyboardViewModel() }
    private val settingsViewModel by lazy { SettingsViewModel() }
    private val contentView: FrameLayout? by lazy { requireActivity().findViewById(R.id.fl_touch_area) }
    private val bundleLazy: ScheduledExecutorService by lazy { ScheduledThreadPoolExecutor(1) }
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var cachedWidth: Int? = null
    private var cachedHeight: Int? = null
    private var isLandscapeLocked = false
    private val broadcastReceiver = GameCallback()
    private var keyboardTransparency = 0
    private var remoteSession: String = ""
    private val connectConfig by lazy { ConnectConfig() }
    /**
     * The cast is non-null, so reading this without a "currentGameBean-key" argument throws;
     * newInstance only puts "session", so the caller must add the game bean separately.
     */
    private val currentGame by lazy { arguments?.getSerializable("currentGameBean-key") as SpareadGame }

    companion object {
        /**
         * Only the session string is stored in the arguments; the game bean read by currentGame
         * has to be supplied by whoever creates the fragment.
         */
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            val args = Bundle()
            args.putString("session", tencentRemoteSession)
            fragment.arguments = args
            return fragment
        }
    }

    private fun applyKeyboardData(keyData: KeyConfigResult.Data.Item?) {
        virtualHandleContainer?.visibility = View.VISIBLE
        operationSettingsDialog?.dismiss()

        if (keyData != null) {
            // An empty keyJson leaves the layouts untouched, although the handle container is
            // still shown and the settings dialog still dismissed.
            if (!TextUtils.isEmpty(keyData.keyJson)) {
                val keyList = GsonUtils.fromJson<List<JVkeyBean>?>(
                    keyData.keyJson,
                    GsonUtils.getListType(JVkeyBean::class.java)
                )
                // mode 1 shows the key layout, mode 2 the handle layout
                when (keyData.mode) {
                    1 -> {
                        KeyboardController.setActive(true)
                        keyEditManager?.selectKeyTab(0)
                        // Key mode clears the stored full-keyboard flag, so the
                        // keyboardChangedEvent observer will reload keys for this layout.
                        SPStaticUtils.put("key_board_status", false)
                        handleLayout.visibility = View.GONE
                        flJklayout.visibility = View.VISIBLE
                        keyboardPanel?.loadKeys(keyList)
                    }

                    2 -> {
                        VirtualHandleState.setActive(true)
                        keyEditManager?.selectKeyTab(1)
                        handleLayout.visibility = View.VISIBLE
                        flJklayout.visibility = View.GONE
                        // The cast assumes the parsed list is mutable; a null result from parsing
                        // fails here, while the key branch passes null on to loadKeys.
                        virtualHandleController?.setKeyList(12289, keyList as MutableList<JVkeyBean>)
                    }
                }
            }
        } else {
            // With no key data, the mode saved for the current cursor state decides the layout:
            // 2305 applies the keyboard config, 2306 hides the overlay, and any other value or a
            // missing row changes nothing.
            val cursorState = getCursorState()
            val keyboardData: CurrentlyKeyboardModeData? =
                AppDatabase.getInstance().keyboardModeDao().queryByCursorMode(cursorState)
            when (keyboardData?.keyboardMode) {
                2305 -> applyKeyboardConfig()
                2306 -> hideOverlay()
            }
        }
    }

    private fun getGameId() = currentGame.tencentGameId

    private fun resetTimeoutMessage() {
        // Removing first keeps a single pending timeout, so each call pushes the deadline a full
        // 60 seconds out instead of stacking messages.
        handler.removeMessages(containerId)
        handler.sendEmptyMessageDelayed(containerId, 60_000)
    }

    private fun startDurationAnimation() {
        // The Y delta is -2 in RELATIVE_TO_SELF units, so the area slides up by twice its own
        // height over one second before it is set to GONE.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -2f
        ).apply {
            duration = 1000L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    viewRemainingGameDurationArea.visibility = View.GONE
                }
            })
        }
        viewRemainingGameDurationArea.startAnimation(animation)
    }

    private fun initVirtualHandle() {
        val gameId = getGameId()
        // The handle is mounted when the game id is empty or equals "game-aqobhzgs"; every other
        // game gets an unmounted handle.
        val isMounted = gameId.isEmpty() || gameId == "game-aqobhzgs"

        val controller = VirtualHandleView(
            requireActivity(),
            handleLayoutView,
            contentView!!.width,
            contentView!!.height,
            isMounted,
            object : VirtualHandleCallback {
                override fun onCloseKeyboard() {
                    layoutKeyboard.visibility = View.GONE
                    hideKeyboardPanel()
                }

                override fun onInputText(text: String?) {
                    showErrorAndExit(text, 2)
                }

                override fun onInputEvent(text: String?) {
                    // Input events are assumed non-null; a null text throws.
                    onActionClick(text!!)
                }

                override fun onRefresh() {}

                override fun onCloseHandle() {
                    handleLayout.visibility = View.GONE
                }
            },
            this
        )
        virtualHandleController = controller
        controller.setInputListener(this)
    }

    private fun initView(view: View) {
        // The starting visibility is kept in the tag so later layout passes can tell when the
        // keyboard's visibility has changed.
        fullTextKeyboard.tag = fullTextKeyboard.visibility
        // globalLayoutListener has to be assigned before this; a null listener is not registered.
        fullTextKeyboard.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Setting 2 selects touch without a cursor; the default of 1 and any other value use
        // relative touch.
        val cursorTypeSetting = SPStaticUtils.getInt("mouse_mode_switch", 1)
        if (cursorTypeSetting == 2) {
            setCursorType(CursorType.NO_CURSOR_TOUCH)
        } else {
            setCursorType(CursorType.RELATIVE_TOUCH)
        }

        // The panel reloads only when the full-keyboard flag is off, so changes made while the
        // full keyboard is open are not applied to the key panel.
        settingsViewModel.keyboardChangedEvent.observe(viewLifecycleOwner) {
            val currentKeyboardStatus = SPStaticUtils.getBoolean("key_board_status", false)
            if (!currentKeyboardStatus) {
                keyboardPanel?.reloadKeys()
                reloadKeyboard()
            }
        }

        // The full-keyboard flag is reset on every view setup, so a new session always starts with
        // the key panel considered active.
        SPStaticUtils.put("key_board_status", false)

        statusText = viewRemainingGameDuration.findViewById(R.id.remaining_game_duration)
        val payButton = viewRemainingGameDuration.findViewById<TextView>(R.id.remaining_game_duration_recharge)

        val bottomCloseButton = viewRemainingGameDuration.findViewById<ImageView>(R.id.remaining_game_duration_close)
        bottomCloseButton.setOnClickListener { onRemainingDurationCloseClick(it) }

        payButton.setOnClickListener { onPayClick(it) }
        mobileirdcInsufficientBalanceLockView.payView.setOnClickListener { onLockPayClick(it) }
        mobileirdcInsufficientBalanceLockView.getOffView.setOnClickListener { onGameSettingsClick(it) }

        bindConnectedTipView()

        val userInfo: UserInfoData? =
            com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable("user_info_data", CommonConfig.getCache(), null)
        if (userInfo != null) {
            appViewModel.updateUserPhone(userInfo.phone)
        }

        // When the session is not a continued game, the flag is set to true.
        if (!connectConfig.isContinueGame()) {
            SPStaticUtils.put("isClickContinueGame", true)
        }
    }
}
