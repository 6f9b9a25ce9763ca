package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByTencent
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import com.dravovel.mobileirdc.app.utils.KeyIconResolver
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.app.utils.observe as observeData
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.UserHelper
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.KeyboardStateEvent
import com.dravovel.mobileirdc.data.model.entity.StateEvent
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.FragmentRegistry
import com.dravovel.mobileirdc.app.utils.WindowUtils
import com.dravovel.mobileirdc.ext.randomInts
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.AssetReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RechargeDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountDownTimer
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.ChangeKeyboardTransparencyDialog
import com.dravovel.mobileirdc.ui.dialog.MouseSpeedSettingDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigForGameDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.dialog.TooLongNotControlLandscapeDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.CursorInputAdapter
import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.JKeyListener
import com.dravovel.mobileirdc.ui.view.jview.KeyEventListener
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.jview.KeyPixel
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardListener
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleAdapter
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleCallback
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleState
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.tencent.tcgsdk.api.BitrateUnit
import com.tencent.tcgsdk.api.CursorType
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import com.tencent.tcgsdk.api.PerfValue
import com.tencent.tcgsdk.api.ScaleType
import com.timmy.customlayout.gone
import com.timmy.customlayout.gravityBottom
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.wrap_content
import config.ConnectConfig
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jonathanfinerty.once.Once
import keyboard.KeyboardStatusResponse.Data.UserCloudGameKeyboardStatus
import keyconfig.KeyConfigResult
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize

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
    internal lateinit var handleLayout: ViewGroup
    // 编辑按键
    private var keyEditManager: KeyEditManager? = null
    private lateinit var fullTextKeyboard: DLKeyboardView
    private lateinit var gameHeaderView: View
    private lateinit var bottomPanel: View
    private lateinit var gameFooterView: View
    private lateinit var statusText: TextView
    private lateinit var overlayFrame: FrameLayout
    /**
     * Created on first use from the host activity, which must be a BaseActivity for the cast to
     * succeed. The one-minute timeout handler reads its status and acts only when it is 0.
     */
    private val currentGameStatus: Lazy<GameStatusActionManager> = lazy {
        GameStatusActionManager.get((activity as BaseActivity<*, *>))
    }
    private lateinit var viewRemainingGameDurationArea: ViewGroup
    internal lateinit var flJklayout: ViewGroup
    private var initialized = false
    internal var virtualHandleController: VirtualHandleView? = null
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
    /**
     * AppViewModel
     */
    private val appViewModel: AppViewModel by lazy {
        // Taken from the application-wide view model provider, so screens that use the same
        // provider share one instance. Being lazy, the BaseApp check runs at first use, and a
        // different Application type throws NullPointerException with a fixed message.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    private val logViewModel: LogViewModel by lazy {
        // Same application-wide lookup as appViewModel; used here to log events and report stream
        // stats.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }
    /**
     * 键盘ViewModel
     */
    private val keyboardViewModel: KeyboardViewModel by lazy { ViewModelProvider(this).get(KeyboardViewModel::class.java) }
    /**
     * Root layout: game view, full text keyboard, virtual keys, virtual handle,
     * key editing, guide, remaining duration, connection tip and balance lock view
     */
    private val contentView: FrameLayout? by lazy {
        // Builds the whole layer stack once, on first access, and returns null when the fragment
        // has no context. Besides returning the frame, it assigns gameView, fullTextKeyboard,
        // flVkey, jKeyBoardView, layoutKeyboard, flJklayout, handleLayout and the other lateinit
        // layer fields as a side effect. Children are added bottom to top, so each later layer
        // draws over and receives touches before the earlier ones.
        context?.let {
            FrameLayout(it).apply {
                setBackgroundColor(Color.parseColor("#000000"))
                layout_width = match_parent
                layout_height = match_parent

                // 2049: keep aspect ratio, 2050: fill the screen
                when (SPStaticUtils.getInt("key_screen_size_for_tencent", 2049)) {
                    // Only the stored values 2049 and 2050 create the game view; both branches
                    // build the same view and differ only in scale type. A touch counts as a left
                    // mouse click, pinch scaling is off, and a keyboard request from the view
                    // opens the full text keyboard through showTextKeyboard.
                    2049 -> gameView = TencentGameView(requireContext()).apply {
                        layout_width = match_parent
                        layout_height = match_parent
                        setTouchClickKey(CursorType.TouchClickKey.MOUSE_LEFT)
                        setScaleType(ScaleType.ASPECT_FIT)
                        enableScaling(false)
                        setIOnKeyBoardListener { showTextKeyboard() }
                    }

                    2050 -> gameView = TencentGameView(requireContext()).apply {
                        layout_width = match_parent
                        layout_height = match_parent
                        setTouchClickKey(CursorType.TouchClickKey.MOUSE_LEFT)
                        setScaleType(ScaleType.ASPECT_FILL)
                        enableScaling(false)
                        setIOnKeyBoardListener { showTextKeyboard() }
                    }
                }
                // This listener acts only when neither the virtual handle nor the keyboard
                // controller is showing. The hide_keyboard_switch preference then decides whether
                // both operation layers are hidden or restored from the stored operation mode.
                gameView.setOnKeyBoardShowListener {
                    if (!VirtualHandleAdapter.isVisible && !KeyboardController.isKeyboardShowing()) {
                        if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                            hideOperationLayouts()
                        } else {
                            applyOperationMode()
                        }
                    }
                }
                addView(gameView)

                // Starts GONE. initView copies this visibility into the view's tag so that the
                // global layout listener can later detect a change.
                fullTextKeyboard = DLKeyboardView(requireContext()).apply {
                    layout_width = match_parent
                    layout_height = match_parent
                    visibility = View.GONE
                }
                addView(fullTextKeyboard)

                // The virtual key layer, later kept in flJklayout. flVkey is the afl_layout frame
                // inside the inflated layout_vkey and later hosts the KeyboardController keys. The
                // RelativeLayout below it pins the full key picker jKeyBoardView to the bottom
                // edge and is kept as layoutKeyboard.
                val vkeyLayout = FrameLayout(context).apply {
                    layout_width = match_parent
                    layout_height = match_parent
                    visibility = gone
                    flVkey = (View.inflate(requireContext(), R.layout.layout_vkey, this) as FrameLayout)
                        .findViewById<FrameLayout>(R.id.afl_layout)
                    val keyBoardRelativeLayout = RelativeLayout(context).apply {
                        layout_width = match_parent
                        layout_height = match_parent
                        val layoutGravity = gravityBottom()
                        // The LinearLayout.LayoutParams replace the ones just set by layout_width
                        // and layout_height while keeping their width, height and any weight, and
                        // add the gravity from gravityBottom().
                        layoutParams = LinearLayout.LayoutParams(layoutParams.width, layoutParams.height).also { params ->
                            params.weight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
                            params.gravity = layoutGravity
                        }
                        visibility = gone
                        // Full width, wrap height and aligned to the parent bottom, so the picker
                        // sits at the bottom of the screen over the game.
                        jKeyBoardView = JKeyBoardView(requireContext()).apply {
                            layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                        }
                        addView(jKeyBoardView)
                    }
                    addView(keyBoardRelativeLayout)
                    // setupKeyboard makes a click on this container hide the picker again.
                    layoutKeyboard = keyBoardRelativeLayout
                }
                addView(vkeyLayout)
                flJklayout = vkeyLayout

                // The virtual handle layer, kept in handleLayout. The inflated virtual_handle_view
                // becomes handleLayoutView, which VirtualHandleView draws into. Together with
                // flJklayout it forms the pair that most methods toggle, so that only one input
                // layer shows.
                val virtualHandleLayout = FrameLayout(context).apply {
                    layout_width = match_parent
                    layout_height = match_parent
                    visibility = gone
                    handleLayoutView = View.inflate(requireContext(), R.layout.virtual_handle_view, this)
                }
                addView(virtualHandleLayout)
                handleLayout = virtualHandleLayout

                // Key editing layer, visible from the start. After the connection succeeds, its
                // view_key_editing_area frame is handed to KeyEditManager.
                val keyEditingLayout = FrameLayout(context).apply {
                    layout_width = match_parent
                    layout_height = match_parent
                    keyEditingView = View.inflate(requireContext(), R.layout.view_key_editing, this)
                }
                addView(keyEditingLayout)

                // Guide banner at wrap height, hidden until showNoviceGuide runs. isClickable
                // makes it consume touches, so taps on it do not fall through to the game view
                // below.
                val noviceGuideLayout = FrameLayout(context).apply {
                    layout_width = match_parent
                    layout_height = wrap_content
                    noviceGuideStrategyView = View.inflate(requireContext(), R.layout.dialog_novice_guide_strategy, this)
                    visibility = gone
                    isClickable = true
                }
                addView(noviceGuideLayout)
                noviceGuideStrategy = noviceGuideLayout

                // Remaining-duration banner, shown and hidden with slide animations. It is
                // clickable for the same reason as the guide.
                val remainingDurationLayout = FrameLayout(context).apply {
                    layout_width = match_parent
                    layout_height = wrap_content
                    viewRemainingGameDuration = View.inflate(requireContext(), R.layout.view_remaining_game_duration, this)
                    visibility = gone
                    isClickable = true
                }
                addView(remainingDurationLayout)
                viewRemainingGameDurationArea = remainingDurationLayout

                // Tip that the use-detail observer shows once play passes 1800 seconds, and only
                // while a pay entrance exists.
                val connectedLayout = FrameLayout(context).apply {
                    layout_width = match_parent
                    layout_height = wrap_content
                    viewConnectedForMoreThan30Minutes = View.inflate(
                        requireContext(),
                        R.layout.view_connected_for_more_than_30_minutes,
                        this
                    )
                    visibility = gone
                    isClickable = true
                }
                addView(connectedLayout)
                connectedForMoreThan30MinutesArea = connectedLayout

                // Added last, so when visible it covers every other layer while the balance
                // countdown runs.
                mobileirdcInsufficientBalanceLockView = MobileirdcInsufficientBalanceLockView(context).apply {
                    layout_width = match_parent
                    layout_height = match_parent
                    visibility = View.GONE
                }
                addView(mobileirdcInsufficientBalanceLockView)
            }
        }
    }
    /**
     * Falls back to an empty Bundle, so reads through it never meet a null arguments object.
     */
    private val bundleLazy: Bundle by lazy {
        arguments ?: Bundle()
    }
    /**
     * 设置ViewModel
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val currentGame by lazy { CurrentGameProvider() }
    /**
     * Scoped to the application object through CloudTencentFactory, so the instance outlives this
     * fragment. The cast throws ClassCastException when the Application is not App.
     */
    private val cloudTencentViewModel: CloudTencentViewModel by lazy {
        val app = requireActivity().application as App
        ViewModelProvider(app, CloudTencentFactory(app, CloudTencentRepository.getInstance()))
            .get(CloudTencentViewModel::class.java)
    }
    /**
     * Used as the Message.what code of the one-minute timeout message. identityHashCode of a
     * string literal gives a fixed int for the process, which the handler compares against.
     */
    private val containerId: Int = System.identityHashCode("全局定时")
    /**
     * Kept in a field so that onDestroyView can remove the very listener that initView added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
        ViewTreeObserver.OnGlobalLayoutListener { onRootGlobalLayout() }
    private var cachedWidth: Int? = 0
    private var cachedHeight: Int? = null
    private var isLandscapeLocked = false
    /**
     * Main-thread handler for the timeout message posted by resetTimeoutMessage. When the message
     * fires and the game status is 0, both balance timers stop and the virtual handle is told
     * about the timeout. Any other message code returns false, so the Handler falls back to its
     * own handleMessage.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            containerId -> {
                if (currentGameStatus.value.status == 0) {
                    stopGameDuration()
                    virtualHandleController?.onTimeout()
                }
            }

            else -> {
                return@Handler false
            }
        }
        return@Handler true
    }
    private var cursorX: Int = 0
    private var cursorY: Int = 0
    private var cursorMode: Int = 0
    private var activePointerId: Int = 0
    private var gameHeight: Int = 0
    private var noviceGuide: GuideOperationDemonstrationDialog? = null
    private var signInDialog: SignDialog? = null
    internal lateinit var lockOverlay: View
    private lateinit var flInsufficientBalanceContainer: ViewGroup
    private var networkFluctuationDialog: NetworkFluctuationDialog? = null
    var retryCount: Int = 0
    var keyboardSource: Int = 0
    private var connectTime: Long = 0
    /**
     * Reads the gaming settings JSON from the settings view model. When that holds null or empty
     * text, it reads the TENCENT_CLOUD_SETTINGS preference instead. A parse exception yields a
     * default IFGamingSettings rather than propagating.
     */
    private val settingsLazy: Lazy<IFGamingSettings?> = lazy {
        val jSonStr = if (settingsViewModel.settings.value.isNullOrEmpty()) SPStaticUtils.getString(
            TENCENT_CLOUD_SETTINGS, ""
        ) else settingsViewModel.settings.value
        tryCatchInternal({
            GsonUtils.fromJson(jSonStr, IFGamingSettings::class.java)
        }) { _: Throwable ->
            IFGamingSettings()
        }
    }
    /**
     * onGameStart posts to the main thread. There, only while the activity is alive, not finishing
     * and this fragment is added, it inflates the module-ended layout into
     * flInsufficientBalanceContainer with a back button that finishes the activity. onGameStop
     * posts a main-thread coroutine that triggers the activity's back-press dispatcher.
     */
    private val gameCallback = object : GameCallback {
        override fun onGameStart() {
            handler.post(Runnable {
                LogUtils.i("module is offline")
                (activity as BaseActivity<*, *>)?.let { act ->
                    if (act != null && !act.isDestroyed && isAdded && !act.isFinishing) {
                        lockOverlay = act.layoutInflater.inflate(R.layout.layout_module_ended, flInsufficientBalanceContainer, false)
                        flInsufficientBalanceContainer.addView(lockOverlay)
                        val btnBack = lockOverlay.rootView!!.findViewById<View>(R.id.btn_back)!!
                        btnBack.setOnClickListener { act.finish() }
                    }
                }
            })
        }

        override fun onGameStop() {
            handler.post {
                kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
                    getActivity()?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
    /**
     * Snapshot of a key layout taken by loadKeyLayout and put back by restoreKeyLayout;
     * keyboardSource records which layer it came from.
     */
    private var keyBeans: ArrayList<JVkeyBean> = arrayListOf()
    private var keyboardState = 0
    /**
     * Created on first use. Its single worker thread runs tasks one at a time in submission order.
     */
    private val userControlInfoThreadPool: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * BroadcastReceiver
     */
    private val broadcastReceiver = object : BroadcastReceiver() {

        // Guards against registering twice and against unregistering a receiver that was never
        // registered, which Android rejects with an exception.
        private var registered: Boolean = false

        // Builds one IntentFilter holding every action in the list and registers on the given
        // context wrapper. Calls after the first successful one return at once.
        fun register(wrapper: ContextWrapper, actions: ArrayList<String>) {
            if (registered) {
                return
            }

            val filter = IntentFilter().apply {
                for (i in 0 until actions.size) {
                    addAction(actions[i])
                }
            }

            wrapper.registerReceiver(this, filter)
            registered = true
        }

        fun unregister(wrapper: ContextWrapper) {
            if (registered) {
                wrapper.unregisterReceiver(this)
                registered = false
            }
        }

        // Null intents are dropped. The monitor timeout action starts fading the on-screen
        // controls, but only when the top activity of the most recent task is this host activity.
        // monitor_time_count restores the stored transparency at once, and other actions do
        // nothing.
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (null == intent) return
            when (intent.action) {
                "monitor timeout" -> {
                    // Only the most recent task is asked for. An empty result leaves the controls
                    // as they are.
                    val mActivityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    //获取启动的Activity
                    val runningTaskInfo = mActivityManager.getRunningTasks(1)
                    //判断启动的Activity是不是本Activity
                    if (runningTaskInfo.isNullOrEmpty()) {
                        //runningTaskInfo为空
                    } else {
                        val name = requireActivity().javaClass.name
                        if (name == runningTaskInfo[0].topActivity?.className) {
                            setKeyboardFading(true)
                        }
                    }
                }

                "monitor_time_count" -> {
                    setKeyboardFading(false)
                }
                else -> {
                }
            }
        }
    }
    /**
     * Current alpha step of the on-screen controls. It starts from the stored transparency
     * setting, or 50 when none is stored; setKeyboardFading lowers it and resets it.
     */
    private var keyboardTransparency = SPStaticUtils.getInt("change_keyboard_transparency", 50)
    /**
     * connect config
     */
    private val currentConnectConfig by lazy { MutableLiveData<String>() }
    private lateinit var handleLayoutView: View
    private lateinit var layoutKeyboard: View
    // 键盘面板控制器
    internal var keyboardPanel: KeyboardController? = null
    private var signDialog: SignDialog? = null
    /**
     * Asks the settings view model to load settings and keyboard layouts. The results arrive
     * through the observers that onViewCreated registers just before this call.
     */
    private fun initData() {
        settingsViewModel.loadSettings()
        settingsViewModel.loadKeyboardLayouts()
    }
    /**
     * Every 1.5 hours of play, reminds the user to rest and asks to confirm to keep playing.
     */
    private fun checkUserOnline(onlineSeconds: Long) {
        // reminderIndex counts whole 5400-second blocks of play. connectTime holds the last block
        // seen and starts at 0, so nothing happens before 5400 seconds, and each new block
        // triggers exactly once. For example, 6300 seconds gives block 1, hours 1 and tenths (2700
        // / 3600 × 10) = 7, that is 1.7 hours. The dialog's first callback leaves through getOff,
        // and the second continues play in the host activity.
        val reminderIndex = onlineSeconds / 5400L
        if (connectTime != reminderIndex) {
            connectTime = reminderIndex
            val secondsPerHour: Long = 3600
            val hours = onlineSeconds / secondsPerHour
            val tenths = ((onlineSeconds - secondsPerHour * hours) / 60.0f / 60.0f * 10).toInt()
            val message = "\u60a8\u5df2\u7d2f\u8ba1\u7545\u73a9" +
                    (if (tenths == 0) "$hours\u5c0f\u65f6" else "$hours.$tenths\u5c0f\u65f6") +
                    "\uff0c\u8bf7\u6ce8\u610f\u4f11\u606f\u300260\u79d2\u540e\u81ea\u52a8\u4e3a\u4f60\u4e0b\u673a\uff0c\u70b9\u786e\u5b9a\u7ee7\u7eed\u7545\u73a9\u3002"
            val context = requireContext()
            TooLongNotControlLandscapeDialog.show(context, { exitActivity() }, {
                LogUtils.i("longTimeOnlineCheck")
                (activity as MobileirdcTencentActivity).continuePlaying()
            })
        }
    }
    /**
     * Left trigger fully pressed: a raw trigger message with value 255 is sent through the SDK.
     * The two release helpers below send value 0 instead.
     */
    private fun pressLeftTrigger(value: Boolean?) {
        val event = WebSocketMessages.buildTencentLtMessage(255, true)
        tencentSdk.sendRawEvent(event)
    }
    private fun pressRightTrigger(value: Boolean?) {
        val event = WebSocketMessages.buildTencentRtMessage(255, true)
        tencentSdk.sendRawEvent(event)
    }
    private fun releaseRightTrigger(value: Boolean?) {
        val event = WebSocketMessages.buildTencentRtMessage(0, false)
        tencentSdk.sendRawEvent(event)
    }
    private fun releaseLeftTrigger(value: Boolean?) {
        val event = WebSocketMessages.buildTencentLtMessage(0, false)
        tencentSdk.sendRawEvent(event)
    }
    private lateinit var viewRemainingGameDuration: View
    private lateinit var mobileirdcInsufficientBalanceLockView: MobileirdcInsufficientBalanceLockView
    private var guideDialog: GuideOperationDemonstrationDialog? = null
    private val connectConfig by lazy { ConnectConfig() }
    /**
     * Applies one saved keyboard item. Mode 1 parses keyJson onto the keyboard layer and sets
     * key_board_status false; mode 2 puts it onto the virtual handle. An empty keyJson or another
     * mode leaves the handle layer visible, as set on entry. A null item falls back to this game's
     * stored mode: 2305 loads the cached keyboard config and 2306 loads the default handle.
     */
    private fun applyKeyboardData(keyData: KeyConfigResult.Data.Item?) {
        handleLayout.visibility = View.VISIBLE
        operationSettingsDialog?.dismiss()

        if (keyData != null) {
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
                        virtualHandleController?.loadKeys(12289, keyList as MutableList<JVkeyBean>)
                    }
                }
            }
        } else {
            val cursorState = getCursorState()
            val keyboardData: CurrentlyKeyboardModeData? =
                AppDatabase.getInstance().currentlyKeyboardModeDao().getCurrentlyKeyboardModeByGameId(cursorState)
            when (keyboardData?.keyboardMode) {
                2305 -> applyKeyboardConfig()
                2306 -> hideOverlay()
            }
        }
    }
    /**
     * Empty string when the current game has no Tencent id. Callers treat the empty id and the
     * excluded id alike.
     */
    private fun getGameId() = currentGame.tencentGameId ?: ""
    /**
     * Removing first makes each call a restart: only the last call's message survives, so the
     * timeout fires 60 seconds after the most recent call.
     */
    private fun resetTimeoutMessage() {
        handler.removeMessages(containerId)
        handler.sendEmptyMessageDelayed(containerId, 60_000)
    }
    /**
     * Slides the duration banner up by twice its own height over one second and sets it GONE when
     * the animation ends, so it leaves the screen before it leaves the layout.
     */
    private fun startDurationAnimation() {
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
    /**
     * Creates the virtual handle controller sized to the whole content view, so it must run after
     * that view has been laid out; it is called from initAfterConnected. isMounted is true for an
     * empty or excluded game id. The callbacks hide the key picker, save a handle layout as type
     * 2, send handle actions to the SDK as raw events, and hide the handle layer on close.
     */
    private fun initVirtualHandle() {
        val gameId = getGameId()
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
    /**
     * Needs the lateinit views that contentView assigned during onCreateView. It stores the text
     * keyboard's visibility in its tag and registers the layout listener. It also picks the cursor
     * type from mouse_mode_switch, wires the duration, lock and tip buttons, and passes the cached
     * user's phone to the app view model.
     */
    private fun initView(view: View) {
        fullTextKeyboard.tag = fullTextKeyboard.visibility
        fullTextKeyboard.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // mouse_mode_switch 2 means touch without a cursor; any other value, including the default
        // 1, means a relative cursor.
        val cursorTypeSetting = SPStaticUtils.getInt("mouse_mode_switch", 1)
        if (cursorTypeSetting == 2) {
            setCursorType(CursorType.NO_CURSOR_TOUCH)
        } else {
            setCursorType(CursorType.RELATIVE_TOUCH)
        }

        // Reloads both key layouts when the keyboard set changes, but skips the reload while
        // key_board_status is true.
        settingsViewModel.keyboardChangedEvent.observe(viewLifecycleOwner) {
            val currentKeyboardStatus = SPStaticUtils.getBoolean("key_board_status", false)
            if (!currentKeyboardStatus) {
                keyboardPanel?.reloadKeys()
                reloadKeyboard()
            }
        }

        // Every session starts with key_board_status false, so the observer above reloads when the
        // keyboard set changes.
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
            com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator, null)
        if (userInfo != null) {
            appViewModel.updateUserPhone(userInfo.phone)
        }

        // Re-enables the network fluctuation prompt unless the connect config reports a continued
        // game; the prompt's cancel button sets this flag false.
        if (!connectConfig.isContinueGame()) {
            SPStaticUtils.put("isClickContinueGame", true)
        }
    }
    // 游戏视图宽高（像素）
    private var gameWidth: Int = 0
    private var connectStartTime: Long = 0
    private var lastStatsTime: Long = 0
    private var selectedKeyboardId: Int? = null
    private lateinit var flVkey: FrameLayout
    private fun hideNoviceGuide() {
        noviceGuideStrategy.visibility = View.GONE
    }
    /**
     * Builds the KeyboardController on flVkey using the game view's current pixel size, so it must
     * run after layout; gameWidth also sizes the Space key below. It then attaches the panel
     * callbacks, the key listeners that translate key codes for the SDK, the mouse adapter, the
     * rocker listener, and the picker listener that adds keys to the panel.
     */
    private fun setupKeyboard() {
        gameWidth = gameView.width
        gameHeight = gameView.height
        val gameId = getGameId()
        // 判断是否为默认游戏
        val isDefaultGame = gameId.isEmpty() || gameId == "game-aqobhzgs"
        // 创建键盘面板控制器
        keyboardPanel = KeyboardController(
            requireActivity(), flVkey, gameView.width, gameView.height,
            isDefaultGame, this
        )
        layoutKeyboard.setOnClickListener {
            onHideKeyboardClick(it)
        }
        // 键盘点击回调
        keyboardPanel?.setActionListener(object : KeyboardController.KeyboardActionListener {
            override fun onEditStarted() {

            }

            override fun onEditFinished() {

            }

            // Saves the current operation mode as this game's keyboard mode, then removes the
            // equipment_Operation_Mode preference. After that, getOperationMode returns -1 until
            // the mode is set again.
            override fun onOperationModeChanged() {
                flJklayout.visibility = View.GONE
                val id = getOperationMode()
                saveOperationMode(id)
                SPStaticUtils.remove("equipment_Operation_Mode")
            }

            override fun onPanelDismissed() {
                flJklayout.visibility = View.GONE
                hideKeyboardPanel()
            }

            override fun onKeyboardHidden() {
                layoutKeyboard.visibility = View.GONE
                jKeyBoardView.visibility = View.GONE
            }

            override fun onKeyboardShown() {
                layoutKeyboard.visibility = View.VISIBLE
                jKeyBoardView.visibility = View.VISIBLE
            }

            // Layouts saved from the keyboard are type 1; the virtual handle saves its layouts as
            // type 2.
            override fun onKeyboardConfigSaved(keyboardConfig: String) {
                saveKeyboardConfig(keyboardConfig, 1)
            }

            override fun onKeyboardConfigRemoved(keyboardConfig: String) {
                removeKeyboardConfig(keyboardConfig)
            }
        })
        // 键盘点击回调
        keyboardPanel?.setKeyEventListener(object : KeyEventListener {
            // Codes -40 and -41 are swallowed in all four callbacks. Other codes go through
            // keyCommand_spanCode_to_KeyCode, and a code with no mapping sends nothing. Down and
            // repeat send a press (1); up and cancel send a release (0).
            override fun onKeyDown(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKey(keyCode, 1)
                    }
                }
            }

            override fun onKeyUp(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKeyMapped(keyCode, 0)
                    }
                }
            }

            override fun onKeyCancel(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKey(keyCode, 0)
                    }
                }
            }

            override fun onKeyRepeat(keyCode: Int) {
                when (keyCode) {
                    -41 -> {
                        return
                    }

                    -40 -> {
                        return
                    }

                    else -> {
                        sendKeyMapped(keyCode, 1)
                    }
                }
            }

            // Both helpers translate through the same map and pass the given action to
            // sendKeyEvent.
            fun sendKey(keyCode: Int, code: Int) {
                KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode[keyCode]?.let {
                    sendKeyEvent(it, code)
                }
            }

            fun sendKeyMapped(keyCode: Int, code: Int) {
                KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode[keyCode]?.let {
                    sendKeyEvent(it, code)
                }
            }
        })

        // Mouse adapter for panel keys. Touches are forwarded to the game view, and cursor moves
        // are relative to the current position. Each scroll step sends 200 for direction 1 and
        // -200 for any other direction.
        keyboardPanel?.setJVKeyMouseListenerImpl(object : CursorInputAdapter() {

            override fun dispatchTouch(event: MotionEvent) {
                gameView.dispatchTouchEvent(event)
            }

            override fun moveCursor(x: Int, y: Int) {
                gameView.moveRelativeTo(x.toFloat(), y.toFloat())
            }

            override fun onScroll(direction: Int, event: MotionEvent?) {
                if (direction == 1) {
                    // 发送鼠标滚轮
                    tencentSdk.sendMouseScroll(200)
                } else {
                    // 发送鼠标滚轮
                    tencentSdk.sendMouseScroll(-200)
                }
            }

            override fun onLeftPressed() {
                // 点下鼠标左键
                tencentSdk.sendMouseLeft(true)
            }

            override fun onLeftReleased() {
                // 松开鼠标左键
                tencentSdk.sendMouseLeft(false)
            }

            override fun onRightPressed() {
                // 点下鼠标右键
                tencentSdk.sendMouseRight(true)
            }

            override fun onRightReleased() {
                // 松开鼠标右键
                tencentSdk.sendMouseRight(false)
            }

            override fun onMiddleClick() {
                super.onMiddleClick()
            }

            override fun onReset() {
                super.onReset()
            }
        })

        // Keeps the set of rocker directions currently held, so that a new set of directions
        // releases only what changed. Each code is translated through rockerKeyCommand before
        // sending.
        keyboardPanel?.setRockerKeyListener(object : KeyboardController.RockerKeyListener {

            private var pressedKeys: ArrayList<Int> = ArrayList()

            // Example: with [1, 2] held and [1, 3] arriving, removeAll leaves pressedKeys as [2].
            // Presses are sent for 1 and 3 (1 again, as a repeated press), a release is sent for
            // 2, and [1, 3] becomes the held set.
            override fun onMultipleKeyDown(vararg keyCommandCode: Int) {
                keyCommandCode.toList().apply {
                    pressedKeys.removeAll(this)
                }.also {
                    for (i in it) {
                        LogUtils.i("onMultipleKeyDown 按下 $i")
                        sendKeyEvent(KeyCommandMappingByTencent.rockerKeyCommand.get(i), 1)
                    }
                    for (i in pressedKeys) {
                        LogUtils.i("onMultipleKeyDown 抬起 $i")
                        sendKeyEvent(KeyCommandMappingByTencent.rockerKeyCommand.get(i), 0)
                    }
                    pressedKeys.clear()
                    pressedKeys.addAll(it)
                }
            }

            // Same difference step as above, for a single direction.
            override fun onRockerMove(keyCommandCode: Int) {
                arrayListOf(keyCommandCode).apply {
                    pressedKeys.removeAll(this)
                }.also {
                    for (i in it) {
                        sendKeyEvent(KeyCommandMappingByTencent.rockerKeyCommand.get(i), 1)
                    }
                    for (i in pressedKeys) {
                        sendKeyEvent(KeyCommandMappingByTencent.rockerKeyCommand.get(i), 0)
                    }
                    pressedKeys.clear()
                    pressedKeys.addAll(it)
                }
            }

            // Releases every held direction and empties the set, so the next move starts with
            // nothing held.
            override fun onRockerFinish() {
                for (i in pressedKeys) {
                    LogUtils.i("onRockerFinish 抬起 $i")
                    sendKeyEvent(KeyCommandMappingByTencent.rockerKeyCommand.get(i), 0)
                }
                pressedKeys.clear()
            }
        })

        // 自定义按键点击
        jKeyBoardView.setJKeyListener(object : JKeyBoardView.KeyListener {
            // Each release on the full key picker adds a round key to the panel that copies the
            // picked key's text and scan code. The key labelled 隐藏 instead hides the picker and
            // clears the panel's virtual keys.
            override fun onKeyRelease(keyView: KeyView) {
                if (keyView.text == "隐藏") {
                    layoutKeyboard.visibility = View.GONE
                    jKeyBoardView.visibility = View.GONE
                    keyboardPanel?.clearVKeys()
                    return
                }
                val customRoundView = CustomRoundView(requireContext())
                customRoundView.text = keyView.text
                customRoundView.setTextColor(
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )
                customRoundView.gravity = Gravity.CENTER
                customRoundView.typeface = Typeface.DEFAULT_BOLD
                customRoundView.scanCode = keyView.scanCode
                customRoundView.isLongPress = false

                if (keyView.text == "Space") {
                    customRoundView.round = false
                    keyboardPanel?.addRoundKey(customRoundView, randomInts(1, 100, 1)!![0])
                    customRoundView.background = ContextCompat.getDrawable(
                        requireContext(), R.mipmap.key_space_normal
                    )
                    customRoundView.setNormalBackground(R.mipmap.key_space_normal)
                    customRoundView.setPressBackground(R.mipmap.key_space_press)
                    customRoundView.rockSpeed = 21.944445f
                    customRoundView.scale = 5.462963f
                    // Both sides are percentages of gameWidth. With gameWidth 2160, a width of
                    // 21.944445% gives 474 px and a height of 5.462963% gives 118 px.
                    val dpWidth =
                        (customRoundView.rockSpeed / 100.0 * gameWidth).toInt()
                    val dpHeight =
                        (customRoundView.scale / 100.0 * gameWidth).toInt()
                    val params = customRoundView.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = dpWidth
                    params.height = dpHeight
                    customRoundView.layoutParams = params
                } else {
                    // These four scan codes take their arrow drawables from KeyIconResolver and
                    // show no text. Every other key uses the generic char background.
                    if (keyView.scanCode == 108 || keyView.scanCode == 106 || keyView.scanCode == 105 || keyView.scanCode == 103) {
                        customRoundView.background = ContextCompat.getDrawable(
                            requireContext(), KeyIconResolver.getNormalKeyIcon(
                                keyView.scanCode, keyView.isFling
                            )
                        )
                        customRoundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(
                            keyView.scanCode, keyView.isFling
                        ))
                        customRoundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(
                            keyView.scanCode, keyView.isFling
                        ))
                        customRoundView.text = ""
                    } else {
                        customRoundView.background = ContextCompat.getDrawable(
                            requireContext(), R.mipmap.key_char_normal
                        )
                        customRoundView.setNormalBackground(R.mipmap.key_char_normal)
                        customRoundView.setPressBackground(R.mipmap.key_char_press)
                    }
                    // Keys other than Space are added to the panel only after their backgrounds
                    // are set.
                    keyboardPanel?.addRoundKey(customRoundView, randomInts(1, 100, 1)!![0])
                }
            }

            override fun onKeyPress(keyView: KeyView?) {}
        })
    }
    private var connectState:Int = 0
    private lateinit var viewConnectedForMoreThan30Minutes: View
    //已经做的初始化
    private var yValue:Int = 0
    private var keyboardConfigType:Int = 0
    private var dialog: GuideOperationDemonstrationDialog?= null
    private var connectedTime:Long = 0
    private var rechargeWalletComponent: WalletComponent?= null
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?= null
    private var cachedGameType:Int?= null
    private var isLandscape:Boolean = false
    private var keyboardStyle:Int = 0
    private var keyboardConfigName: String = ""
    /**
     * Hides the picker container and the picker, then notifies the controller through
     * onKeyboardHidden.
     */
    private fun hideKeyboardLayout() {
        layoutKeyboard.visibility = View.GONE
        jKeyBoardView.visibility = View.GONE
        keyboardPanel?.onKeyboardHidden()
    }
    private fun onOperationSettingsClick() {
        showOperationSettingsDialog()
    }
    private fun onPayEntranceClick() {
        onAdClick(settingsViewModel.payEntranceLiveData.value)
    }
    /**
     * Passes the coin-based seconds from getRemainingDuration to the host activity for display.
     */
    private fun onRemainingDurationClick() {
        (activity as MobileirdcTencentActivity).showRemainingDuration(getRemainingDuration())
    }
    private fun onSecondaryPayEntranceClick() {
        onAdClick(settingsViewModel.payEntranceSecondary.value)
    }
    /**
     * Loads the pay entrance icon when an entrance exists. The click handler captures the value
     * read now, so a later change to payEntranceApp does not reach this listener.
     */
    private fun initConnectedTipView() {
        val image = viewConnectedForMoreThan30Minutes.findViewById<ImageView>(R.id.connected_for_more_than_30_minutes_image)
        val close = viewConnectedForMoreThan30Minutes.findViewById<ImageView>(R.id.connected_for_more_than_30_minutes_close)
        val value: PayEntranceAppBean? = appViewModel.payEntranceApp.value
        if (value != null) {
            GuideIconBinder.loadImage(image, value.url)
        }
        image.setOnClickListener { onAdClick(value) }
        close.setOnClickListener { onConnectedTipCloseClick() }
    }
    private fun exitActivity() {
        (activity as MobileirdcTencentActivity).getOff()
    }
    /**
     * Turns the timeout message into a timer tick on the cloud view model and reports every
     * message as handled.
     */
    private fun handleTimerMessage(msg: Message): Boolean {
        if (msg.what == containerId) {
            cloudTencentViewModel.onTimerTick()
        }
        return true
    }
    /**
     * Changes the cursor only in handle mode (equipment_Operation_Mode 1), for a real game id,
     * with mouse mode 1. mouse_show then chooses between a relative cursor and touch without a
     * cursor. In every other case the cursor type stays as it is.
     */
    private fun applyCursorMode() {
        val cursorSwitchOpen = SPStaticUtils.getBoolean("mouse_show", true)
        val mode = SPStaticUtils.getInt("equipment_Operation_Mode", -1)
        val mouseMode = SPStaticUtils.getInt("mouse_mode_switch", 1)
        val gameId = getGameId()
        val canShowCursor  = mode == 1 && gameId!="game-aqobhzgs" && gameId != ""&& mouseMode == 1
        // 根据游戏模式设置
        if (canShowCursor) {
            if (cursorSwitchOpen) {
                setCursorType( CursorType.RELATIVE_TOUCH)
            } else {
                setCursorType( CursorType.NO_CURSOR_TOUCH)
            }
        }
    }
    // 根据键盘状态切换键盘布局或手柄布局
    private fun onKeyboardStateChanged(event: KeyboardStateEvent?) {
        // A null event or an unknown status skips this switch, but the excluded-game check at the
        // end still runs and hides both layers. Status 1 opens an empty keyboard layer. Statuses 2
        // and 3 load the cached keyboard_config into the keyboard layer when inputType is 1, and
        // into the handle otherwise. An empty cache loads nothing.
        when (event?.status) {
            4 -> hideInputLayouts()
            1 -> {
                SPStaticUtils.put("key_board_status", true)
                flJklayout.visibility = View.VISIBLE
                handleLayout.visibility = View.GONE
                keyboardPanel?.loadKeys(emptyList())
            }
            2 -> {
                SPStaticUtils.put("key_board_status", true)
                val config = CacheDoubleStaticUtils.getString("keyboard_config", "")
                if (config.isNotEmpty()) {
                    val list = GsonUtils.fromJson<List<JVkeyBean>>(config, GsonUtils.getListType(JVkeyBean::class.java))
                    if (event != null && event.inputType == 1) {
                        handleLayout.visibility = View.GONE
                        flJklayout.visibility = View.VISIBLE
                        keyboardPanel?.loadKeys(list)
                    } else {
                        handleLayout.visibility = View.VISIBLE
                        flJklayout.visibility = View.GONE
                        virtualHandleController?.loadKeys(12289, list as MutableList<JVkeyBean>)
                    }
                }
            }
            // Status 3 clears key_board_status. hide_keyboard_switch then decides whether both
            // layers hide or follow the stored operation mode.
            3 -> {
                SPStaticUtils.put("key_board_status", false)
                val config = CacheDoubleStaticUtils.getString("keyboard_config", "")
                if (config.isNotEmpty()) {
                    val list = GsonUtils.fromJson<List<JVkeyBean>>(config, GsonUtils.getListType(JVkeyBean::class.java))
                    if (event != null && event.inputType == 1) {
                        keyboardPanel?.loadKeys(list)
                    } else {
                        virtualHandleController?.loadKeys(12289, list as MutableList<JVkeyBean>)
                    }
                }
                if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                    removeVirtualKeyBoard()
                } else {
                    showVirtualKeyBoard()
                }
            }
        }
        // Runs for every event, so the excluded game and a missing game id never show either input
        // layer.
        val gameId = getGameId()
        if (gameId == "game-aqobhzgs" || gameId == "") {
            removeVirtualKeyBoard()
        }
    }
    /**
     * Reads mouse_mode_switch (1 for a relative cursor, anything else for touch) and applies it.
     * Callers that have just changed the preference call this so the change takes effect, with a
     * toast unless told otherwise.
     */
    private fun switchCursorMode(showToast: Boolean = true) {
        if (SPStaticUtils.getInt("mouse_mode_switch", 1) == 1) {
            setCursorType(CursorType.RELATIVE_TOUCH)
            if (showToast) {
                ToastUtils.showShort("已切换到鼠标模式")
            }
        } else {
            setCursorType(CursorType.NO_CURSOR_TOUCH)
            if (showToast) {
                ToastUtils.showShort("已切换到触摸模式")
            }
        }
    }
    /**
     * Only onRechargeSuccess acts: it refreshes user info and calls refreshRemainingDuration,
     * which triggers a timer tick on the cloud view model.
     */
    private fun showRechargeDialog() {
        RechargeDialog(object : RechargeDialog.OnRechargeListener {
            override fun onItemSelected(position: Int) {}

            override fun onPayClick(amount: Int, payType: Int, count: Int) {}

            override fun onRechargeSuccess() {
                appViewModel.refreshUserInfo()
                refreshRemainingDuration()
            }
        }).show(childFragmentManager, "rechargeDialog")
    }
    /**
     * A null name throws at the !!. When showSaveKeyboardDialog is true, the save waits for the
     * confirm dialog's saveKey; otherwise the layout is saved at once. The name and type are
     * stored in fields either way.
     */
    private fun saveKeyboardConfig(name: String?, type: Int) {
        keyboardConfigName = name!!
        keyboardConfigType = type
        if (appViewModel.showSaveKeyboardDialog.value == true) {
            SaveKeyboardConfigForGameDialog.show(
                requireContext(), name, keyboardViewModel, viewLifecycleOwner,
                object : SaveKeyboardConfigForGameDialog.SaveKeyListener {
                    override fun saveKey() {
                        settingsViewModel.saveKeyboardConfig(name, type)
                    }
                }, type
            )
        } else {
            settingsViewModel.saveKeyboardConfig(name, type)
        }
    }
    private fun setCursorType(type: CursorType) {
        gameView.setCursorType(type)
    }
    // 无免费时长且非会员时限制帧率和码率
    private fun setStreamProfile(fps: Int, quality: Int) {
        // Example: asking for 60 fps with no free time and a vipTime of 0 or less stores and uses
        // 30. Any other fps value is stored as given.
        var frameRate = fps
        var pictureQuality = quality
        val data = AppDatabase.getInstance().userInfoDao().getUserInfo()
        if (frameRate == 60) {
            if (data.freeTime == 0L && data.vipTime <= 0) {
                frameRate = 30
                SPStaticUtils.put("fps", 30)
            } else {
                SPStaticUtils.put("fps", frameRate)
            }
        } else {
            SPStaticUtils.put("fps", frameRate)
        }
        // Quality codes map to the SDK's bitrate range in MB: 500 gives 1–1, 1500 gives 2–2, 3000
        // gives 3–3 with free time or VIP time, and 8000 gives 8–8 with free time. Without those
        // rights, 3000 and 8000 fall back to 1–2 and store 10000 as the quality. Any other code,
        // 10000 included, uses 1–2.
        val minBitrate: Int
        val maxBitrate: Int
        when (pictureQuality) {
            500 -> {
                minBitrate = 1
                maxBitrate = 1
            }
            1500 -> {
                minBitrate = 2
                maxBitrate = 2
            }
            3000 -> {
                if (data.freeTime != 0L || data.vipTime > 0) {
                    minBitrate = 3
                    maxBitrate = 3
                } else {
                    minBitrate = 1
                    maxBitrate = 2
                    pictureQuality = 10000
                }
            }
            8000 -> {
                if (data.freeTime != 0L) {
                    minBitrate = 8
                    maxBitrate = 8
                } else {
                    minBitrate = 1
                    maxBitrate = 2
                    pictureQuality = 10000
                }
            }
            else -> {
                minBitrate = 1
                maxBitrate = 2
            }
        }
        SPStaticUtils.put("picture_quality", pictureQuality)
        tencentSdk.setStreamProfile(frameRate, minBitrate, maxBitrate, BitrateUnit.MB, null)
    }
    private fun showActivityMenu() {
        (activity as MobileirdcTencentActivity).showGetOffDialog()
    }
    /**
     * Runs initAfterConnected only on the first connect success; later connect events do not
     * rebuild the controllers.
     */
    private fun ensureInitialized() {
        if (!initialized) {
            initialized = true
            initAfterConnected()
        }
    }
    /**
     * Shows the handle layer even when the asset is empty, then loads the bundled
     * virtualHandle.json layout.
     */
    private fun loadDefaultVirtualHandle() {
        handleLayout.visibility = View.VISIBLE
        flJklayout.visibility = View.GONE
        val json = AssetReader.readAsset("virtualHandle.json", requireContext())
        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<List<JVkeyBean>>(json, GsonUtils.getListType(JVkeyBean::class.java))
            virtualHandleController?.loadKeys(12289, list as MutableList<JVkeyBean>)
        }
    }
    private lateinit var noviceGuideStrategyView: View
    /**
     * Does nothing when the banner is already visible, so repeated calls do not restart the slide.
     * Otherwise the banner slides down from one height above over one second, and event 16 is
     * logged with the duration pay entrance id, or -1.
     */
    private fun showRemainingDurationArea() {
        if (viewRemainingGameDurationArea.visibility != View.VISIBLE) {
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            translateAnimation.duration = 1000
            viewRemainingGameDurationArea.visibility = View.VISIBLE
            viewRemainingGameDurationArea.startAnimation(translateAnimation)
            logViewModel.logEvent(16, settingsViewModel.getDurationPayEntrance().value?.id ?: -1)
        }
    }
    /**
     * 应用指定的键盘配置
     */
    private fun applyKeyboardStatus(keyboardStatus: UserCloudGameKeyboardStatus) {
        // Hides the handle first, then shows one layer by mode: 1 loads configJson onto the
        // keyboard, 2 onto the handle. A null configJson throws at the !!; an empty one leaves the
        // layer shown but unloaded. Either mode records 2307 with the mode number as this game's
        // keyboard state; other modes only hide the handle.
        handleLayout.let { viewHandle ->
            viewHandle.visibility = View.GONE
        }
        operationSettingsDialog?.dismiss()
        val badGameId = getCursorState()
        when (keyboardStatus.mode) {
            1 -> {
                SPStaticUtils.put("key_board_status", false)
                // 键盘模式：显示键盘面板
                val keyList = keyboardStatus.configJson!!
                if (!TextUtils.isEmpty(keyList)) {
                    handleLayout.visibility = View.GONE
                    flJklayout.visibility = View.VISIBLE
                    // 解析并应用键盘配置
                    keyboardPanel?.loadKeys(
                        GsonUtils.fromJson(keyboardStatus.configJson,
                            GsonUtils.getListType(JVkeyBean::class.java)))
                }
                AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
                    CurrentlyKeyboardModeData(badGameId, 2307, 1))
            }

            2 -> {
                // 手柄模式：显示虚拟手柄
                handleLayout.visibility = View.VISIBLE
                flJklayout.visibility = View.GONE
                val keyList = keyboardStatus.configJson!!
                if (!TextUtils.isEmpty(keyList)) {
                    val list = GsonUtils.fromJson<List<JVkeyBean>>(keyboardStatus.configJson,
                        GsonUtils.getListType(JVkeyBean::class.java))
                    virtualHandleController?.loadKeys(12289, list as MutableList<JVkeyBean>)
                }
                AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
                    CurrentlyKeyboardModeData(badGameId, 2307, 2))
            }
        }
    }
    /**
     * 显示余额不足遮罩
     */
    private fun showInsufficientBalanceLock() {
        // Shows the lock view on every call, but starts the countdown only when none exists, so
        // repeated calls do not stack timers. It counts down from lockRemainingSeconds, which must
        // be set or the !! throws, and when it ends it leaves the game with the current use time.
        mobileirdcInsufficientBalanceLockView.visibility = View.VISIBLE
        if (countDownTimer == null) {
            mobileirdcInsufficientBalanceLockView.setBackgroundImg(CurrentGameProvider().logoDetail)
            // 余额不足倒计时（秒）
            val countdownSeconds = appViewModel.lockRemainingSeconds.value!!
            countDownTimer = object : WalletComponent(countdownSeconds.toLong() * 1000, 1000) { // 转换为毫秒
                override fun onTick(millisUntilFinished: Long) {
                    val timeSeconds = millisUntilFinished / 1000
                    val decimalFormat: NumberFormat = DecimalFormat("#00")
                    val minutes: String = decimalFormat.format(timeSeconds / 60)
                    val seconds: String = decimalFormat.format(timeSeconds % 60)
                    mobileirdcInsufficientBalanceLockView.setCountDown("$minutes:$seconds")
                    // Writing the remaining seconds back means a later countdown starts where this
                    // one stopped. Example: 125000 ms left gives 125 s, shown as 02:05.
                    appViewModel.lockRemainingSeconds.value = timeSeconds
                }

                override fun onFinish() {
                    finishCountDown()
                    (activity as MobileirdcTencentActivity).getOff(getUseTime())
                }
            }
            countDownTimer?.start()
            logViewModel.logEvent(35, settingsViewModel.insufficientBalancePayEntrance.value?.id ?: -1)
        }
    }
    private fun showMouseSpeedSetting() {
        MouseSpeedSettingDialog.show(requireContext(),object :MouseSpeedSettingDialog.MouseSpeedSettingDialogListener{
            override fun onCursorSpeedChange(speed: Int) {
                // A speed above 10 maps to speed minus 9, otherwise to speed divided by 10. So 15
                // gives 6.0 and 5 gives 0.5, while 0 gives 0, which the clamp raises to 0.01.
                // Results always stay within 0.01 to 10.
                val sensitivity = if (speed > 10) { speed - 9f } else speed/10f
                gameView.setMoveSensitivity(max(0.01f, min(10f, sensitivity)))
            }

        })
    }
    /**
     * 显示新手操作指南
     */
    private fun showNoviceGuide() {
        // 显示操作指南
        noviceGuideStrategy.visibility = View.VISIBLE
        // 设置关闭按钮点击监听
        noviceGuideStrategyView.findViewById<ImageView>(R.id.dnf_close).setOnClickListener {
            hideNoviceGuide()
        }

        // Opens the account help page in the banner web activity. Each call to showNoviceGuide
        // sets these listeners again, replacing the previous ones.
        noviceGuideStrategyView.findViewById<TextView>(R.id.check_result).setOnClickListener {
            // 打开账号异常处理说明页
            val intent = Intent(requireActivity(), BannerWebViewActivity::class.java)
            val bannerJsonData = BannerData(
                0,
                "DNF账号异常处理",
                "",
                "https://mp.weixin.qq.com/s/MYq1aJp8NS3XzSwS1xOCJg")
            intent.putExtra("banner_data", bannerJsonData)
            startActivity(intent)
        }


        // 记录弹窗显示次数
        SPStaticUtils.put("show_novice_guide_strategy_dialog",
            SPStaticUtils.getInt("show_novice_guide_strategy_dialog", 1) + 1)
    }
    /**
     * 显示操作设置弹屏
     */
    private fun showOperationSettingsDialog() {
        // The dialog's argument is true for an empty or excluded game id. The dialog is shown on
        // the activity's fragment manager and kept in a field so other events can dismiss it.
        val gameId = getGameId()
        if (gameId.isEmpty() || gameId == "game-aqobhzgs"){
            operationSettingsDialog = OperationSettingsDialog(true)
            operationSettingsDialog!!.show(requireActivity().supportFragmentManager,"OperationSettingsDialog")

        }else {
            operationSettingsDialog = OperationSettingsDialog(false)
            operationSettingsDialog!!.show(requireActivity().supportFragmentManager,"OperationSettingsDialog")
        }

    }
    /**
     * 应用键盘配置
     */
    private fun applyKeyboardConfig(mode: Int?) {
        // Mode 0 loads the cached keyboard_config onto the keyboard layer and leaves the layers
        // untouched when the cache is empty. Any other mode, null included, loads the default
        // virtual handle.
        operationSettingsDialog?.dismiss()
        when (mode) {
            0 -> {
                // 读取已保存的键盘配置
                SPStaticUtils.put("key_board_status", false)
                val keyboardConfig = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("keyboard_config", "")
                // 解析并应用键盘配置
                if (keyboardConfig.isNotEmpty()) {
                    handleLayout.visibility = View.GONE
                    flJklayout.visibility = View.VISIBLE
                    keyboardPanel?.loadKeys(
                        GsonUtils.fromJson(keyboardConfig,
                            GsonUtils.getListType(JVkeyBean::class.java)))
                }
            }
            else -> {
                loadDefaultVirtualHandle()
            }
        }

        // 关闭 keyEditManager 的 CombinationPanel
        keyEditManager?.hideCombinationPanel()
    }
    /**
     * 展示付费web
     */
    private fun showPayWebDialog(bean: PayEntranceAppBean) {
        // Shows the pay web dialog on the child fragment manager, with a ProductTypeSelectCallback
        // built for this entry.
        val cpgHorizontalDialogFragment = PayWebHorizontalDialogFragment.newInstance(bean)
        cpgHorizontalDialogFragment.setListener(ProductTypeSelectCallback(bean, this))
        cpgHorizontalDialogFragment.show(childFragmentManager,PayWebHorizontalDialogFragment.TAG)
    }
    /**
     * 显示保存键盘配置请求对话框
     */
    private fun showSaveKeyboardConfigDialog(keyboardType: String) {
        // Shows the save dialog for the given layout JSON with RestoreKeyboardConfigCallback.
        // showErrorDialog below uses the same dialog with keyboardType 2 and
        // ApplyKeyboardConfigCallback.
        SaveKeyboardConfigDialog.show(
            context = requireContext(),
            keyboardConfigJson = keyboardType,
            mViewModel = keyboardViewModel,
            appViewModel = appViewModel,
            lifecycleOwner = this,
            callback = RestoreKeyboardConfigCallback(keyboardType, this)
        )
    }
    /**
     * 处理广告点击事件
     */
    private fun onAdClick(ad: PayEntranceAppBean?) {
        // Logs every click, using -1 or empty text when the ad is missing. payKind 1 opens the ad
        // in the banner web activity, 6 fetches sign-in data, 2 and 3 open the pay web dialog, and
        // any other kind only logs. A null ad opens the duration pay page from ApiConfig.
        logViewModel.logEventWithParams(
            "ad_click",
            0,
            mapOf(
                "position_id" to (ad?.position ?: -1),
                "ad_id" to (ad?.id ?: -1),
                "payKind" to (ad?.payKind ?: -1),
                "payUrl" to (ad?.payUrl ?: "")
            )
        )
        if (ad != null) {
            when (ad.payKind) {
                1 -> {
                    BannerWebViewActivity.start(requireContext(), ad)
                }
                6 -> {
                    getSignData()
                }
                2, 3 -> {
                    showPayWebDialog(ad)
                }
            }
        } else {
            BannerWebViewActivity.start(requireContext(), ApiConfig.webPayUrlForDuration())
        }
    }
    /**
     * 以指定模式显示保存键盘配置对话框
     */
    private fun showErrorDialog(keyboardType: String) {
        SaveKeyboardConfigDialog.show(
            context = requireContext(),
            keyboardConfigJson = keyboardType,
            mViewModel = keyboardViewModel,
            appViewModel = appViewModel,
            lifecycleOwner = this,
            callback = ApplyKeyboardConfigCallback(keyboardType, this),
            keyboardType = 2
        )
    }
    /**
     * 显示选择键盘对话框
     */
    private fun showSelectKeyboardDialog() {
        // Shows the keyboard selection dialog, bound to this fragment's keyboard view model and
        // lifecycle.
        SelectKeyboardDialog1.show(
            context = requireContext(),
            keyboardViewModel = keyboardViewModel,
            lifecycleOwner = this
        )
    }
    /**
     * Stops the balance lock countdown and clears the field, so showInsufficientBalanceLock can
     * start a new one.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
    private var displayState: Int = 0
    private lateinit var connectedForMoreThan30MinutesArea: ViewGroup
    private var connectTimer: WalletComponent? = null
    /**
     * Enables the handle adapter, selects the handle tab in the editor and loads the bundled
     * handle layout. With an empty asset, both layers keep their current visibility.
     */
    private fun hideOverlay() {
        VirtualHandleAdapter.setEnabled(true)
        keyEditManager?.selectKeyTab(1)
        val jsonString = AssetReader.readAsset("virtualHandle.json", requireContext())

        if (!TextUtils.isEmpty(jsonString)) {
            val jVkeyBeans = GsonUtils.fromJson<List<JVkeyBean>>(
                jsonString,
                GsonUtils.getListType(JVkeyBean::class.java)
            )
            handleLayout.visibility = View.VISIBLE
            flJklayout.visibility = View.GONE
            virtualHandleController?.loadKeys(12289, jVkeyBeans as MutableList<JVkeyBean>)
        }
    }
    /**
     * Unlike the overload that takes a mode, this one activates the keyboard controller, selects
     * tab 0 and sets key_board_status true. An empty cache leaves the layers as they are.
     */
    private fun applyKeyboardConfig() {
        KeyboardController.setActive(true)
        keyEditManager?.selectKeyTab(0)
        SPStaticUtils.put("key_board_status", true)

        val keyboardConfigString: String = CacheDoubleStaticUtils.getString(
            "keyboard_config",
            ""
        )

        if (keyboardConfigString.isNotEmpty()) {
            val keyboardBeans = GsonUtils.fromJson<List<JVkeyBean>>(
                keyboardConfigString,
                GsonUtils.getListType(JVkeyBean::class.java)
            )

            handleLayout.visibility = View.GONE
            flJklayout.visibility = View.VISIBLE
            keyboardPanel?.loadKeys(keyboardBeans)
        }
    }
    private fun cancelGameDurationTimer() {
        balanceComponent?.cancel()
        balanceComponent = null
    }
    /**
     * Returns the numeric game id, which is the key into the current-keyboard-mode table.
     */
    private fun getCursorState(): Int = gameId
    private fun startGameDurationCountdown(gameDurationMinutes: Long) {
        if (balanceComponent == null) {
            // Only one countdown runs at a time. The total is gameDurationMinutes × 60000, so 6
            // minutes gives 360000, counted in 1000 steps. When it ends it cancels itself and
            // leaves the game with the use time.
            balanceComponent = object : WalletComponent(60000 * gameDurationMinutes, 1000L) {
                override fun onFinish() {
                    onBalanceCountdownFinished()
                    (activity as MobileirdcTencentActivity).getOff(getUseTime())
                }

                // Writes the remaining time as mm:ss into the banner text.
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    val formatter: NumberFormat = DecimalFormat("#00")
                    val minutesStr = formatter.format(seconds / 60)
                    val secondsStr = formatter.format(seconds % 60)

                    statusText.text = "$minutesStr:$secondsStr"
                }
            }
            balanceComponent?.start()
        }
    }
    /** Hides the operation layouts while the full text keyboard is shown and restores them when it is gone. */
    private fun onFullTextKeyboardLayoutChanged() {
        // The global layout listener fires often, so the tag holds the last visibility seen and
        // only a change acts. INVISIBLE is stored but triggers nothing.
        val visibility = fullTextKeyboard.visibility
        if (fullTextKeyboard.tag != visibility) {
            fullTextKeyboard.tag = visibility
            when (visibility) {
                View.VISIBLE -> hideOperationLayouts()
                View.GONE -> applyOperationMode()
            }
        }
    }
    private fun onConnectedTipClick() {
        connectedForMoreThan30MinutesArea.visibility = View.GONE
    }
    private fun onCursorModeChanged(changed: Boolean?) {
        applyCursorMode()
    }
    /**
     * Requests sign-in data and, for each non-null result, creates a SignDialog unless one is
     * already showing.
     */
    fun getSignData() {
        appViewModel.signData.call()
        appViewModel.requestSignData()
        observeData(appViewModel.signData, this) { data: NewSignData? ->
            data?.let { signData ->
                if (signDialog?.isShow != true) {
                    signDialog = SignDialog.create(
                        requireContext(),
                        signData,
                        appViewModel,
                        this
                    )
                }
            }
        }
    }
    fun cancelFadeTimer() {
        walletComponent?.cancel()
        walletComponent = null
    }
    /**
     * isInactive true starts fading from the stored transparency setting (default 50), unless the
     * alpha has already reached 0. isInactive false cancels any fade and applies the stored
     * setting to both the keyboard panel and the handle.
     */
    fun setKeyboardFading(isInactive: Boolean) {
        val transparency = SPStaticUtils.getInt("change_keyboard_transparency", 50)
        if (isInactive) {

            if (keyboardTransparency == 0) return

            keyboardTransparency = transparency

            // The timer is created once and reused while it exists; cancelFadeTimer drops it when
            // it finishes, so the next fade builds a new one. Each tick lowers the alpha by one,
            // for example 50, 49, 48, and it stops at 0.
            if (walletComponent == null) {
                // Lowers the transparency of the on-screen controls one step per tick
                walletComponent = object : WalletComponent(1700, 2) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (keyboardTransparency != 0) {
                            keyboardTransparency--
                            keyboardPanel?.setKeyboardAlpha(keyboardTransparency)
                            virtualHandleController?.setTransparency(keyboardTransparency)
                        }
                    }

                    override fun onFinish() {
                        cancelFadeTimer()
                    }
                }
            }
            walletComponent?.start()
        } else {
            keyboardTransparency = transparency
            cancelFadeTimer()
            keyboardPanel?.setKeyboardAlpha(transparency)
            virtualHandleController?.setTransparency(transparency)
        }
    }
    /**
     * Runs on the fragment's lifecycleScope, so if that scope is cancelled during the 50 ms delay,
     * the release is not sent.
     */
    fun clickF8() {
        // Presses and releases key code 119 (F8) on the remote machine
        lifecycleScope.launch {
            sendKeyEvent(119, 1)
            delay(50)
            sendKeyEvent(119, 0)
        }
    }
    /**
     * GameInputListener callbacks from the handle: touches, key selections and relative moves go
     * to the game view and the key editor.
     */
    override fun onTouchEvent(event: MotionEvent?) {
        gameView.dispatchTouchEvent(event)
    }
    override fun onHandleKeySelected(view: CustomHandleKeyView) {
        keyEditManager?.selectHandleKey(view)
    }
    override fun onKeyViewSelected(view: CustomKeyView) {
        keyEditManager?.selectKey(view)
    }
    override fun onRelativeMove(leftDx: Float, leftDy: Float) {
        gameView.moveRelativeTo(leftDx, leftDy)
    }
    /**
     * Numeric game id, read once from CurrentGameProvider and used as the database key.
     */
    private val gameId: Int by lazy { currentGame.gameId }
    private lateinit var keyEditingView: View
    /**
     * Set to 1793 before a keyboard reload is requested, or to the type of an operation event. The
     * restore settings observer reads it to decide whether the reloaded config is applied now
     * (1793) or kept as pending (1794). It is not cleared after use.
     */
    private var pendingValue: Int? = null
    // Registers the observers for the view models and the event bus.
    @SuppressLint("SetTextI18n")
    fun observeViewModel() {
        // The controller's trigger buttons, posted by ControllerHandler.
        cloudTencentViewModel.buttonL2KeyDownLiveEvent.observe(viewLifecycleOwner) {
            // L2 and R2 presses and releases become full-range or zero raw trigger messages.
            pressLeftTrigger(true)
        }
        cloudTencentViewModel.buttonL2KeyUpLiveEvent.observe(viewLifecycleOwner) {
            releaseLeftTrigger(false)
        }
        cloudTencentViewModel.buttonR2KeyDownLiveEvent.observe(viewLifecycleOwner) {
            pressRightTrigger(true)
        }
        cloudTencentViewModel.buttonR2KeyUpLiveEvent.observe(viewLifecycleOwner) {
            releaseRightTrigger(false)
        }
        // Raw events from the view model go straight to the SDK, which must already be set.
        cloudTencentViewModel.rawEvent.observe(viewLifecycleOwner, Observer {
            tencentSdk.sendRawEvent(it)
        })
        // The SDK arrives here. It is stored, bound to the game view, started with the session id
        // from the arguments, and given the input box and stats listeners. The methods that check
        // isInitialized guard against calls made before this point.
        cloudTencentViewModel.tencentSDKLiveData.observe(viewLifecycleOwner, Observer {
            tencentSdk = it
            tencentSdk.replace(gameView)
            tencentSdk.start(arguments?.getString("session"))
            tencentSdk.registerHitInputBoxListener(this)
            tencentSdk.registerStatsListener(this)
        })
        // Runs once the connection is made. It builds the controllers once, sends the gamepad
        // connect message with this fragment as the result callback, applies the stored quality
        // and loads the keys. It then decides which layer to show from this game's stored keyboard
        // mode.
        cloudTencentViewModel.connectSuccessState.observe(viewLifecycleOwner, Observer {
            ensureInitialized()
            val jsonValue = WebSocketMessages.buildTencentGamePadConnectMessage()
            tencentSdk.sendRawEvent(jsonValue, this)
            val id = gameId
            jKeyBoardView.setGameId(id)
            // Stored fps defaults to 30 and quality to 10000, which setStreamProfile maps to 1–2
            // MB.
            setGameQuality(SPStaticUtils.getInt("fps", 30)
                , SPStaticUtils.getInt("picture_quality", 10000))

            jKeyBoardView.loadKeys()
            applyKeyboardConfig()
            applyOperationMode()
            // keyboardPanel!! relies on ensureInitialized above having run setupKeyboard.
            keyEditManager = KeyEditManager(
                requireContext(),
                childFragmentManager,
                viewLifecycleOwner,
                settingsViewModel,
                keyboardPanel!!,
                virtualHandleController
            )
            keyEditManager?.initView(keyEditingView.findViewById<FrameLayout>(com.dravovel.mobileirdc.R.id.view_key_editing_area))
            overlayFrame = keyEditingView.findViewById(com.jalvirel.game.R.id.view_key_editing_area)

            // Cursor speed defaults to 10, which maps to a sensitivity of 1.0 by the same formula
            // as the mouse speed dialog.
            val cursorSpeed = CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10) as Int
            val sensitivity = if (cursorSpeed > 10) {
                cursorSpeed - 9f
            } else {
                cursorSpeed / 10f
            }
            gameView.setMoveSensitivity(max(0.01f, min(10f, sensitivity)))
            jKeyBoardView.resetLayout()
            // With a stored mode, 2305 shows the picker only when the game has a keyboard id. 2306
            // loads the default handle for a real game id and shows it unless hide_keyboard_switch
            // is set. 2307 requests the saved config with pendingValue 1793. Without a stored
            // mode, a game with a keyboard id records 2305 and shows the picker; otherwise it
            // records 2306 and loads the handle in the same way.
            val keyboardData = AppDatabase.getInstance().currentlyKeyboardModeDao()
                .getCurrentlyKeyboardModeByGameId(id)
            if (keyboardData != null) {
                // 2305 键盘, 2306 虚拟手柄, 2307 键位配置
                when (keyboardData.keyboardMode) {
                    2305 -> {
                        val keyBoardId = CurrentGameStatusProvider()?.keyBoardId ?: 0
                        if (keyBoardId != 0
                        ) {
                            jKeyBoardView.showKeyboard()

                        }
                    }
                    2306 -> {
                        val sessionValue = session
                        if (sessionValue.isNotEmpty() && sessionValue != "game-aqobhzgs") {
                            val handleJsonData = AssetReader.readAsset(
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
                    2307 -> {
                        pendingValue = 1793
                        settingsViewModel.reloadKeyboard()
                    }
                    else -> {}
                }
            } else {
                val keyBoardId = CurrentGameStatusProvider()?.keyBoardId ?: 0
                if (keyBoardId != 0) {
                    AppDatabase.getInstance().currentlyKeyboardModeDao()
                        .insertCurrentlyKeyboardMode(CurrentlyKeyboardModeData(id, 2305, 1))
                    jKeyBoardView.showKeyboard()
                } else {
                    AppDatabase.getInstance().currentlyKeyboardModeDao()
                        .insertCurrentlyKeyboardMode(
                            CurrentlyKeyboardModeData(
                                id,
                                2306, 2
                            )
                        )
                    val handleJsonData = AssetReader.readAsset(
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

            // Registers for the fade actions only at this point, after the keyboard and handle
            // exist. onDestroyView unregisters the receiver.
            broadcastReceiver.register(requireActivity(), list)
            WindowUtils.setFullScreen(requireActivity().window)
            //鼠标是否展示
            val openCursor = SPStaticUtils.getBoolean("mouse_show", true)
            //输入设备操作模式
            val deviceOperationMode =
                SPStaticUtils.getInt("equipment_Operation_Mode", -1)
            val mouseModeSwitch =
                SPStaticUtils.getInt("mouse_mode_switch", 1)
            val sessionValue = session
            // Same cursor rule as applyCursorMode, applied here after the layers are set.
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

        // A non-null close event reports a connection error to the host activity.
        cloudTencentViewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as MobileirdcTencentActivity).onConnectError()
            }
        })
        // A non-empty cloud keyboard posts StateEvent(3, 1), which setPayEntrance turns into
        // keyboard status 3 with input type 1, so the cached config goes onto the keyboard layer.
        cloudTencentViewModel.currentCloudKeyboardLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                appViewModel.reasonEvent.value = StateEvent(3, 1)
            }
        })

        // Each use-detail update first hides the 30-minute tip when there is no pay entrance. The
        // tip is then shown once, when play passes 1800 seconds while the connectedArea flag is
        // still true, and the flag is cleared so the tip does not come back. timeValue also drives
        // the rest reminder.
        cloudTencentViewModel.useDetailDataLiveData.observe(viewLifecycleOwner, Observer {
            resetConnectedArea()
            if (it != null) {
                settingsViewModel.useDetail.value = it
                if (it.timeValue > 1800L && isConnectedArea()) {
                    val payEntranceAppBean = appViewModel.payEntranceApp.value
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
                // userInfo!! throws when no user row exists. The coin check below runs only with
                // no free time, no VIP time left and no card for this game.
                val hasCard = CloudPcUtils.checkIsBuyCurrentGame(userInfo!!.card, containerId)
                if (AppDatabase.getInstance()
                        .userInfoDao()
                        .getUserInfo().freeTime == 0L && it.vipResidueTime <= 0 && !hasCard
                ) {
                    val residueCoin = it.residueCoin
                    val usedCoin = it.usedCoin
                    val residueCyCoin = it.residueCyCoin
                    val usedCyCoin = it.usedCyCoin
                    // Each coin buys 12 seconds: 20 coins plus 10 other coins give 360 seconds,
                    // that is 360000 ms, which TimeUtils then splits.
                    val sumTimerNum = (residueCoin + residueCyCoin) * 12
                    val sumTimer = sumTimerNum * 1000L
                    val userTime = TimeUtils.splitMillis(sumTimer, 0)
                    // Acts only when the value split at index 0 is 0 or less and cardStatus is 0
                    // or less. For a value from 3 to 11, the keyboards close and a countdown of
                    // that value plus one minute starts; 3 lands here because this range is
                    // checked first. Below 3, the lock seconds are set to 120 and the recharge
                    // dialog opens.
                    if (userTime <= 0L && it.cardStatus <= 0) {
                        val minuteByMillis = TimeUtils.splitMillis(sumTimer, 1)
                        val data = "minuteByMillis: " + minuteByMillis + "- userAfterTime:" + sumTimerNum +
                                (" residueCoin:" +
                                        residueCoin) + ("  residueCyCoin:" + residueCyCoin)
                        LogUtils.i(data)
                        if (minuteByMillis in 3L..11L) {
                            sendKeyboardPanelSwitch()
                            setFreeTimeMillis(minuteByMillis + 1)
                        } else if (minuteByMillis in 0L..3L) {
                            if (sumTimerNum == 120) {
                                appViewModel.lockRemainingSeconds.value
                            }
                            appViewModel.lockRemainingSeconds.value = 120L
                            showRechargeDialog()
                        }
                    }
                }
            }
        })
        // reasonEvent carries StateEvent values that are handled as keyboard state changes.
        appViewModel.reasonEvent.observe(viewLifecycleOwner, Observer {
            setPayEntrance(it)
        })
        appViewModel.resetGameEvent.observe(viewLifecycleOwner, Observer {
            resetGameState()
        })
        appViewModel.disconnectEvent.observe(viewLifecycleOwner, Observer {
            disconnectSession()
        })
        // A close request from the settings view model dismisses the operation dialog and drops
        // its reference.
        settingsViewModel.closeDialogLiveData.observe(viewLifecycleOwner, Observer {
            operationSettingsDialog?.dismiss()
            onDialogDismissed()
        })
        // Applies the same speed-to-sensitivity mapping as showMouseSpeedSetting.
        settingsViewModel.mouseSpeedEvent.observe(viewLifecycleOwner, Observer {
            val sensitivity = if (it > 10) {
                it - 9f
            } else {
                it / 10f
            }
            gameView.setMoveSensitivity(max(0.01f, min(10f, sensitivity)))
        })
        // Opens the transparency dialog. When it returns pixels, the event value is kept as
        // previousVideoTransparency: 2 removes the stored transparency so the default 50 applies,
        // and any other value reapplies the stored setting. The picker then takes the new key
        // pixels.
        appViewModel.keyboardTransparencyEvent.observe(viewLifecycleOwner, Observer {
            operationSettingsDialog?.dismiss()
            val changeKeyboardTransparencyDialog = ChangeKeyboardTransparencyDialog()
            changeKeyboardTransparencyDialog.build(requireContext(),
                object : JKeyListener {
                    override fun onPixelList(list: MutableList<KeyPixel>) {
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
        // Type 1 removes the key from the keyboard panel; any other type removes it from the
        // handle.
        appViewModel.keyActionEvent.observe(viewLifecycleOwner, Observer {
            if (it.type == 1) {
                keyboardPanel?.removeKey(it.value)
            } else {
                virtualHandleController?.removeKey(it.value)
            }
        })
        // Adds or removes the key in the settings view model, depending on isAdd.
        appViewModel.keyCollectEvent.observe(viewLifecycleOwner, Observer {
            if (it.isAdd) {
                settingsViewModel.addKey(it.key, it.value)
            } else {
                settingsViewModel.removeKey(it.key, it.value)
            }
        })
        settingsViewModel.transparencyEvent.observe(viewLifecycleOwner, Observer {
            KeyboardTransparencyCallback(getOperationMode(), this).onTransparencyChanged(it.transparency)
        })
        appViewModel.transparencyResetEvent.observe(viewLifecycleOwner, Observer {
            operationSettingsDialog?.dismiss()
            resetKeyboardTransparencyState()
        })
        // A mouse mode change dismisses the dialog, clears key_board_status and applies
        // mouse_mode_switch with a toast.
        settingsViewModel.mouseModeEvent.observe(viewLifecycleOwner, Observer {
            operationSettingsDialog?.dismiss()
            resetFlag()
            refreshMouseMode()
        })

        // Fps and quality changes each pair the new value with the other stored value, so the
        // stream profile always receives both.
        settingsViewModel.fps.observe(viewLifecycleOwner, Observer {
            val pictureQuality = SPStaticUtils.getInt("picture_quality", 10000)
            LogUtils.d("settingsViewModel", "fps为:$it")
            setGameQuality(it, pictureQuality)
        })
        settingsViewModel.pictureQuality.observe(viewLifecycleOwner, Observer {
            val fps = SPStaticUtils.getInt("fps", 30)
            LogUtils.d("settingsViewModel", "码率为:$it")
            setGameQuality(fps, it)

        })
        //重置屏幕键盘
        settingsViewModel.keyboardSwitchLiveData.observe(viewLifecycleOwner, Observer {
            val channelUserId = ChannelSdk.getInstance().userId
            val isNewUser = UserHelper.isNewUser(appViewModel.userInfo.value)
            // A channel user who has paid before gets the channel pay page instead of the keyboard
            // panel, as in the phone game screen.
            if (!channelUserId.isNullOrEmpty() && !isNewUser) {
                (activity as MobileirdcTencentActivity).toCloudPayByTikTokActivity()
            } else {
                openKeyboardPanel()
            }
        })
        // Handle key messages from the event bus go to the SDK as raw events.
        EventBusManager.observe<String>(viewLifecycleOwner, "VirtualHandleKeyMessage") {
            sendEvent(it)
        }
        // Scale changes apply to the running view and are stored, so the next contentView build
        // takes the same branch.
        settingsViewModel.pictureAdaptation.observe(viewLifecycleOwner, Observer {
            when (it) {
                2049 -> {
                    gameView.setScaleType(ScaleType.ASPECT_FIT)
                }
                2050 -> {
                    gameView.setScaleType(ScaleType.ASPECT_FILL)
                }
            }
            SPStaticUtils.put("key_screen_size_for_tencent", it)
        })
        // Mode 1 (handle) also forces mouse_mode_switch to 2, touch without a cursor, and applies
        // it with a toast. Every mode clears key_board_status.
        operationSettingsViewModel.operationModeEvent.observe(viewLifecycleOwner, Observer {
            setOperationMode(it)
            if (it == 1) {
                SPStaticUtils.put("mouse_mode_switch", 2)
                refreshMouseMode()
            }
            setKeyboardFlag(false)
        })
        // Hides the text keyboard, stores the event type as pendingValue and its position as the
        // selected index, then requests a reload; the restore observer below acts on the result.
        settingsViewModel.operationEvent.observe(viewLifecycleOwner, Observer {
            fullTextKeyboard.hideKeyboard()
            pendingValue = it.type
            setKeyboardHeight(it.position)
            settingsViewModel.reloadKeyboard()
        })
        // Handles the reloaded config. With none, the keyboard layer shows, and the pending config
        // is cleared for 1793 or 1794. With one, 1793 applies it now and switches to touch mode
        // when its mouseMode is 2, while 1794 keeps it as pendingSession. Any other pendingValue
        // ignores it.
        appViewModel.restoreSettingsEvent.observe(viewLifecycleOwner, Observer {
            val card = settingsViewModel.keyboardConfig.value
            if (card == null) {
                operationSettingsDialog?.dismiss()
                flJklayout.visibility = View.VISIBLE
                handleLayout.visibility = View.GONE
                val statusResult = pendingValue
                if (statusResult == 1793 || statusResult == 1794){
                    setPendingSession(null)
                }
            } else {
                val statusResult = pendingValue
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

        // Hiding or closing the window both request a reload that is applied at once (1793).
        appViewModel.hideWindowEvent.observe(viewLifecycleOwner, Observer {
            pendingValue = 1793
            settingsViewModel.reloadKeyboard()
        })
        appViewModel.closeWindowEvent.observe(viewLifecycleOwner, Observer {
            pendingValue = 1793
            settingsViewModel.reloadKeyboard()
        })
        // Maps the pay entrance type to the matching entry; 5 and unknown types do nothing. Each
        // chosen entry goes through onAdClick, even a null one, which opens the duration pay page.
        settingsViewModel.payEntranceType.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {
                    onAdClick(settingsViewModel.recoveryPayEntrance.value)
                }
                2 -> {
                    onAdClick(settingsViewModel.hotPayEntrance.value)
                }
                3 -> {
                    onAdClick(settingsViewModel.cardSavePayEntrance.value)
                }
                4 -> {
                    onAdClick(settingsViewModel.rechargePayEntrance.value)
                }
                6 -> {
                    onAdClick(settingsViewModel.giftsPayEntrance.value)
                }
                7 -> {
                    onAdClick(settingsViewModel.activityPayEntrance.value)
                }
                8 -> {
                    onAdClick(settingsViewModel.memberPayEntrance.value)
                }
                9 -> {
                    onAdClick(settingsViewModel.gameTicketPayEntrance.value)
                }
                10 -> {
                    onAdClick(settingsViewModel.hotVipPayEntrance.value)
                }
                11 -> {
                    onAdClick(settingsViewModel.memberPrivilegePayEntrance.value)
                }
                else -> {}
            }
        })
        appViewModel.keyboardModeEvent.observe(viewLifecycleOwner, Observer {
            val keyboardData = AppDatabase.getInstance().currentlyKeyboardModeDao()
                .getCurrentlyKeyboardModeByGameId(gameId)

            // keyboardData!! throws when the game has no stored mode. 2305 selects operation mode
            // 0 (keyboard), 2306 selects mode 1 (handle), and 2307 applies the saved config if one
            // is present.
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
        // 1 loads the cached keyboard config, 2 loads the default handle, 3 keeps the current
        // config as pendingSession if the settings view model has one, and 4 starts editing on an
        // empty keyboard layer.
        appViewModel.operationWindowEvent.observe(viewLifecycleOwner, Observer {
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
                4 -> {
                    //执行键位编辑功能
                    CustomVKeyManager.setEditingKey(true)
                    keyEditManager?.selectKeyTab(0)
                    SPStaticUtils.put("key_board_status", true)
                    handleLayout.visibility = View.GONE
                    flJklayout.visibility = View.VISIBLE

                    keyboardPanel?.loadKeys(ArrayList())

                }
            }
        })

        // Only in keyboard mode 2305 and for a game with a keyboard id: the picker keys are reset
        // to the game view size and the picker is shown.
        EventBusManager.observe<Boolean>(viewLifecycleOwner, "reset_default_keyboard") {
            val keyboardData = AppDatabase.getInstance().currentlyKeyboardModeDao()
                .getCurrentlyKeyboardModeByGameId(gameId)
            if (keyboardData?.keyboardMode == 2305 && (CurrentGameStatusProvider()?.keyBoardId ?: 0) != 0) {
                jKeyBoardView.resetKeys(
                    gameView.width,
                    gameView.height,
                    true
                )
                jKeyBoardView.visibility = View.VISIBLE
            }
        }
        // A false value shows the picker again under the same two conditions.
        EventBusManager.observe<Boolean>(viewLifecycleOwner, "refresh_lock_view") {
            if (!it) {
                if ((CurrentGameStatusProvider()?.keyBoardId ?: 0) != 0) {
                    val keyboardData = AppDatabase.getInstance().currentlyKeyboardModeDao()
                        .getCurrentlyKeyboardModeByGameId(gameId)
                    if (keyboardData?.keyboardMode == 2305) {
                        jKeyBoardView.visibility = View.VISIBLE
                    }
                }
            }
        }
        // false shows the stored operation layer again; true hides both layers.
        settingsViewModel.hideKeyboardEvent.observe(viewLifecycleOwner) {
            if (!it) {
                enableOperation()
            } else {
                disableOperation()
            }
        }
        //显示隐藏鼠标
        EventBusManager.observe<Boolean>(viewLifecycleOwner, "show_or_hide_mouse") {
        }
    }
    /**
     * Outer frame, created from the activity on first use; onCreateView adds contentView into it.
     */
    private val rootLayout: FrameLayout? by lazy { activity?.let { FrameLayout(it) } }
    /**
     * Game type from the arguments, 0 when absent; checkNoviceGuide shows the guide only for type
     * 91.
     */
    private val gameType: Int by lazy { arguments?.getInt("current_game_type") ?: 0 }
    /**
     * Single-thread scheduled executor, created on first use and shut down in onDestroyView.
     */
    private val scheduler by lazy { Executors.newSingleThreadScheduledExecutor() }
    /**
     * Cancels both balance timers and hides the lock view and the duration banner. The one-minute
     * timeout calls this when the game status is 0.
     */
    fun stopGameDuration() {
        cancelGameDurationTimer()
        cancelCountDown()
        mobileirdcInsufficientBalanceLockView.visibility = View.GONE
        viewRemainingGameDurationArea.visibility = View.GONE
    }
    /**
     * Hides both operation layers; the keys loaded into them are kept.
     */
    fun hideOperationLayouts() {
        handleLayout.visibility = View.GONE
        flJklayout.visibility = View.GONE
    }
    // action: 0 抬起，1 按下
    fun sendKeyEvent(keyCode: Int, action: Int) {
        // An action other than 0 or 1 sends nothing.
        when (action) {
            0 -> tencentSdk.sendKeyboardEvent(keyCode, false, null)
            1 -> tencentSdk.sendKeyboardEvent(keyCode, true, null)
        }
    }
    /**
     * Seconds of use from the latest use-detail data, or 0 before any data arrives.
     */
    fun getUseTime(): Long {
        return cloudTencentViewModel.useDetailDataLiveData.value?.timeValue ?: 0L
    }
    fun onMouseLeftUp() {
        tencentSdk.sendMouseLeft(false)
    }
    fun onKeyUp(keyCode: Int) {
        tencentSdk.sendKeyboardEvent(keyCode, false, null)
    }
    fun onKeyDown(keyCode: Int) {
        tencentSdk.sendKeyboardEvent(keyCode, true, null)
    }
    fun onOperationModeSelected(mode: Int) {}
    /**
     * Hides the text keyboard and stores source code 257 before opening the settings dialog.
     */
    fun openOperationSettings() {
        fullTextKeyboard.hide()
        SPStaticUtils.put("source_code", 257)
        showOperationSettingsDialog()
    }
    /**
     * Reloads the panel's own keys, then, when a snapshot exists, puts it back on the layer it
     * came from: 1 is the keyboard panel, 2 the handle. An empty snapshot restores nothing, even
     * if keyboardSource is still set from an earlier call.
     */
    fun restoreKeyLayout() {
        keyboardPanel?.reloadKeys()
        if (keyboardSource != 0 && keyBeans.isNotEmpty()) {
            when (keyboardSource) {
                1 -> {
                    flJklayout.visibility = View.VISIBLE
                    handleLayoutView.visibility = View.GONE
                    keyboardPanel?.loadKeys(keyBeans)
                }

                2 -> {
                    flJklayout.visibility = View.GONE
                    handleLayoutView.visibility = View.VISIBLE
                    virtualHandleController?.loadKeys(12290, ArrayList(keyBeans))
                }
            }
        }
    }
    fun onOperationSettingsClosed() {}
    fun onMouseRightUp() {
        tencentSdk.sendMouseRight(false)
    }
    fun onMouseScroll(delta: Int) {
        tencentSdk.sendMouseScroll(delta)
    }
    /**
     * Does nothing until the SDK arrives.
     */
    fun setVolumeEnabled(enabled: Boolean) {
        if (::tencentSdk.isInitialized) {
            tencentSdk.setVolume(if (enabled) 1.0f else 0.0f)
        }
    }
    /**
     * Snapshots the keyboard panel keys, or the handle keys when the panel is empty, and records
     * their source; when both are empty, the snapshot stays empty. It then shows the bundled
     * mod_keyboard.json layout on the keyboard layer, which restoreKeyLayout later undoes.
     */
    fun loadKeyLayout() {
        keyBeans.clear()
        val keyList: List<JVkeyBean> = keyboardPanel?.getKeyList() ?: ArrayList()
        if (keyList.isNotEmpty()) {
            keyboardSource = 1
            keyBeans.addAll(keyList)
        } else {
            val handleKeys: List<JVkeyBean> = virtualHandleController?.getHandleKeys() ?: ArrayList()
            if (handleKeys.isNotEmpty()) {
                keyboardSource = 2
                keyBeans.addAll(handleKeys)
            }
        }
        val json = ResourceUtils.readAssets2String("mod_keyboard.json")
        if (json != null) {
            val modKeys: List<JVkeyBean> = GsonUtils.fromJson(json, GsonUtils.getListType(JVkeyBean::class.java))
            flJklayout.visibility = View.VISIBLE
            handleLayoutView.visibility = View.GONE
            keyboardPanel?.loadKeys(modKeys)
        }
    }
    /**
     * showNoviceGuide adds one to the stored count, which starts at 1. The guide therefore shows
     * at counts 1, 2 and 3, storing 2, 3 and 4, and stays hidden from then on.
     */
    fun checkNoviceGuide() {
        if (gameType == 91 && SPStaticUtils.getInt("show_novice_guide_strategy_dialog", 1) < 4) {
            showNoviceGuide()
        }
    }
    fun onMouseRightDown() {
        tencentSdk.sendMouseRight(true)
    }
    /**
     * Acts only while the text keyboard is GONE, so a second request does not reset it. Its
     * listener closes the keyboard on key 12, maps codes 160–165 through keyCommand and skips
     * codes with no mapping, and sends every other code unchanged. Text and ignored keys send
     * nothing.
     */
    fun showTextKeyboard() {
        if (fullTextKeyboard.visibility == View.GONE) {
            fullTextKeyboard.visibility = View.VISIBLE
            fullTextKeyboard.showSoftInput()
            fullTextKeyboard.setListener(object : DLKeyboardListener {
                override fun onKeyUp(keyCode: Int) {
                    when (keyCode) {
                        // 12 为关闭键
                        12 -> {
                            fullTextKeyboard.visibility = View.GONE
                        }

                        in 160..165 -> {
                            // 转换为映射后的键值
                            KeyCommandMappingByTencent.keyCommand[keyCode]?.let { result ->
                                tencentSdk.sendKeyboardEvent(result, false, null)
                            }
                        }

                        else -> {
                            tencentSdk.sendKeyboardEvent(keyCode, false, null)
                        }
                    }
                }

                override fun onKeyDown(keyCode: Int) {
                    when (keyCode) {
                        12 -> {
                            fullTextKeyboard.hide()
                        }

                        in 160..165 -> {
                            KeyCommandMappingByTencent.keyCommand[keyCode]?.let { result ->
                                tencentSdk.sendKeyboardEvent(result, true, null)
                            }
                        }

                        else -> {
                            tencentSdk.sendKeyboardEvent(keyCode, true, null)
                        }
                    }
                }

                override fun onText(text: String?) {
                }

                override fun onKeyIgnored(keyCode: Int) {
                }
            })
        }
    }
    fun moveMouseDelta(dx: Float, dy: Float) {
        gameView.moveDelta(dx, dy)
    }
    fun onMouseLeftDown() {
        tencentSdk.sendMouseLeft(true)
    }
    // 0 键盘模式，1 手柄模式
    fun applyOperationMode() {
        // Any other value leaves both layers unchanged, including the -1 default when the
        // preference is unset or was removed.
        when (SPStaticUtils.getInt("equipment_Operation_Mode", -1)) {
            0 -> {
                handleLayout.visibility = View.GONE
                flJklayout.visibility = View.VISIBLE
            }

            1 -> {
                handleLayout.visibility = View.VISIBLE
                flJklayout.visibility = View.GONE
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // AutoSize adapts the screen density to a design size of 667 along the width before any
        // view is inflated. Accessing contentView here builds the layer stack and assigns the
        // lateinit view fields that initView and the observers rely on.
        AutoSize.autoConvertDensity(activity, 667f, true)
        return rootLayout!!.apply { addView(contentView) }
    }
    /**
     * Undoes the setup done for this view, in reverse of how it was acquired; the text keyboard's
     * layout listener is removed first, with the same instance that was added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fullTextKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        if (scheduler != null) {
            scheduler.shutdownNow()
        }
        // Only when the SDK has arrived: it sends the gamepad disconnect message and unregisters
        // both listeners.
        if (::tencentSdk.isInitialized) {
            tencentSdk.sendRawEvent(WebSocketMessages.buildTencentGamePadDisconnectMessage())
            tencentSdk.unRegisterHitInputListener(this@MobileirdcTencentFragment)
            tencentSdk.unRegisterStatsListener(this@MobileirdcTencentFragment)
        }

        // Drops all pending messages, so the one-minute timeout cannot fire after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        gameView.release()
        operationSettingsDialog?.dismiss()
        operationSettingsDialog = null

        cancelCountDown()
        cancelGameDurationTimer()

        // 注销广播接收器
        broadcastReceiver.unregister(requireActivity())

        // Removes this fragment's class from the registry as the last step.
        FragmentRegistry.getInstance().remove(MobileirdcTencentFragment::class.java)
    }
    override fun onFailed(s: String?) {
        LogUtils.d("\u817e\u8baf\u865a\u62df\u624b\u67c4\u8fde\u63a5\u5931\u8d25")
    }
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
    override fun onInputBox() {
        showTextKeyboard()
    }
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // The SDK pauses with the fragment and resumes in onResume; both steps are skipped before
        // the SDK arrives. The tracking calls report these lifecycle changes to the analytics SDK.
        if (::tencentSdk.isInitialized) {
            tencentSdk.pause(null)
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (::tencentSdk.isInitialized) {
            tencentSdk.resume(null)
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }
    private var mBytesReceivedInInterval: Long = 0
    private var mLastBytesReceived: Long = 0
    private var fpsLowStreak=0
    private var fpsLowCount = 0
    private val tencentController: TencentController by lazy { TencentController() }
    /**
     * Called for each stats report. It tracks bytes received since the previous report (the first
     * report gets the full total) and reports stats at most once every 10 seconds. It posts RTT
     * and packet loss on the event bus, updates stall counters, may show the network fluctuation
     * dialog once a minute, and passes fps, bytes and RTT to the host activity.
     */
    override fun onStats(perfValue: PerfValue, version: String, region: String, serverIp: String) {
        mBytesReceivedInInterval = perfValue.bytesReceived - mLastBytesReceived
        mLastBytesReceived = perfValue.bytesReceived

        if (!Once.beenDone(TimeUnit.SECONDS, 10, "tencent_stats")) {
            logViewModel.reportTencentStats(
                perfValue,
                version,
                region,
                serverIp
            )
            Once.markDone("tencent_stats")
        }
        EventBusManager.post("rtt_event", perfValue.rtt.toInt());
        // Loss in percent: 5 lost and 95 received give 5.0. When no packets have been counted, the
        // double division gives NaN, which is posted unchanged.
        var loseRate = perfValue.packetsLost / (perfValue.packetsLost + perfValue.packetsRecved.toDouble()) * 100
        EventBusManager.post("packet_loss_rate",loseRate)
        // An RTT above 100 ms adds one to cursorX, which acts as a streak that any lower RTT
        // resets, and one to activePointerId, which keeps counting for the whole minute.
        if (perfValue.rtt > 100) {
            cursorX++;activePointerId++
        } else {
            cursorX = 0
        }

        // Low-fps thresholds depend on the remote fps: below 45 at 60, below 20 at 30; other
        // remote rates count nothing. fpsLowStreak resets on any report at or above the threshold,
        // while fpsLowCount does not.
        when (CloudPcUtils.getRemoteFps()) {
            60 -> {
                if(perfValue.fps<45){
                    fpsLowStreak++
                    fpsLowCount++
                }else{
                    fpsLowStreak=0
                }
            }
            30->{
                if(perfValue.fps<20){
                    fpsLowStreak++
                    fpsLowCount++
                }else{
                    fpsLowStreak=0
                }
            }
        }
        // Once.beenDone is false on the first report and again each time a minute has passed, so
        // the check runs at the first report and about once a minute after that. The dialog shows
        // when the low-fps streak exceeds 5, the low-fps count exceeds 10, the RTT streak reaches
        // 10, or the RTT count exceeds 30.
        if (!Once.beenDone(TimeUnit.MINUTES, 1, "onceMinuteNetworkFluctuation")) {
            Once.markDone("onceMinuteNetworkFluctuation")
            //每分钟检查一次卡顿和延迟计数，超出阈值时弹出网络波动提示
            if(fpsLowStreak>5 || fpsLowCount>10 || cursorX>=10 || activePointerId>30){
                // Built once and then reused. Confirm leaves the game with the use time; cancel
                // sets isClickContinueGame false, so later checks stay quiet.
                if(networkFluctuationDialog == null) {
                    networkFluctuationDialog = NetworkFluctuationDialog(object :NetworkFluctuationDialog.ConfirmListener{
                        override fun onConfirm() {
                            (activity as MobileirdcTencentActivity).getOff(getUseTime())
                        }

                        override fun cancel() {
                            SPStaticUtils.put("isClickContinueGame",false)
                        }
                    })
                }
                // Not shown again while it is already showing, nor after the user has chosen to
                // keep playing.
                val isClickContinueGame = SPStaticUtils.getBoolean("isClickContinueGame",true)
                if (!networkFluctuationDialog!!.isShowing() && isClickContinueGame) {
                    networkFluctuationDialog!!.show(
                        requireActivity().supportFragmentManager,
                        "NetworkFluctuationDialog"
                    )
                }

            }
            // All four counters restart after each check, whether or not the dialog was shown.
            fpsLowStreak=0
            fpsLowCount=0
            cursorX = 0
            activePointerId = 0
        }

        (activity as? MobileirdcTencentActivity)?.setFloatInfo(perfValue.fps,mBytesReceivedInInterval,perfValue.rtt)
    }
    override fun onSuccess() {
        LogUtils.d("腾讯虚拟手柄连接成功")
    }
    override fun onTimeout() {
        LogUtils.d("腾讯虚拟手柄连接超时")
    }
    /**
     * initView comes first because it wires the views, then the observers are registered, and only
     * then does initData start the loads whose results those observers receive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeViewModel()
        initData()
    }

    // Tencent cloud gaming: the host activity hands on the float view's repair confirm and the middle mouse
    // button, which this screen ignores
    fun onEventIgnored() {}
    fun onIntEventIgnored(value: Int) {}

    // Tencent cloud gaming: the helpers this screen calls under these names
    private val operationSettingsViewModel: OperationSettingsViewModel by activityViewModels()
    /** The Tencent game id, which the handle and cursor rules compare with the excluded game. */
    private val session: String get() = getGameId()
    /**
     * The last value sent by the transparency event; 2 means the stored transparency is reset to
     * its default.
     */
    private var previousVideoTransparency = 0
    /**
     * True until the 30-minute tip has been shown once.
     */
    private var connectedArea = true
    /** A stored layout waiting to be applied (operation window choice 3, or a 1794 request). */
    private var pendingSession: UserCloudGameKeyboardStatus? = null
    /**
     * Catches Exception only, so Errors still propagate.
     */
    private fun <T> tryCatchInternal(block: () -> T, onError: (Throwable) -> T): T =
        try { block() } catch (e: Exception) { onError(e) }
    private fun onRootGlobalLayout() = onFullTextKeyboardLayoutChanged()
    /** The keyboard layout and the virtual handle are made once the game view has its size. */
    private fun initAfterConnected() {
        // Both controllers need the game view's size and the lateinit layers, which exist once the
        // connection succeeds.
        setupKeyboard()
        initVirtualHandle()
    }
    private fun hideKeyboardPanel() = hideKeyboardLayout()
    /** The virtual handle saved a layout ([text], its JSON) of [type] 2: it is saved like the keyboard's. */
    private fun showErrorAndExit(text: String?, type: Int) = saveKeyboardConfig(text, type)
    private fun onActionClick(text: String) = sendEvent(text)
    /**
     * Requires the SDK to be set; calling this before it arrives throws
     * UninitializedPropertyAccessException.
     */
    private fun sendEvent(event: String) = tencentSdk.sendRawEvent(event)
    private fun reloadKeyboard() = jKeyBoardView.loadKeys()
    private fun onRemainingDurationCloseClick(view: View) = startDurationAnimation()
    private fun onPayClick(view: View) = onAdClick(settingsViewModel.getDurationPayEntrance().value)
    private fun onLockPayClick(view: View) = onAdClick(settingsViewModel.insufficientBalancePayEntrance.value)
    private fun onGameSettingsClick(view: View) = showActivityMenu()
    private fun bindConnectedTipView() = initConnectedTipView()
    private fun onConnectedTipCloseClick() = onConnectedTipClick()
    /**
     * Returns -1 when the preference is unset or after onOperationModeChanged removed it.
     */
    private fun getOperationMode() = SPStaticUtils.getInt("equipment_Operation_Mode", -1)
    /** Keeps [mode] (0 keyboard, 1 virtual handle) as this game's keyboard mode. */
    private fun saveOperationMode(mode: Int) {
        // Example: mode 1 stores (2306, 2), while 0 or -1 stores (2305, 1).
        AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
            CurrentlyKeyboardModeData(gameId, if (mode == 1) 2306 else 2305, if (mode == 1) 2 else 1))
    }
    /**
     * Clears the cached keyboard_config only when it is exactly the removed layout JSON, so
     * deleting another layout keeps the current one.
     */
    private fun removeKeyboardConfig(keyboardConfig: String) {
        if (CacheDoubleStaticUtils.getString("keyboard_config", "") == keyboardConfig) {
            CacheDoubleStaticUtils.put("keyboard_config", "")
        }
    }
    private fun onHideKeyboardClick(view: View) = hideKeyboardLayout()
    /** The seconds the user's coins still buy (each coin 12 seconds). */
    private fun getRemainingDuration(): Long =
        cloudTencentViewModel.useDetailDataLiveData.value?.let { (it.residueCoin + it.residueCyCoin) * 12L } ?: 0L
    private fun hideInputLayouts() = hideOperationLayouts()
    private fun removeVirtualKeyBoard() = hideOperationLayouts()
    private fun showVirtualKeyBoard() = applyOperationMode()
    private fun refreshRemainingDuration() = cloudTencentViewModel.onTimerTick()
    private fun finishCountDown() = cancelCountDown()
    private fun onBalanceCountdownFinished() = cancelGameDurationTimer()
    private fun setGameQuality(fps: Int, quality: Int) = setStreamProfile(fps, quality)
    private fun isConnectedArea() = connectedArea
    private fun setConnectedFlag(flag: Boolean) {
        connectedArea = flag
    }
    /**
     * Hides the 30-minute tip while there is no pay entrance; an existing entrance leaves the
     * tip's visibility alone.
     */
    private fun resetConnectedArea() {
        if (appViewModel.payEntranceApp.value == null) connectedForMoreThan30MinutesArea.visibility = View.GONE
    }
    /** [usedSeconds] of play so far: the rest reminder comes every 1.5 hours. */
    private fun setRemainingTime(usedSeconds: Long) = checkUserOnline(usedSeconds)
    /** The keyboards close so the remaining time shows. */
    private fun sendKeyboardPanelSwitch() {
        fullTextKeyboard.hide()
        hideKeyboardLayout()
    }
    /**
     * Stores the minutes, slides in the duration banner and starts the countdown; both the slide
     * and the countdown ignore repeated calls while already running.
     */
    private fun setFreeTimeMillis(minutes: Long) {
        freeTimeMillis = minutes
        showRemainingDurationArea()
        startGameDurationCountdown(minutes)
    }
    /** A state the screen reported (type, state): type as the keyboard status, state as the input type. */
    private fun setPayEntrance(event: StateEvent) = onKeyboardStateChanged(KeyboardStateEvent(event.type, event.state))
    /**
     * Asks the SDK to clear the keys on the remote side; it requires the SDK to be set.
     */
    private fun resetGameState() = tencentSdk.clearRemoteKeys(null)
    private fun disconnectSession() = exitActivity()
    private fun onDialogDismissed() {
        operationSettingsDialog = null
    }
    private fun adjustVideoTransparency() = setKeyboardFading(false)
    private fun recoverVideoFrameAdjust() = resetKeyboardTransparencyState()
    /**
     * Removing the preference makes later reads use the default 50, which setKeyboardFading(false)
     * applies at once.
     */
    private fun resetKeyboardTransparencyState() {
        SPStaticUtils.remove("change_keyboard_transparency")
        setKeyboardFading(false)
    }
    private fun setKeyboardFlag(flag: Boolean) = SPStaticUtils.put("key_board_status", flag)
    private fun resetFlag() = setKeyboardFlag(false)
    private fun refreshMouseMode() = switchCursorMode()
    private fun openKeyboardPanel() = applyKeyboardConfig()
    private fun showKeyboardPanel() = applyKeyboardConfig()
    private fun showHandlePanel() = hideOverlay()
    /**
     * Stores the mode and applies it to the layers right away.
     */
    private fun setOperationMode(mode: Int) {
        SPStaticUtils.put("equipment_Operation_Mode", mode)
        applyOperationMode()
    }
    private fun setKeyboardHeight(position: Int) {
        settingsViewModel.selectedIndex.value = position
    }
    private fun setPanelSession(config: UserCloudGameKeyboardStatus) = applyKeyboardStatus(config)
    /**
     * Kept for operation window choice 3; passing null clears it.
     */
    private fun setPendingSession(config: UserCloudGameKeyboardStatus?) {
        pendingSession = config
    }
    private fun enableOperation() = applyOperationMode()
    private fun disableOperation() = hideOperationLayouts()

    /**
     * SESSION_KEY must match the "session" key that the SDK observer reads from the arguments when
     * starting the session.
     */
    companion object {
        private const val SESSION_KEY = "session"
        private const val TENCENT_CLOUD_SETTINGS = "tencent_cloud_settings"
        /**
         * 创建Fragment实例
         * @param tencentRemoteSession 云游戏会话ID
         * @return MobileirdcTencentFragment实例
         */
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            val args = Bundle()
            args.putString(SESSION_KEY, tencentRemoteSession)
            fragment.arguments = args
            return fragment
        }
    }
}
