package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 类描述：Tencent Cloud Gaming Fragment
 */
class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener,
    IStatsListener, IPcTcgSdk.IRTCResult, KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener, GameInputListener {

    private var remoteSession: String = ""
    // 腾讯云游戏 SDK 实例
    private lateinit var tencentSdk: IPcTcgSdk
    // 游戏显示视图
    private lateinit var gameView: TencentGameView
    // 待处理的状态更新
    private var pendingState: Int = 0
    private lateinit var jKeyBoardView: JKeyBoardView
    private lateinit var contentLayout: ViewGroup
    private lateinit var noviceGuideStrategy: ViewGroup
    private lateinit var handleLayout: ViewGroup
    private var keyEditManager: KeyEditManager? = null
    private lateinit var fullTextKeyboard: DLKeyboardView
    private lateinit var gameHeaderView: View
    private lateinit var bottomPanel: View
    private lateinit var gameFooterView: View
    private lateinit var statusText: TextView
    private lateinit var overlayFrame: FrameLayout
    /**
     * Lazy, so the activity cast and lookup only happen on first use; that first use must come
     * after the fragment is attached to a BaseActivity, or the cast fails.
     */
    private val currentGameStatus: Lazy<GameStatusActionManager> = lazy {
        GameStatusActionManager.get((activity as BaseActivity<*>))
    }
    private lateinit var viewRemainingGameDurationArea: ViewGroup
    private lateinit var flJklayout: ViewGroup
    private var initialized = false

    private var virtualHandleController: VirtualHandleView? = null
    private var virtualHandleContainer: FrameLayout? = null
    private var freeTimeMillis: Long = 0L

    private var bytesReceivedDelta: Long = 0

    // 对话框
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var walletComponent: WalletComponent? = null
    private var balanceComponent: WalletComponent? = null
    private var countDownTimer: WalletComponent? = null
    private lateinit var dimmerView: View
    private lateinit var overlayView: View
    private var fpsDropCount: Int = 0
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    //DATA
    private val appViewModel: AppViewModel by lazy {
        (activity as BaseActivity<*>).getAppViewModel<AppViewModel>()
    }
    private val logViewModel: LogViewModel by lazy {
        (activity as BaseActivity<*>).getAppViewModel<LogViewModel>()
    }
    private val keyboardViewModel: KeyboardViewModel by lazy {
        (activity as BaseActivity<*>).getAppViewModel<KeyboardViewModel>()
    }
    private val contentView by lazy {
        (activity as BaseActivity<*>).getFrameContentView()
    }


    private val bundleLazy: Bundle by lazy {
        // Missing arguments give an empty Bundle, so later lookups return null or defaults instead
        // of failing on a null bundle.
        arguments ?: Bundle()
    }
    private val settingsViewModel: SettingsViewModel by lazy {
        (activity as BaseActivity<*>).getAppViewModel<SettingsViewModel>()
    }
    /**
     * Null when no parcelable is stored under CURRENT_GAME; callers must handle that case.
     */
    private val currentGame by lazy { bundleLazy.getParcelable<CurrentGame>(CURRENT_GAME) }
    private val cloudTencentViewModel: CloudTencentViewModel by lazy { (activity as BaseActivity<*>).getAppViewModel<CloudTencentViewModel>() }
    /**
     * Container view id used as the host for the game content.
     */
    private val containerId: Int = R.id.fl_cloud_tencent_game_container

    // Layout监听相关
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var cachedWidth: Int? = null
    private var cachedHeight: Int? = null
    private var isLandscapeLocked = false
    /**
     * Bound to the main looper so posted runnables always run on the UI thread, whichever thread
     * posts them.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var cursorX: Int = 0
    private var cursorY: Int = 0
    private var cursorMode: Int = 0
    private var activePointerId: Int = 0
    private var gameHeight: Int = 0

    private var noviceGuide: GuideOperationDemonstrationDialog? = null

    private var signInDialog: SignDialog? = null
    internal lateinit var lockOverlay: View
    private lateinit var flInsufficientBalanceContainer: ViewGroup
    internal lateinit var insufficientBalanceLockView: MobileirdcInsufficientBalanceLockView
    private var networkFluctuationDialog: NetworkFluctuationDialog? = null
    var retryCount: Int = 0
    var keyboardSource: Int = 0

    var keyBoardView: KeyboardController? = null

    private var connectTime: Long = 0

    /**
     * The settings JSON comes from the view model when it holds a non-empty value, otherwise from
     * the stored preference, which defaults to an empty string.
     */
    private val settingsLazy: Lazy<IFGamingSettings?> = lazy {
        val jSonStr = if (settingsViewModel.settings.value.isNullOrEmpty()) app.prefs.getString(
            TENCENT_CLOUD_SETTINGS, ""
        ) else settingsViewModel.settings.value
        // Any parse failure falls back to a default IFGamingSettings, so a bad stored string does
        // not stop the fragment.
        tryCatchInternal({
            app.gson.fromJson(jSonStr, IFGamingSettings::class.java)
        }) { _ ->
            IFGamingSettings()
        }
    }
    /**
     * Game callbacks may arrive off the main thread, so each one posts its work to the main-looper
     * handler before touching views or the activity.
     */
    private val gameCallback = object : GameCallback {
        override fun onGameStart() {
            handler.post(Runnable {
                logI("module is offline")
                (activity as BaseActivity<*>)?.let { act ->
                    if (act != null && !act.isDestroyedCompat() && act.isAdded() && !act.isFinishing()) {
                        // Inflated with attachToRoot false so the layout params come from the
                        // container, then added explicitly on the next line.
                        lockOverlay = act.inflate(R.layout.layout_module_ended, flInsufficientBalanceContainer, false)
                        flInsufficientBalanceContainer.addView(lockOverlay)
                        val btnBack = lockOverlay.rootView!!.findViewById<View>(R.id.btn_back)!!
                        // The click protection wraps the finish call so that repeated taps on back
                        // do not each run it.
                        btnBack.setOnClickListener { act.clickProtection { view -> view.finish() } }
                    }
                }
            })
        }

        override fun onGameStop() {
            // Posted to the main handler and then launched on the Main dispatcher; if the fragment
            // is already detached, getActivity is null and no back press is dispatched.
            handler.post {
                kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
                    getActivity()?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private var keyBeans: ArrayList<JVkeyBean> = arrayListOf()

    companion object {
        // Argument key shared by newInstance and any later read of the session from the arguments.
        private const val SESSION_KEY = "session"

        /**
         * 创建Fragment实例
         * @param tencentRemoteSession 云游戏会话ID
         * @return MobileirdcTencentFragment实例
         */
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            // The session goes into the arguments rather than a field so it survives the framework
            // recreating the fragment.
            val fragment = MobileirdcTencentFragment()
            val args = Bundle()
            args.putString(SESSION_KEY, tencentRemoteSession)
            fragment.arguments = args
            return fragment
        }
    }
}
