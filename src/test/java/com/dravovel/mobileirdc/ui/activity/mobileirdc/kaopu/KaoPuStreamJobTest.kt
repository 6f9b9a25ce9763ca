package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.briteto.jyengine.Game
import com.briteto.jyengine.WhaleCloud
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.event.MobileirdcViewModel1
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.activity.game.FromSearch
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import android.widget.TextView
import dispatch.DispatchServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowActivity

/**
 * The KaoPu stream: the screen the queue opens for a KaoPu server loads the engine with the
 * token the room handed the user (the engine's business server is the backend stand-in) and starts
 * the game with the room's session for the user and game; the float view's setting item opens the
 * in-stream menu; the screen runs landscape, and its float menu's 下机, opened by a touch and confirmed in the
 * settlement, stops the engine's game, whose stop closes the screen with the get-off result, which logs the
 * room out on the screen that opened it. A user with no time left is locked over the whole screen.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyLoad.ON)
class KaoPuStreamJobTest {
    private lateinit var backend: BackendServer
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50, dcType = 4)
    private lateinit var caller: HelpCenterActivity1
    private var started: ShadowActivity.IntentForResult? = null
    private lateinit var screenController: ActivityController<MobileirdcKaoPuActivity>

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        SPStaticUtils.clear()
        WhaleCloud.mCallback = null
    }

    @After
    fun tearDown() {
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        backend.stop()
    }

    /**
     * The KaoPu screen as the queue opens it: the dispatch stand-in hands out a KaoPu server, whose
     * room gives the token and the session; the showing screen opens the KaoPu screen. [beforeOpening]
     * runs once the session is stored.
     */
    private fun openScreen(beforeOpening: () -> Unit = {}): MobileirdcKaoPuActivity {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        Config.setToken("token-1")
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(serverId = 7, serverLinkIP = dispatch.address,
            isCloudGame = true, cloudGameId = 7, dispatchData = DispatchData(dispatchAddress = dispatch.address)))
        AppDatabase.getInstance().serverListDao().insert(listOf(ServerListBean(id = 7)))
        AppDatabase.getInstance().spareadGameDao().save(SpareadGame(id = 7, gameId = 7, name = "game"))
        caller = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()
        MobileirdcWebSocketManage.instance().connect()
        // the game's pick of the pinged centres, as the cloud game tests send it
        idleUntil { "check_dc_list" in dispatch.received }
        MobileirdcWebSocketManage.instance().sendMessage(1, JSONObject().put("cmd", "nice_dc_list").put("body", JSONObject().put("dc_list", JSONArray())).toString())
        idleUntil { shadowOf(caller).nextStartedActivityForResult?.also { started = it } != null }
        assertEquals(MobileirdcKaoPuActivity::class.java.name, started!!.intent.component!!.className)
        assertEquals(888, started!!.requestCode)
        beforeOpening()
        // the screen runs as its manifest entry turns it
        val info = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(started!!.intent.component!!, 0)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, info.screenOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        screenController = Robolectric.buildActivity(MobileirdcKaoPuActivity::class.java, started!!.intent)
        return screenController.setup().get()
    }

    /** A finger's touch at the centre of [view], through its window. */
    private fun touch(view: View) {
        val r = Rect()
        assertTrue("not on screen: $view", view.isShown && view.getGlobalVisibleRect(r))
        val now = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun connectsOpensTheMenuAndGetsOff() {
        val screen = openScreen()
        idleUntil { WhaleCloud.mCallback != null }
        assertNotNull(WhaleCloud.mCallback)

        screen.mViewModel.setRemoteEvent("EVENT_SHOW_SETTING")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("OperationSettingsDialog"))

        screen.supportFragmentManager.findFragmentByTag("OperationSettingsDialog")!!.let { (it as DialogFragment).dismiss() }
        // the float menu, opened by a finger, gets off through the settlement's confirmation
        touch(screen.findViewById(R.id.control_button))
        touch(screen.findViewById(R.id.layout_back))
        val getOff = screen.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as OffMachineSettlementDialog
        FromUserCentre.tap(getOff.requireView().findViewById(R.id.confirm))
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(998, shadowOf(screen).resultCode)

        shadowOf(caller).receiveResult(started!!.intent, 998, shadowOf(screen).resultIntent)
        idleUntil { "logout" in dispatch.received }
        assertTrue("logout" in dispatch.received)
    }

    /** The full text keyboard, shown on a touch's release while the game runs: a key pressed goes down, let go goes up. */
    @Test
    fun theTextKeyboardPressesAKeyAndLetsItGo() {
        val screen = openScreen()
        idleUntil { WhaleCloud.mCallback != null }
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<MobileirdcKaoPuFragment>().single()
        screen.mViewModel.setRemoteEvent("EVENT_CLOSE_KEYBOARD")
        fragment.mViewModel.setRunning(true)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.onTouchReleased()
        val key = FromUserCentre.find(screen.findViewById<DLKeyboardView>(R.id.full_text_keyboard)) { it is TextView && it.text == "A" }!!
        // the engine's game, connected, as the key events reach it
        val sent = mutableListOf<String>()
        val engine = WhaleCloud.getInstance().game
        WhaleCloud.getInstance().game = object : Game(null) {
            override fun sendKeyEvent(keyEvent: KeyEvent): Boolean = sent.add("${keyEvent.keyCode} ${keyEvent.action == KeyEvent.ACTION_DOWN}")
        }
        val now = SystemClock.uptimeMillis()
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val held = sent.toList()
        key.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        WhaleCloud.getInstance().game = engine
        assertEquals(listOf("65 true"), held)
        assertEquals(listOf("65 true", "65 false"), sent)
    }

    /** A gamepad game's stream starts on its first frame: the bundled virtual gamepad shows with its keys. */
    @Test
    fun theFirstFrameStartsAGamepadGameWithTheVirtualGamepadShown() {
        val screen = openScreen {
            AppDatabase.getInstance().spareadGameDao().run { save(getLatestGame()!!.apply { handle_id = 100001; key_kind = 1 }) }
        }
        idleUntil { WhaleCloud.mCallback != null }
        WhaleCloud.mRenderCallback.onFrameResolutionChanged(1280, 720, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val pad = screen.findViewById<View>(R.id.virtual_handle_view)
        assertTrue(pad.isShown)
        assertNotNull(FromUserCentre.find(pad) { it is HandleButtonView && it.isShown })
    }

    /** A token the room did not hand this user: the engine will not load, and the screen stays open on the loading-failed tips. */
    @Test
    fun anEngineThatFailsToLoadShowsTheReconnectTips() {
        val screen = openScreen {
            AppDatabase.getInstance().spareadGameDao().run { save(getLatestGame()!!.apply { kaoPuCloudExtra!!.kaoPuToken = "kp-forged" }) }
        }
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ReconnectTipsVerticalDialog") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("ReconnectTipsVerticalDialog"))
        assertEquals("event_sdk_init_failed", screen.mViewModel.getStopGameEvent().value)
        assertTrue(!screen.isFinishing)

        // the tips and the in-stream menu over them are both there again when the screen is made anew
        screen.mViewModel.setRemoteEvent("EVENT_SHOW_SETTING")
        shadowOf(Looper.getMainLooper()).idle()
        val again = screenController.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = again.supportFragmentManager.findFragmentByTag("ReconnectTipsVerticalDialog") as ReconnectTipsHorizontalDialog
        assertEquals(again.getString(R.string.game_loading_failed), tips.mBinding.tipsText.text.toString())
        val menu = again.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") as OperationSettingsDialog
        assertTrue(menu.childFragmentManager.findFragmentById(R.id.right_content) is OperationSettingsForCloudGameFragment)
    }

    /**
     * From the main screen, a signed-in user with no play time left plays Stone Keep on a KaoPu server: the stream's
     * use check (connect_auth, then use_detail) finds no time and no coins, and the lock covers the screen with its
     * words and its two buttons.
     */
    @Test
    fun aUserWithNoTimeLeftIsLockedOverTheScreen() {
        backend.dispatchAddress = dispatch.address
        FromUserCentre.signIn(backend, "13900000091")
        val detail = FromSearch.detail("stone")
        idleUntil { detail.viewModel.spareadGameLiveData().value?.name == "Stone Keep" }
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        idleUntil { generateSequence { shadowOf(detail).nextStartedActivityForResult }.firstOrNull { it.intent.component!!.className == MobileirdcKaoPuActivity::class.java.name }?.also { started = it } != null }
        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land")
        val screen = Robolectric.buildActivity(MobileirdcKaoPuActivity::class.java, started!!.intent).setup().get()
        val lock = screen.findViewById<MobileirdcInsufficientBalanceLockView>(R.id.mobileirdc_insufficient_balance_lock_view)
        idleUntil { lock.isShown }
        FromUserCentre.settle(lock)
        assertEquals(screen.window.decorView.width to screen.window.decorView.height, lock.width to lock.height)
        assertNotNull(FromUserCentre.find(lock) { it is TextView && it.text == "游戏时长已用完，系统已自动锁机" && it.isShown })
        assertEquals(listOf("立即下机", "立即充值"), listOf(lock.getOffView, lock.payView).map { assertTrue(it.isShown && it.getGlobalVisibleRect(Rect())); it.text.toString() })
    }

    /** The stream's check for a mod in use, with no user stored, reports none in use. */
    @Test
    fun theModCheckWithNoUserStoredReportsNoModInUse() {
        val app = (RuntimeEnvironment.getApplication() as App).getAppViewModelProvider()[MobileirdcViewModel1::class.java]
        app.getUsingMod(7)
        idleUntil { app.usingModLiveData.value != null }
        assertEquals(false, app.usingModLiveData.value)
    }
}
