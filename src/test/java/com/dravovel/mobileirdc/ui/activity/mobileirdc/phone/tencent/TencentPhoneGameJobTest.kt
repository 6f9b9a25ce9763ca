package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import com.dravovel.mobileirdc.ui.dialog.UseEvaluationDialog
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.signIn
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A cloud-phone game (J9) from its detail: the play button stores the game's platform type (4), so the Tencent
 * server the queue gives sets the mobile SDK up; its client session goes to the room, whose server session (one
 * the SDK decodes) opens the phone game. Its float menu's get-off, confirmed, ends it as a short play (992): back
 * on the detail the room is logged out, the queue is gone and the session is offered for rating.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class TencentPhoneGameJobTest {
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

    /** A short touch on [view] at its point ([x], [y]) on screen, as the float view takes a tap. */
    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        await { true }
    }

    private fun centreOf(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun settingsScratch() {
        val app = RuntimeEnvironment.getApplication() as App
        signIn(backend, "13900000092")
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 106)).setup().get()
        await { detail.findViewById<TextView>(R.id.tv_game_name).text.takeIf { it == "Pocket Garden" } }!!
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        val started = await { generateSequence { shadowOf(detail).nextStartedActivityForResult }.firstOrNull { it.intent.component!!.className == TencentPhoneGameActivity::class.java.name } }!!
        val game = Robolectric.buildActivity(TencentPhoneGameActivity::class.java, started.intent).setup().get()
        await { true }
        val float = find(game.window.decorView) { it is MobileirdcFloatView } as MobileirdcFloatView
        centreOf(float).let { (x, y) -> touch(float, x, y) }
        val setting = find(float) { it is TextView && it.isShown && it.text == game.getString(R.string.setting) }!!
        centreOf(setting).let { (x, y) -> touch(float, x, y) }
        val dlg = await { game.supportFragmentManager.findFragmentByTag("CloudPhoneGameSettingsDialog") as? androidx.fragment.app.DialogFragment }!!
        await { true }
        val dv = dlg.dialog!!.window!!.decorView
        fun dump(v: View, d: String) { if (v.visibility == View.VISIBLE) { println("TREE$d${v.javaClass.simpleName} ${try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }} ${v.left},${v.top} ${v.width}x${v.height}"); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ") } }
        dump(dv, " ")
        val bitmap = android.graphics.Bitmap.createBitmap(game.window.decorView.width, game.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888)
        val c = android.graphics.Canvas(bitmap); game.window.decorView.draw(c)
        val at = IntArray(2).also { dv.getLocationOnScreen(it) }; c.translate(at[0].toFloat(), at[1].toFloat()); dv.draw(c)
        java.io.File("target/screens").mkdirs()
        java.io.File("target/screens/phone-settings.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun thePhoneGameFromItsDetailLeavesBackToTheDetail() {
        val app = RuntimeEnvironment.getApplication() as App
        signIn(backend, "13900000091")
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 106)).setup().get()
        await { detail.findViewById<TextView>(R.id.tv_game_name).text.takeIf { it == "Pocket Garden" } }!!
        // the detail's layout leaves its bottom bar off the window (the screens' part): the play button is clicked
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        await { dispatch.received.takeIf { it.count { cmd -> cmd == "handshake" } == 2 } }!!
        val sdk = await { app.cloudTencentViewModel.tencentMobileGameTcgSdkLiveData.value }!!
        assertTrue(app.cloudTencentViewModel.isMobileGame)
        // with no media engine here the SDK is told its client session (Base64 of its JSON offer)
        (sdk as TcgSdkImpl).onInitSuccess(android.util.Base64.encodeToString(JSONObject().put("type", "offer")
            .put("sdp", "v=0\r\no=- 7 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=setup:actpass\r\n")
            .toString().toByteArray(), android.util.Base64.NO_WRAP))
        val started = await { shadowOf(detail).nextStartedActivityForResult }!!
        assertEquals(TencentPhoneGameActivity::class.java.name, started.intent.component!!.className)
        assertEquals(888, started.requestCode)
        val session = TcgSdkInternal.parseServerSession(started.intent.getStringExtra("session"))!!
        assertEquals("answer", session.type)
        assertEquals("106", session.gameID)

        val game = Robolectric.buildActivity(TencentPhoneGameActivity::class.java, started.intent).setup().get()
        await { true }
        assertFalse(game.isFinishing)
        val float = find(game.window.decorView) { it is MobileirdcFloatView } as MobileirdcFloatView
        centreOf(float).let { (x, y) -> touch(float, x, y) }
        val getOff = find(float) { it is TextView && it.isShown && it.text == game.getString(R.string.get_off) }!!
        centreOf(getOff).let { (x, y) -> touch(float, x, y) }
        tap(await { find(game.window.decorView) { it.id == R.id.tv_sure && it.isShown } }!!)
        assertTrue(game.isFinishing)
        assertEquals(992, shadowOf(game).resultCode)

        shadowOf(detail).receiveResult(started.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        assertNotNull(await { dispatch.received.takeIf { "logout" in it } })
        assertEquals(0, MobileirdcWebSocketManage.instance().getConnectionState())
        assertNull(find(detail.window.decorView) { it is QueueDialog && it.isShown })
        assertNotNull(await { find(detail.window.decorView) { it is UseEvaluationDialog } })
    }
}
