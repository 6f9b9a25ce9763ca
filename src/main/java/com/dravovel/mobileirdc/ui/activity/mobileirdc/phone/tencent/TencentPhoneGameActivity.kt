/*
 * Hosts a Tencent cloud-phone game stream full screen, with a draggable float menu, a low-balance
 * banner and a lock countdown drawn over the video. The lifecycle order is onCreate, then the view
 * model delivers an IMobileTcgSdk, which is bound to the surface and started with the session
 * string passed to start(). The connect event applies the saved frame rate and quality, and the
 * first frame starts a once-per-second counter that refreshes usage details every 60 ticks. Those
 * details decide which balance warning appears. Every exit path sets an integer result code for
 * the launching activity before finishing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TouchUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.app.utils.observeOnce
import com.dravovel.mobileirdc.data.common.UserHelper
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudPhoneGameViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountDownTimer
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.NewGetOffDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.CloudPhoneGameSettingsDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatView
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceView
import com.tencent.tcgsdk.api.BitrateUnit
import com.tencent.tcgsdk.api.IStatsListener
import com.tencent.tcgsdk.api.PerfValue
import com.tencent.tcgsdk.api.ScaleType
import com.tencent.tcgsdk.api.VideoRotation
import com.tencent.tcgsdk.api.mobile.IMobileTcgSdk
import com.tencent.tcgsdk.api.mobile.MobileSurfaceView
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content
import jonathanfinerty.once.Once
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.DecimalFormat
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Receives per-interval stream statistics through IStatsListener and menu callbacks such as getOff
 * and setting from the float view.
 */
class TencentPhoneGameActivity : AppCompatActivity(), IStatsListener, MobileirdcFloatView.MobileirdcFloatViewItemClickListener {

    /**
     * Built with the Application as the ViewModelProvider owner, so the instance is scoped to the
     * application rather than this screen, which is why onDestroy calls stop() on it explicitly.
     */
    private val cloudTencentViewModel: CloudTencentViewModel by lazy {
        val app = application as App
        val factory = CloudTencentFactory(app, CloudTencentRepository.getInstance())
        ViewModelProvider(app, factory).get(CloudTencentViewModel::class.java)
    }

    /**
     * Shared application-level view model; the cast fails with a NullPointerException carrying the
     * message when the Application is not a BaseApp.
     */
    private val logViewModel: LogViewModel by lazy {
        val baseApp = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        baseApp.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Also application-scoped, so lockRemainingSeconds and timeRunOut outlive this activity
     * instance.
     */
    private val appViewModel: AppViewModel by lazy {
        val baseApp = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        baseApp.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    private val settingsViewModel: SettingsViewModel by viewModels()
    private val cloudPhoneGameViewModel: CloudPhoneGameViewModel by viewModels()

    /**
     * Set only by the tencentMobileGameTcgSdkLiveData observer, so lifecycle callbacks test
     * isInitialized before using it.
     */
    private lateinit var mobileTcgSdk: IMobileTcgSdk
    /**
     * Assigned while the contentView lazy block runs, which first happens in setContentView inside
     * onCreate; initView and the observers rely on that order.
     */
    private lateinit var gameView: MobileSurfaceView
    private lateinit var mobileirdcFloatView: MobileirdcFloatView
    private lateinit var layoutInsufficientBalance: MobileirdcInsufficientBalanceView
    /**
     * Internal rather than private, so code outside this class in the same module can reach it.
     */
    internal lateinit var mobileirdcInsufficientBalanceLockView: MobileirdcInsufficientBalanceLockView

    /**
     * Created at most once, on the first frame, and shut down in onDestroy.
     */
    private var heartBeatThreadPool: ScheduledExecutorService? = null
    /**
     * Last cumulative byte count seen in onStats, used to turn the running total into a
     * per-callback delta.
     */
    private var bytesReceived: Long = 0
    private var bytesReceivedOnLine: Long = 0
    /**
     * Holds the last RTT pushed to the float view so the view is only updated when the value
     * changes.
     */
    private var lastNetworkDelayMsLevel: Long = 0
    /**
     * Tick counter incremented once per second on the heartbeat thread; each multiple of 60
     * triggers a usage refresh.
     */
    private var mControlTime = 0

    /**
     * Set once the 15-minute banner has been shown and never reset, so closing the banner does not
     * let it reappear.
     */
    private var isShow15LevelInsufficientBalanceView = false
    private var isShow1LevelInsufficientBalanceView = false
    private var isShow5LevelInsufficientBalanceView = false

    private var signDialog: SignDialog? = null
    /**
     * Non-null while a lock countdown is running; showMobileirdcInsufficientBalanceLockView only
     * creates a new timer when this is null.
     */
    private var insufficientBalanceLockCountDownTimer: CountDownTimer? = null

    /**
     * Builds the whole layout in code, and child order is draw order: the video at the bottom,
     * then a plain View covering the same area, the balance banner, the full-screen lock view, and
     * the float menu on top.
     */
    private val contentView by lazy {
        ConstraintLayout(this).apply {
            layout_width = match_parent
            layout_height = match_parent

            // Zero width and height constrained to all four parent edges means the surface fills
            // the parent under ConstraintLayout rules.
            gameView = MobileSurfaceView(context).apply {
                layout_width = 0
                layout_height = 0

                // Restores the saved fit mode, defaulting to 2049 (ASPECT_FIT); any stored value
                // other than 2049 or 2050 leaves the SDK default scale type.
                when (SPStaticUtils.getInt("key_screen_size_for_tencent", 2049)) {
                    2049 -> setScaleType(ScaleType.ASPECT_FIT)
                    2050 -> setScaleType(ScaleType.ASPECT_FILL)
                }

                top_toTopOf = parent_id
                start_toStartOf = parent_id
                end_toEndOf = parent_id
                bottom_toBottomOf = parent_id
            }
            addView(gameView)

            // Full-size plain View stacked above the video surface and below the overlays.
            addView(View(context).apply {
                layout_width = 0
                layout_height = 0
                top_toTopOf = parent_id
                start_toStartOf = parent_id
                end_toEndOf = parent_id
                bottom_toBottomOf = parent_id
            })

            // Wrap-content banner centred horizontally at the top with a 14dp top margin, hidden
            // until show15LevelInsufficientBalanceView runs.
            layoutInsufficientBalance = MobileirdcInsufficientBalanceView(context).apply {
                layout_width = wrap_content
                layout_height = wrap_content
                top_toTopOf = parent_id
                start_toStartOf = parent_id
                end_toEndOf = parent_id
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AutoSizeUtils.dp2px(context, 14F)
                visibility = View.GONE
            }
            addView(layoutInsufficientBalance)

            // Fills the parent and is hidden until the remaining balance falls to the lowest tier
            // or below.
            mobileirdcInsufficientBalanceLockView = MobileirdcInsufficientBalanceLockView(context).apply {
                layout_width = 0
                layout_height = 0
                top_toTopOf = parent_id
                start_toStartOf = parent_id
                end_toEndOf = parent_id
                bottom_toBottomOf = parent_id
                visibility = View.GONE
            }
            addView(mobileirdcInsufficientBalanceLockView)

            // Keyboard and archive entries are hidden on this screen; the float view's position is
            // driven by onTouchListener.
            mobileirdcFloatView = MobileirdcFloatView(context).apply {
                layout_width = wrap_content
                layout_height = wrap_content
                mobileKeyboardView.visibility = View.GONE
                mobileArchiveView.visibility = View.GONE
            }
            addView(mobileirdcFloatView)
        }
    }

    // 游戏画面宽度变化时，更新悬浮球可移动的范围
    private val mobileSurfaceViewGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The last width handled is cached in gameView.tag, so any other writer of that tag would
        // force or suppress a recompute.
        val oldWidth = gameView.tag
        val newWidth = gameView.width
        // Recomputes only when the width differs from the cached Int; for example a change from
        // 1920 to 1440 passes the new left, top, right and bottom bounds of the surface to the
        // float view.
        if (oldWidth == null || oldWidth !is Int || newWidth != oldWidth) {
            gameView.tag = newWidth
            val left = gameView.x
            val right = gameView.width + left
            val top = gameView.y
            val bottom = gameView.height + top
            mobileirdcFloatView.setParentPoint(left, top, right, bottom)
        }
    }

    /**
     * Drag handler for the float view; it clamps movement to the container, treats a short, still
     * press as a tap, and otherwise sticks the view to a side on release.
     */
    private val onTouchListener = object : TouchUtils.OnTouchUtilsListener() {

        private var width: Int = 0
        private var height: Int = 0
        private var containerWidth: Int = 0
        private var containerHeight: Int = 0
        private var actionDownTime: Long = 0
        private var slop: Int = 0

        // Snapshots the view and container sizes at touch-down so onMove clamps against fixed
        // bounds during one gesture; the touch slop is read once and then reused.
        override fun onDown(view: View, x: Int, y: Int, event: MotionEvent): Boolean {
            width = view.width
            height = view.height
            containerWidth = contentView.width
            containerHeight = contentView.height
            actionDownTime = System.currentTimeMillis()
            if (slop == 0) {
                slop = ViewConfiguration.get(view.context).scaledTouchSlop
            }
            return true
        }

        override fun onMove(
            view: View, direction: Int, x: Int, y: Int, dx: Int, dy: Int,
            totalX: Int, totalY: Int, event: MotionEvent
        ): Boolean {
            // Clamps the new position to the range 0 to containerWidth minus width. With container
            // 1080, view 100, x 1000 and dx 50, max gives 1050 and min gives 980, so the view
            // stops flush at the right edge.
            view.x = min(max(0f, view.x + dx).toInt(), containerWidth - width).toFloat()
            view.y = min(max(0f, view.y + dy).toInt(), containerHeight - height).toFloat()
            if (view is MobileirdcFloatView) {
                view.onMove()
            }
            return true
        }

        // A tap needs both a press under 200 ms and movement below the slop on both axes; anything
        // else falls through to edge snapping.
        override fun onStop(
            view: View, direction: Int, x: Int, y: Int, totalX: Int, totalY: Int,
            vx: Int, vy: Int, event: MotionEvent
        ): Boolean {
            // 按下时间短且几乎没有移动时视为点击
            if (System.currentTimeMillis() - actionDownTime < 200) {
                // The absolute totalX and totalY are compared against slop, so only movement below
                // the slop in both axes counts as a tap.
                if (abs(totalX) < slop && abs(totalY) < slop) {
                    // A tap is forwarded with its coordinates so the float view can decide which
                    // item was hit.
                    if (view is MobileirdcFloatView) {
                        view.checkClickPosition(x, y)
                    }
                    return true
                }
            }
            // The width and container width come from the onDown snapshot.
            if (view is MobileirdcFloatView) {
                view.stick2HorizontalSide(view, width, containerWidth)
            }
            return true
        }
    }

    companion object {

        private const val EXTRA_SESSION = "session"

        /**
         * The session string is required by the SDK start call in createObservable; the caller
         * receives one of the result codes 1000, 994, 992 or 998 under request code 888.
         */
        fun start(activity: Activity, tencentRemoteSession: String) {
            val intent = Intent(activity, TencentPhoneGameActivity::class.java)
            intent.putExtra(EXTRA_SESSION, tencentRemoteSession)
            activity.startActivityForResult(intent, 888)
        }

    }

    /**
     * Falls back to 0 when no usage details have arrived yet, which getOff treats as a short
     * session.
     */
    private fun getUserUseTime(): Long {
        return cloudPhoneGameViewModel.getUsedDetailDataLiveData.value?.timeValue ?: 0L
    }

    override fun getOff() {
        showGetOffDialog()
    }

    /**
     * The first dialog callback leaves temporarily with result 1000; the second opens the same
     * get-off confirmation as the menu.
     */
    override fun setting() {
        CloudPhoneGameSettingsDialog.show(
            this,
            {
                leaveTemporarily()
            },
            {
                showGetOffDialog()
            }
        )
    }

    /**
     * Returns code 1000 and finishes immediately, without the transition used by the other exits.
     */
    fun leaveTemporarily() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(1000, intent)
        finish()
    }

    /**
     * Triggered by appViewModel.timeRunOut becoming true; returns code 994.
     */
    fun runOutOfTime() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(994, intent)
        finishAfterTransition()
    }

    /**
     * The use time is read once when the dialog opens and the same value decides the result code
     * on confirm.
     */
    private fun showGetOffDialog() {
        val useTime = getUserUseTime()
        NewGetOffDialog.show(this, useTime) {
            getOff(useTime)
        }
    }

    /**
     * setContentView evaluates contentView, which assigns the lateinit views used by initView,
     * createObservable and the touch listener registered after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)

        FloatViewUtils.dismissFloatView()
        FloatViewUtils.dismissFloatView()

        initView()
        initData()//初始化设置
        createObservable()
        TouchUtils.setOnTouchListener(mobileirdcFloatView, onTouchListener)

        // Asks the WebSocket connection for session information after the observers are in place.
        MobileirdcWebSocketManage.getInstance().sendMessage(WebSocketMessages.buildGetSessionInfoMessage())
    }

    private fun initData() {
        settingsViewModel.loadSettings()
        settingsViewModel.loadPayEntrances()
    }

    /**
     * Tears down in order: screen-on flag, layout listener, heartbeat pool, stats listener (only
     * if the SDK arrived), the surface, the application-scoped view model, and finally any lock
     * countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        gameView.viewTreeObserver.removeOnGlobalLayoutListener(mobileSurfaceViewGlobalLayoutListener)

        // shutdownNow interrupts the per-second tick so no usage refresh runs after the screen is
        // gone.
        heartBeatThreadPool?.shutdownNow()

        if (::mobileTcgSdk.isInitialized) {
            mobileTcgSdk.unRegisterStatsListener(this)
        }
        gameView.release()

        cloudTencentViewModel.stop()

        stopInsufficientBalanceLockCountDownTimer()
    }

    /**
     * Cancelling and nulling together let a later lock display create a fresh timer from the
     * stored remaining seconds.
     */
    internal fun stopInsufficientBalanceLockCountDownTimer() {
        insufficientBalanceLockCountDownTimer?.cancel()
        insufficientBalanceLockCountDownTimer = null
    }

    /**
     * Pauses the stream while in the background; before the SDK arrives there is nothing to pause.
     */
    override fun onPause() {
        super.onPause()
        if (::mobileTcgSdk.isInitialized) {
            mobileTcgSdk.pause(null)
        }
    }

    override fun onResume() {
        super.onResume()
        if (::mobileTcgSdk.isInitialized) {
            mobileTcgSdk.resume(null)
        }
    }

    /**
     * Called by the SDK with cumulative stats; it derives bytes received since the previous call,
     * throttles reporting, and updates the float view.
     */
    override fun onStats(perfValue: PerfValue, version: String, region: String, serverIp: String) {
        // Delta since the previous callback: a total of 1,500,000 after 1,000,000 gives 500,000.
        // The first callback subtracts 0, so it shows the whole running total.
        bytesReceivedOnLine = perfValue.bytesReceived - this.bytesReceived
        this.bytesReceived = perfValue.bytesReceived
        val networkDelayMs = perfValue.rtt

        // 每10秒最多上报一次
        if (!Once.beenDone(TimeUnit.SECONDS, 10, "tencent_stats")) {
            // Once.beenDone with a 10-second span is true while the tag was marked within the last
            // 10 seconds, so stats are reported only when that window has passed.
            logViewModel.reportTencentStats(perfValue, version, region, serverIp)
            Once.markDone("tencent_stats")
        }

        mobileirdcFloatView.setFpsText(perfValue.fps.toInt(), bytesReceivedOnLine)
        // Only pushes the RTT to the float view when it differs from the last value sent.
        if (lastNetworkDelayMsLevel != networkDelayMs) {
            mobileirdcFloatView.setCurrentNetworkDelayMs(networkDelayMs.toInt())
            lastNetworkDelayMsLevel = networkDelayMs
        }
    }

    /**
     * System bars are hidden again each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            ImmersionBar.with(this).apply {
                hideBar(BarHide.FLAG_HIDE_BAR)
                init()
            }
        }
    }

    // 以360dp为基准进行屏幕适配
    override fun getResources(): Resources {
        // Despite its name, density holds whether the screen is portrait; AutoSizeCompat takes it
        // as the base-on-width flag, so 360 is applied to the width in portrait and to the height
        // otherwise.
        val density = ScreenUtils.isPortrait()
        // The density change is applied directly only on the main thread; from other threads it is
        // posted, so the resources returned by that call may not yet be adjusted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, density)
        } else {
            ThreadUtils.getMainHandler().post {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, density)
            }
        }
        return super.getResources()
    }

    /**
     * Rotates the rendered video to match the device orientation: portrait uses ROTATION_0 and
     * landscape uses ROTATION_270; any other orientation leaves the rotation unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Guards against configuration callbacks arriving before contentView has assigned
        // gameView.
        if (::gameView.isInitialized) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    gameView.setVideoRotation(VideoRotation.ROTATION_0)
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    gameView.setVideoRotation(VideoRotation.ROTATION_270)
                }
            }
        }
    }

    /**
     * Splits the exit result by session length: under 180 returns 992, so 0 from missing usage
     * data does too; 180 or more returns 998.
     */
    fun getOff(userUseTime: Long) {
        val result = Intent()
        result.putExtra("is_cloud_game", false)
        when {
            userUseTime < 180L -> {
                setResult(992, result)
            }
            else -> {
                setResult(998, result)
            }
        }
        finishAfterTransition()
    }

    /**
     * Without the super call the back key never closes the screen; exits go through the float
     * menu, dialogs or lock view instead.
     */
    override fun onBackPressed() {
    }

    /**
     * Keeps the screen on for the stream; the flag is cleared in onDestroy.
     */
    private fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mobileirdcFloatView.setMobileirdcFloatViewItemClickListener(this)
        // Paired with removeOnGlobalLayoutListener in onDestroy.
        gameView.viewTreeObserver.addOnGlobalLayoutListener(mobileSurfaceViewGlobalLayoutListener)
        // The banner and lock view each read their own pay entrance at click time, so a null value
        // sends showRechargePayDialog down its fallback path.
        layoutInsufficientBalance.buttonCardPay.setOnClickListener {
            showRechargePayDialog(settingsViewModel.insufficientBalancePayEntrance.value)
        }
        layoutInsufficientBalance.closeImageView.setOnClickListener {
            closeLayoutInsufficientBalance()
        }
        mobileirdcInsufficientBalanceLockView.payView.setOnClickListener {
            showRechargePayDialog(settingsViewModel.lockPayEntrance.value)
        }
        mobileirdcInsufficientBalanceLockView.getOffView.setOnClickListener {
            getOff(getUserUseTime())
        }
    }

    /**
     * Wires all LiveData and event-bus sources; every observer is bound to this activity's
     * lifecycle.
     */
    private fun createObservable() {
        // The SDK must be given the surface with replace before start, and stats are registered
        // after start; the session may be null if the extra is missing.
        cloudTencentViewModel.tencentMobileGameTcgSdkLiveData.observe(this) { mobileTcgSdk ->
            this.mobileTcgSdk = mobileTcgSdk
            mobileTcgSdk.replace(gameView)
            val session = intent?.getStringExtra(EXTRA_SESSION)
            mobileTcgSdk.start(session)
            mobileTcgSdk.registerStatsListener(this)
        }
        // A remote orientation of 1 (Configuration.ORIENTATION_PORTRAIT) locks the screen to user
        // portrait; every other value locks it to user landscape.
        cloudTencentViewModel.onConfigurationChangedLiveData.observe(this) { configuration ->
            requestedOrientation = if (configuration.orientation == 1) {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            }
        }
        // First-frame arrival is the trigger that starts usage polling.
        cloudTencentViewModel.firstFrameState.observe(this) {
            onStatusFirstFrameArrival()
        }
        // When a current connection config row exists, its game id is uploaded; then the saved fps
        // (default 30) and quality (default 10000) are sent to the stream.
        cloudTencentViewModel.connectSuccessState.observe(this) {

            AppDatabase.getInstance().currentConnectConfigDao()
                .getCurrentConnectConfig()
                ?.run {
                    cloudTencentViewModel.uploadCloudGame(cloudGameId)
                }

            setStreamProfile(
                SPStaticUtils.getInt("fps", 30),
                SPStaticUtils.getInt("picture_quality", 10000)
            )
        }
        // Warnings are evaluated only when the user has no free time, no VIP time remaining, and
        // has not bought the current game.
        cloudPhoneGameViewModel.getUsedDetailDataLiveData.observe(this) {
            if (it != null) {
                val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
                val cloudGameId = currentConnectConfig?.cloudGameId ?: 0
                val phoneGameCard = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()
                // The user-info row is dereferenced with !!, so this path needs a stored row.
                val moveBuyChannel = CloudPcUtils.checkIsBuyCurrentGame(phoneGameCard!!.card, cloudGameId)
                val userPackageWhole = AppDatabase.getInstance().userInfoDao().getUserInfo()
                if (userPackageWhole.freeTime == 0L && it.vipResidueTime <= 0L && !moveBuyChannel) {
                    // 剩余币数折算成的剩余秒数
                    val seconds = (it.residueCoin + it.residueCyCoin) * 12
                    // Remaining coins are converted to seconds at 12 per coin and then to
                    // milliseconds; for example, 40 coins in total give 480 seconds, or 480000 ms.
                    val time = seconds * 1000L
                    // Warnings apply only when the first TimeUtils.splitMillis component is zero
                    // and cardStatus is not positive; any other case skips every tier.
                    if (TimeUtils.splitMillis(time, 0) <= 0L && it.cardStatus <= 0) {
                        val minuteByMillis = TimeUtils.splitMillis(time, 1)
                        LogUtils.d("minuteByMillis: $minuteByMillis")

                        // Tiers by the second split component: 10 to 15 shows the banner, 4 to 6
                        // does nothing, and 0 to 3 shows the lock; 7 to 9 and values above 15
                        // match no branch.
                        if (minuteByMillis in 10..15) {
                            show15LevelInsufficientBalanceView()
                        } else if (minuteByMillis in 4..6) {
                            // 4~6分钟时不处理
                        } else if (minuteByMillis in 0..3) {
                            // The lock countdown is seeded with 120 seconds when no countdown
                            // value is stored yet.
                            // showMobileirdcInsufficientBalanceLockView dereferences
                            // lockRemainingSeconds with !!, so it needs a value before the timer
                            // is created.
                            if (appViewModel.lockRemainingSeconds.value == null) {
                                appViewModel.lockRemainingSeconds.value = 120L
                            }
                            // Called on every refresh in this tier; the view is shown each time,
                            // but a countdown is only started when none is running.
                            showMobileirdcInsufficientBalanceLockView()
                        }
                    }
                }
            }
        }
        // Volume is 0 when muted and full otherwise.
        settingsViewModel.muteState.observe(this) { state ->
            if (state) {
                mobileTcgSdk.setVolume(0f)
            } else {
                mobileTcgSdk.setVolume(1f)
            }
        }
        // Applies the chosen fit mode immediately and saves it under the key that contentView
        // reads at the next launch.
        settingsViewModel.pictureAdaptation.observe(this) { pictureAdaptation ->
            when (pictureAdaptation) {
                2049 -> gameView.setScaleType(ScaleType.ASPECT_FIT)
                2050 -> gameView.setScaleType(ScaleType.ASPECT_FILL)
            }
            SPStaticUtils.put("key_screen_size_for_tencent", pictureAdaptation)
        }
        // Quality and fps changes each pair the new value with the other value saved in
        // preferences, since setStreamProfile needs both.
        settingsViewModel.pictureQuality.observe(this) { pictureQuality ->
            val fpsValue = SPStaticUtils.getInt("fps", 30)
            setStreamProfile(fpsValue, pictureQuality)
        }
        settingsViewModel.fps.observe(this) { fps ->
            val pictureQualityValue = SPStaticUtils.getInt("picture_quality", 10000)
            setStreamProfile(fps, pictureQualityValue)
        }
        // Maps each entrance type to its pay entrance; 5 and any other unlisted value are ignored.
        settingsViewModel.payEntranceType.observe(this) {
            when (it) {
                2 -> showRechargePayDialog(settingsViewModel.hotPayEntrance.value)
                1 -> showRechargePayDialog(settingsViewModel.recoveryPayEntrance.value)
                3 -> showRechargePayDialog(settingsViewModel.cardSavePayEntrance.value)
                4 -> showRechargePayDialog(settingsViewModel.rechargePayEntrance.value)
                6 -> showRechargePayDialog(settingsViewModel.giftsPayEntrance.value)
                7 -> showRechargePayDialog(settingsViewModel.activityPayEntrance.value)
                8 -> showRechargePayDialog(settingsViewModel.memberPayEntrance.value)
                9 -> showRechargePayDialog(settingsViewModel.gameTicketPayEntrance.value)
                10 -> showRechargePayDialog(settingsViewModel.hotVipPayEntrance.value)
                11 -> showRechargePayDialog(settingsViewModel.memberPrivilegePayEntrance.value)
            }
        }
        appViewModel.timeRunOut.observe(this) { state ->
            if (state) {
                runOutOfTime()
            }
        }
        // An external refresh_lock_view event cancels the countdown and hides the lock;
        // lockRemainingSeconds keeps its last value for the next lock.
        EventBusManager.observe<Boolean>(this, "refresh_lock_view") {
            stopInsufficientBalanceLockCountDownTimer()
            mobileirdcInsufficientBalanceLockView.visibility = View.GONE
        }
    }

    /**
     * Shows the lock overlay and, if no countdown is running, starts one from
     * appViewModel.lockRemainingSeconds, saving the remaining seconds on each tick so a later
     * timer resumes where this one stopped.
     */
    private fun showMobileirdcInsufficientBalanceLockView() {

        mobileirdcInsufficientBalanceLockView.visibility = View.VISIBLE

        if (insufficientBalanceLockCountDownTimer == null) {
            // The !! relies on the caller having seeded lockRemainingSeconds; for example 120
            // seconds becomes 120000 ms.
            val time1 = appViewModel.lockRemainingSeconds.value!! * 1000
            insufficientBalanceLockCountDownTimer = object : CountDownTimer(time1, 1000L) {
                override fun onFinish() {
                    stopInsufficientBalanceLockCountDownTimer()
                    getOff(getUserUseTime())
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into two-digit minutes and seconds; 125 seconds
                    // formats as 02:05 inside the coloured message.
                    val seconds = millisUntilFinished / 1000
                    val decimalFormat = DecimalFormat("#00")
                    val title = decimalFormat.format(seconds / 60)
                    val desc = decimalFormat.format(seconds % 60)
                    SpanUtils
                        .with(mobileirdcInsufficientBalanceLockView.messageTextView)
                        .append("机器为你保留")
                        .setForegroundColor(ContextCompat.getColor(this@TencentPhoneGameActivity, R.color.color_b7))
                        .append("$title:$desc")
                        .setForegroundColor(ContextCompat.getColor(this@TencentPhoneGameActivity, R.color.color_f9d64a))
                        .append("分钟请尽快充值")
                        .setForegroundColor(ContextCompat.getColor(this@TencentPhoneGameActivity, R.color.color_b7))
                        .create()
                    // Written back each second so the countdown survives timer cancellation and
                    // recreation.
                    appViewModel.lockRemainingSeconds.value = seconds
                }
            }
            insufficientBalanceLockCountDownTimer?.start()

            //锁按钮展示
            val value = settingsViewModel.lockPayEntrance.value
            // Lock exposure is reported with position 35 and the lock entrance id, or -1 when
            // there is none; this happens only when a new countdown starts.
            logViewModel.reportAdShow(
                35,
                value?.id ?: -1
            )
        }
    }

    /**
     * Shows the 15-minute banner at most once per activity, sliding it down from one view height
     * above over 1000 ms; the ad exposure is reported on every call that has a pay entrance, even
     * when the banner is not shown again.
     */
    private fun show15LevelInsufficientBalanceView() {
        if (!isShow15LevelInsufficientBalanceView) {
            isShow15LevelInsufficientBalanceView = true
            layoutInsufficientBalance.setInsufficientBalanceText("您的余额不足，剩余15分钟")
            if (layoutInsufficientBalance.visibility != View.VISIBLE) {
                isShow15LevelInsufficientBalanceView = true
                val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    -1f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                )
                translateAnimation.duration = 1000
                layoutInsufficientBalance.startAnimation(translateAnimation)
                layoutInsufficientBalance.visibility = View.VISIBLE
            }
        }
        val value: PayEntranceAppBean? = settingsViewModel.insufficientBalancePayEntrance.value
        value?.let {
            logViewModel.reportAdShow(
                value.position,
                value.id
            )
        }
    }

    /**
     * Slides the banner up by twice its height over 1000 ms and only sets it GONE when the
     * animation ends; it does nothing if the banner is not visible.
     */
    private fun closeLayoutInsufficientBalance() {
        if (layoutInsufficientBalance.visibility == View.VISIBLE) {
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -2f
            )
            translateAnimation.duration = 1000
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    layoutInsufficientBalance.visibility = View.GONE
                }

            })
            layoutInsufficientBalance.startAnimation(translateAnimation)
        }
    }

    /**
     * @param fps            帧率
     * @param pictureQuality 画质
     * 修改画质或帧率
     */
    private fun setStreamProfile(fps: Int, pictureQuality: Int) {
        // Applies fps and quality limits by membership, saves the resulting values, and sends the
        // bitrates in MB to the SDK, so mobileTcgSdk must already be set.
        var setVideoFps = fps
        var settingPictureQuality = pictureQuality
        val userPackageWhole = AppDatabase.getInstance().userInfoDao().getUserInfo()
        // A request for 60 fps drops to 30 when the user has neither free time nor VIP time; all
        // other fps values are saved as requested.
        if (setVideoFps == 60) {
            //普通用户不能开启60fps
            if (userPackageWhole.freeTime == 0L && userPackageWhole.vipTime <= 0) {
                setVideoFps = 30
                SPStaticUtils.put("fps", 30)
            } else {
                SPStaticUtils.put("fps", setVideoFps)
            }
        } else {
            SPStaticUtils.put("fps", setVideoFps)
        }
        // Default bitrates are 3 initial and 2 maximum; each branch overrides them, giving 500 as
        // 1/1 and 1500 as 2/2.
        var setVideoInitBitrate = 3
        var setVideoMaxBitrate = 2
        when (settingPictureQuality) {
            500 -> {
                setVideoInitBitrate = 1
                setVideoMaxBitrate = 1
            }
            1500 -> {
                setVideoInitBitrate = 2
            }
            // 3000 with free or VIP time gives 3/3; otherwise quality is rewritten to 10000 with
            // 1/2.
            3000 -> {
                if (userPackageWhole.freeTime != 0L || userPackageWhole.vipTime > 0) {
                    setVideoMaxBitrate = setVideoInitBitrate
                } else {
                    settingPictureQuality = 10000
                    setVideoInitBitrate = 1
                }
            }
            // 8000 needs free time alone (VIP does not qualify), giving 8/8; otherwise it falls
            // back to 10000 with 1/2.
            8000 -> {
                if (userPackageWhole.freeTime != 0L) {
                    setVideoInitBitrate = 8
                    setVideoMaxBitrate = setVideoInitBitrate
                } else {
                    settingPictureQuality = 10000
                    setVideoInitBitrate = 1
                }
            }
            else -> {
                setVideoInitBitrate = 1
            }
        }
        // The possibly downgraded quality is saved, so later reads of picture_quality see the
        // allowed value.
        SPStaticUtils.put("picture_quality", settingPictureQuality)
        //设置码率
        mobileTcgSdk.setStreamProfile(
            setVideoFps,
            setVideoInitBitrate,
            setVideoMaxBitrate,
            BitrateUnit.MB,
            null
        )
    }

    /**
     * Logs an ad_click with -1 or empty-string fallbacks for a missing entrance, then routes by
     * payKind: 1 opens a web page, 2 or 3 opens the pay dialog, and 6 loads sign data; other kinds
     * are only logged.
     */
    private fun showRechargePayDialog(payEntranceAppBean: PayEntranceAppBean?) {
        val bean = payEntranceAppBean
        logViewModel.reportEvent(
            "ad_click",
            0,
            mapOf(
                Pair("position_id", bean?.position ?: -1),
                Pair("ad_id", bean?.id ?: -1),
                Pair("payKind", bean?.payKind ?: -1),
                Pair("payUrl", bean?.payUrl ?: ""),
            )
        )
        if (bean != null) {
            when (bean.payKind) {
                1 -> {
                    BannerWebViewActivity.start(this, bean)
                }
                2, 3 -> {
                    showPayDialogByProduct(bean)
                }
                6 -> {
                    getSignData()
                }
            }
        } else {
            // With no entrance, a non-empty special product URL for a user who is not new opens
            // that URL and closes the game; otherwise the member privilege screen opens with 6.
            val source = ChannelSdk.getInstance().specialProductUrl
            val judgeNewUser = UserHelper.isNewUser(appViewModel.userInfo.value)
            if (!source.isNullOrEmpty() && !judgeNewUser) {
                toCloudPayByTikTokActivity()
            } else {
                MemberPrivilegeActivity.startUseLogin(this, 6)
            }
        }
    }

    /**
     * The pay dialog's purchase outcome is handled by TencentPhoneGameBuyListener, which receives
     * this activity.
     */
    private fun showPayDialogByProduct(payEntranceAppBean: PayEntranceAppBean) {
        val fragment = PayWebHorizontalDialogFragment.newInstance(payEntranceAppBean)
        fragment.setListener(TencentPhoneGameBuyListener(payEntranceAppBean, this))
        fragment.setDismissListener {

        }
        fragment.show(supportFragmentManager, PayWebHorizontalDialogFragment.TAG)
    }

    /**
     * Requests sign data and shows the sign dialog on the next non-null result, only when no sign
     * dialog is currently showing.
     */
    fun getSignData() {
        appViewModel.signData.call()
        appViewModel.requestSignData()
        appViewModel.signData.observeOnce(this) { result ->
            if (result != null) {
                if (signDialog?.isShow != true) {
                    signDialog = SignDialog.show(this, result, appViewModel, this)
                }
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result.
     */
    private fun toCloudPayByTikTokActivity() {
        val url = ChannelSdk.getInstance().specialProductUrl
        BannerWebViewActivity.start(this, url)
        finishAfterTransition()
    }

    /**
     * Loads usage details at once and starts a single-thread schedule with zero initial delay; the
     * tick counter reaches 60 after a minute, triggering the next refresh, and a repeated
     * first-frame event does not create a second pool.
     */
    private fun onStatusFirstFrameArrival() {

        cloudPhoneGameViewModel.getUseDetail()

        // 每秒计数一次，每60秒刷新一次使用详情
        if (null == heartBeatThreadPool) {
            heartBeatThreadPool = Executors.newScheduledThreadPool(1).apply {
                scheduleAtFixedRate({
                    mControlTime++
                    if (mControlTime % 60 == 0) {
                        cloudPhoneGameViewModel.getUseDetail()
                    }
                }, 0, 1, TimeUnit.SECONDS)
            }
        }

        // Clears the saved voice status once the stream is showing.
        SPStaticUtils.remove("key_phone_game_voice_status")
    }
}
