package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleAdapter
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.tcgsdk.api.CursorType
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import com.tencent.tcgsdk.api.ScaleType
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.o000oo
import com.timmy.customlayout.o00O00OO
import com.timmy.customlayout.o00O0oo
import com.timmy.customlayout.o00o00
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener, IStatsListener,
    IPcTcgSdk.IRTCResult, KeyboardController.Callback, VirtualHandleView.VirtualHandleListener,
    GameInputListener {

    companion object {

        /**
         * The session string is stored under "session" in the arguments Bundle so it survives
         * fragment recreation, unlike a constructor parameter.
         */
        fun newInstance(
            tencentRemoteSession: String
        ): MobileirdcTencentFragment {
            val args = Bundle()
            val fragment = MobileirdcTencentFragment()
            with(args) {
                putString("session", tencentRemoteSession)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var gameView: TencentGameView

    private var keyboardState = 0

    private lateinit var bottomPanel: View

    private var walletComponent: WalletComponent? = null

    /**
     * A fixed id of 1 is shared by every instance of this fragment.
     */
    private val containerId: Int = 1

    /**
     * current Game status
     */
    private val currentGameStatus by lazy { MutableLiveData<Int>() }

    /**
     * handler Message
     */
    private val handler = Handler { msg -> handleMessage(msg) }

    private val cloudTencentViewModel: CloudTencentViewModel by lazy {
        val app = requireActivity().application as App
        // Scoped to the Application, so this view model outlives the fragment and activity and is
        // shared with any other screen that builds it through the same factory.
        ViewModelProvider(app, CloudTencentFactory(app, CloudTencentRepository.getInstance()))
            .get(CloudTencentViewModel::class.java)
    }

    /**
     * AppViewModel
     */
    private val appViewModel: AppViewModel by lazy {
        // The cast is checked, so an Application that does not extend BaseApp fails on first
        // access instead of later.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    private val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * 键盘ViewModel
     */
    private val keyboardViewModel: KeyboardViewModel by lazy { ViewModelProvider(this).get(KeyboardViewModel::class.java) }

    /**
     * 设置ViewModel
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * Root layout: game view, full text keyboard, virtual keys, virtual handle,
     * key editing, guide, remaining duration, connection tip and balance lock view
     */
    private val contentView: FrameLayout? by lazy {
        // Returns null when the fragment is not attached, so every view field assigned inside this
        // block stays unset until contentView is first read with a live context.
        context?.let {
            FrameLayout(it).apply {
                setBackgroundColor(Color.parseColor("#000000"))
                layout_width = o00O0oo()
                layout_height = o00O0oo()

                // 2049: keep aspect ratio, 2050: fill the screen
                when (SPStaticUtils.getInt("key_screen_size_for_tencent", 2049)) {
                    2049 -> gameView = TencentGameView(requireContext()).apply {
                        layout_width = o00O0oo()
                        layout_height = o00O0oo()
                        setTouchClickKey(CursorType.TouchClickKey.MOUSE_LEFT)
                        setScaleType(ScaleType.ASPECT_FIT)
                        enableScaling(false)
                        setIOnKeyBoardListener { toggleFullTextKeyboard() }
                    }

                    2050 -> gameView = TencentGameView(requireContext()).apply {
                        layout_width = o00O0oo()
                        layout_height = o00O0oo()
                        setTouchClickKey(CursorType.TouchClickKey.MOUSE_LEFT)
                        setScaleType(ScaleType.ASPECT_FILL)
                        enableScaling(false)
                        setIOnKeyBoardListener { toggleFullTextKeyboard() }
                    }
                }
                // The keyboard-show callback only acts when neither the virtual handle nor the
                // virtual keyboard is already showing; the "hide_keyboard_switch" preference then
                // picks between hiding the overlays and applying the current operation mode.
                gameView.setOnKeyBoardShowListener {
                    if (!VirtualHandleAdapter.isVisible && !KeyboardController.isKeyboardShowing()) {
                        if (SPStaticUtils.getBoolean("hide_keyboard_switch", false)) {
                            hideLayouts()
                        } else {
                            applyOperationMode()
                        }
                    }
                }
                // Children are added in z-order, so the game view sits at the bottom and the
                // balance lock view, added last, is drawn above every other layer.
                addView(gameView)

                fullTextKeyboard = DLKeyboardView(requireContext()).apply {
                    layout_width = o00O0oo()
                    layout_height = o00O0oo()
                    visibility = View.GONE
                }
                addView(fullTextKeyboard)

                val vkeyLayout = FrameLayout(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00O0oo()
                    visibility = o000oo()
                    // View.inflate with this as root attaches the layout and returns this
                    // FrameLayout, so the cast holds and afl_layout is searched inside the
                    // inflated vkey layout.
                    aflLayout = (View.inflate(requireContext(), R.layout.layout_vkey, this) as FrameLayout)
                        .findViewById<FrameLayout>(R.id.afl_layout)
                    val keyBoardRelativeLayout = RelativeLayout(context).apply {
                        layout_width = o00O0oo()
                        layout_height = o00O0oo()
                        val layoutGravity = o00O00OO()
                        // The LinearLayout.LayoutParams replace the ones just set by layout_width
                        // and layout_height while keeping their width, height and any weight, and
                        // add the gravity from o00O00OO().
                        layoutParams = LinearLayout.LayoutParams(layoutParams.width, layoutParams.height).also { params ->
                            params.weight = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
                            params.gravity = layoutGravity
                        }
                        visibility = o000oo()
                        jKeyBoardView = JKeyBoardView(requireContext()).apply {
                            layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Pinning the key board view to the bottom of its RelativeLayout
                                // keeps it at the lower edge at any wrap_content height.
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                        }
                        addView(jKeyBoardView)
                    }
                    addView(keyBoardRelativeLayout)
                    keyBoardLayout = keyBoardRelativeLayout
                }
                addView(vkeyLayout)
                vkeyContainer = vkeyLayout

                val virtualHandleLayout = FrameLayout(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00O0oo()
                    visibility = o000oo()
                    virtualHandleView = View.inflate(requireContext(), R.layout.virtual_handle_view, this)
                }
                addView(virtualHandleLayout)
                virtualHandleContainer = virtualHandleLayout

                val keyEditingLayout = FrameLayout(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00O0oo()
                    keyEditingView = View.inflate(requireContext(), R.layout.view_key_editing, this)
                }
                addView(keyEditingLayout)
                keyEditingContainer = keyEditingLayout

                val noviceGuideLayout = FrameLayout(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00o00()
                    noviceGuideView = View.inflate(requireContext(), R.layout.dialog_novice_guide_strategy, this)
                    visibility = o000oo()
                    // Being clickable lets this overlay take touches while visible, so they do not
                    // fall through to the game view below; the same holds for the duration and
                    // connection overlays.
                    isClickable = true
                }
                addView(noviceGuideLayout)
                noviceGuideContainer = noviceGuideLayout

                val remainingDurationLayout = FrameLayout(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00o00()
                    remainingDurationView = View.inflate(requireContext(), R.layout.view_remaining_game_duration, this)
                    visibility = o000oo()
                    isClickable = true
                }
                addView(remainingDurationLayout)
                remainingDurationContainer = remainingDurationLayout

                val connectedLayout = FrameLayout(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00o00()
                    connectedView = View.inflate(
                        requireContext(),
                        R.layout.view_connected_for_more_than_30_minutes,
                        this
                    )
                    visibility = o000oo()
                    isClickable = true
                }
                addView(connectedLayout)
                connectedContainer = connectedLayout

                mobileirdcInsufficientBalanceLockView = MobileirdcInsufficientBalanceLockView(context).apply {
                    layout_width = o00O0oo()
                    layout_height = o00O0oo()
                    visibility = View.GONE
                }
                addView(mobileirdcInsufficientBalanceLockView)
            }
        }
    }

    /**
     * A single thread runs queued tasks one at a time in submission order; the executor is created
     * on first use only.
     */
    private val userControlInfoThreadPool: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Kept in a nullable field so the same listener instance can later be removed from the view
     * tree observer and the reference dropped.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
        ViewTreeObserver.OnGlobalLayoutListener { onRootGlobalLayout() }

    /**
     * Zero here means no size has been recorded yet; the values are nullable, so null is also
     * possible.
     */
    private var cachedWidth: Int? = 0
    private var cachedHeight: Int? = 0

    private var isLandscapeLocked: Boolean = true

    /**
     * BroadcastReceiver
     */
    private val broadcastReceiver = object : BroadcastReceiver() {

        // Guards against registering twice and against unregistering a receiver that was never
        // registered, which would throw IllegalArgumentException.
        private var registered: Boolean = false

        // A second call while registered returns at once, so the first action list stays in force
        // until unregister is called.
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

        // Runs on the main thread by default; requireActivity() throws if the broadcast arrives
        // after the fragment has detached, so registration must end before detach.
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (null == intent) return
            when (intent.action) {
                "monitor timeout" -> {
                    val mActivityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    //获取启动的Activity
                    val runningTaskInfo = mActivityManager.getRunningTasks(1)
                    //判断启动的Activity是不是本Activity
                    if (runningTaskInfo.isNullOrEmpty()) {
                        //runningTaskInfo为空
                    } else {
                        val name = requireActivity().javaClass.name
                        // Keyboard fading starts only when this fragment's activity is in front,
                        // so a timeout broadcast that arrives while another activity is showing
                        // changes nothing.
                        if (name == runningTaskInfo[0].topActivity?.className) {
                            setKeyboardFading(true)
                        }
                    }
                }

                "monitor_time_count" -> {
                    // The time-count broadcast always turns fading off, whichever activity is in
                    // front.
                    setKeyboardFading(false)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Read once when the fragment is constructed, with 50 as the default when the preference was
     * never saved; later preference changes are not seen until the field is reassigned.
     */
    private var keyboardTransparency = SPStaticUtils.getInt("change_keyboard_transparency", 50)

    private var remoteSession = ""

    /**
     * connect config
     */
    private val currentConnectConfig by lazy { MutableLiveData<String>() }

    private val currentGame by lazy { MutableLiveData<String>() }

    private var keyBeans: ArrayList<JVkeyBean> = ArrayList()
}
