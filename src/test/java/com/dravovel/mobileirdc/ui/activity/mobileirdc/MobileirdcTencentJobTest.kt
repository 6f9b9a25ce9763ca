package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.signIn
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.tencent.tcgsdk.api.TcgSdkImpl
import com.tencent.tcgsdk.internal.TcgSdkInternal
import dispatch.DispatchServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/**
 * A PC cloud game on Tencent Cloud Gaming (J8): the play button of a game's detail queues at the dispatch
 * stand-in; the Tencent server it gets sets the PC SDK up, whose client session (which the SDK, having no
 * media engine here, is told of) goes to the room (create_session). The room's server session, which the
 * SDK decodes, opens the cloud-game screen; the SDK takes the session's answer up to the missing media
 * engine, whose connection failure ends the screen as a connection error (996): back on the detail the
 * user is told, and the room is logged out.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@RoboConfig(qualifiers = "w411dp-h891dp")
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

    @Test
    fun playOpensTheCloudGameWhoseFailedConnectionTheDetailTells() {
        val app = RuntimeEnvironment.getApplication() as App
        signIn(backend, "13900000081")
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 102)).setup().get()
        await { detail.findViewById<TextView>(R.id.tv_game_name).text.takeIf { it == "Stone Keep" } }!!
        // the detail's layout leaves its bottom bar off the window (the screens' part): the play button is clicked
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        // the queue hands out a Tencent server, whose room the client logs in to (the second handshake);
        // App sets the PC SDK up for the game's platform type
        await { dispatch.received.takeIf { it.count { cmd -> cmd == "handshake" } == 2 } }!!
        val sdk = await { app.cloudTencentViewModel.tencentSDKLiveData.value }!!
        assertFalse(app.cloudTencentViewModel.isMobileGame)
        (sdk as TcgSdkImpl).onInitSuccess(clientSession())
        val started = await { shadowOf(detail).nextStartedActivityForResult }!!
        assertEquals(MobileirdcTencentActivity::class.java.name, started.intent.component!!.className)
        assertEquals(888, started.requestCode)
        val session = TcgSdkInternal.parseServerSession(started.intent.getStringExtra("session"))!!
        assertEquals(0, session.code)
        assertEquals("answer", session.type)
        assertTrue(session.sdp, session.sdp.contains("m=video") && session.sdp.contains("a=setup:active"))
        assertEquals("10001", session.userID)

        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, started.intent).setup().get()
        await { game.takeIf { it.isFinishing } }
        assertTrue(game.supportFragmentManager.findFragmentById(R.id.fragment_container) is MobileirdcTencentFragment)
        assertTrue(game.isFinishing)
        assertEquals(996, shadowOf(game).resultCode)

        shadowOf(detail).receiveResult(started.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        assertEquals(detail.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast())
        assertNotNull(await { dispatch.received.takeIf { "logout" in it } })
        assertEquals(0, MobileirdcWebSocketManage.instance().getConnectionState())
        assertNull(FromUserCentre.find(detail.window.decorView) { it is com.dravovel.mobileirdc.ui.dialog.QueueDialog && it.isShown })
    }

    /** The SDK's client session as it hands it over: Base64 of its JSON offer. */
    private fun clientSession(): String = android.util.Base64.encodeToString(JSONObject()
        .put("sdkType", "Android").put("type", "offer")
        .put("sdp", "v=0\r\no=- 4611 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=setup:actpass\r\na=mid:0\r\n")
        .toString().toByteArray(), android.util.Base64.NO_WRAP)
}
