package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.tencent.tcgsdk.api.TcgSdkImpl
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/**
 * A PC cloud game on Tencent Cloud Gaming (J8): the play button of a game's detail keeps the game and its
 * dispatch and queues at the dispatch stand-in, with its data centres' pings (nice_dc_list). The Tencent
 * server it gets sets the PC SDK up; the SDK's client session (which the SDK, having no media engine here,
 * is told of) goes to the room (create_session), whose server session opens the cloud-game screen. The session's first frame (which the SDK, having no media
 * engine here, is told of) brings the float menu: its setting item opens the in-game settings, its leave
 * item the get-off dialog, whose confirmation ends the screen with the short-play result (992).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MobileirdcTencentJobTest {
    private lateinit var backend: BackendServer
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50, dcType = 1)

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        backend.dispatchAddress = dispatch.address
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() {
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        backend.stop()
    }

    /** The float menu's items take a short touch as a click. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playOpensTheCloudGameWhoseMenuLeavesIt() {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        Config.setToken("token-1")
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 102)).setup().get()
        await { detail.findViewById<TextView>(R.id.tv_game_name).text.takeIf { it == "Stone Keep" } }!!
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        // the queue hands out a Tencent server, whose room the client logs in to (the second handshake);
        // App sets the PC SDK up for the game's platform type
        await { dispatch.received.takeIf { it.count { cmd -> cmd == "handshake" } == 2 } }!!
        val sdk = await { app.cloudTencentViewModel.tencentSDKLiveData.value }!!
        assertFalse(app.cloudTencentViewModel.isMobileGame)
        // with no media engine here the SDK is told its client session, which the room turns into the server session
        (sdk as TcgSdkImpl).onInitSuccess("client-2")
        val started = await { shadowOf(detail).nextStartedActivityForResult }!!
        assertEquals(MobileirdcTencentActivity::class.java.name, started.intent.component!!.className)
        assertEquals("server-client-2", String(java.util.Base64.getDecoder().decode(started.intent.getStringExtra("session"))))
        assertEquals(888, started.requestCode)

        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(game.supportFragmentManager.findFragmentById(R.id.fragment_container) is MobileirdcTencentFragment)

        sdk.onFirstFrameDraw()
        shadowOf(Looper.getMainLooper()).idle()
        tap(game.findViewById(R.id.control_button))
        tap(game.findViewById(R.id.layout_setting))
        assertTrue(game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") is OperationSettingsDialog)

        tap(game.findViewById(R.id.layout_back))
        val getOff = game.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as OffMachineSettlementDialog
        getOff.requireView().findViewById<View>(R.id.confirm).performClick()
        assertTrue(game.isFinishing)
        assertEquals(992, shadowOf(game).resultCode)
    }
}
