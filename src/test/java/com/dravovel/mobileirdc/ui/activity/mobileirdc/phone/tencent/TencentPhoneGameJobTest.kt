package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import com.tencent.tcgsdk.internal.TcgSdkInternal
import dispatch.DispatchServer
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
 * A cloud-phone game from its detail: the play button stores the game's platform type (4), so the Tencent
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

    private class Played(val detail: GameDetailActivity, val started: Intent, val game: TencentPhoneGameActivity, val float: MobileirdcFloatView)

    /** [phone] signs in and plays the phone game 106 from its detail, and its float menu is opened by a touch. */
    private fun play(phone: String): Played {
        val app = RuntimeEnvironment.getApplication() as App
        signIn(backend, phone)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 106)).setup().get()
        await { detail.findViewById<TextView>(R.id.tv_game_name).text.takeIf { it == "Pocket Garden" } }!!
        // the detail's layout leaves its bottom bar off the window (the screens' part): the play button is clicked
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        await { dispatch.received.takeIf { it.count { cmd -> cmd == "handshake" } == 2 } }!!
        await { app.cloudTencentViewModel.tencentMobileGameTcgSdkLiveData.value }!!
        assertTrue(app.cloudTencentViewModel.isMobileGame)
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
        return Played(detail, started.intent, game, float)
    }

    private fun menuItem(played: Played, words: Int) = find(played.float) { it is TextView && it.isShown && it.text == played.game.getString(words) }!!

    /** The float menu's 设置 shows the settings menu, whose 暂时离开 leaves for now (1000): the room is logged out, nothing is rated. */
    @Test
    fun theSettingsMenuLeavesForNow() {
        val played = play("13900000092")
        val game = played.game
        centreOf(menuItem(played, R.string.setting)).let { (x, y) -> touch(played.float, x, y) }
        val menu = await { (game.supportFragmentManager.findFragmentByTag("CloudPhoneGameSettingsDialog") as? DialogFragment)?.dialog?.window?.decorView }!!
        val leave = find(menu) { it is TextView && it.isShown && it.text == game.getString(R.string.leave_temporarily) }!!
        centreOf(leave).let { (x, y) -> touch(menu, x, y) }
        assertTrue(game.isFinishing)
        assertEquals(1000, shadowOf(game).resultCode)
        shadowOf(played.detail).receiveResult(played.started, 1000, shadowOf(game).resultIntent)
        assertNotNull(await { dispatch.received.takeIf { "logout" in it } })
        assertFalse(played.detail.isFinishing)
        assertNull(find(played.detail.window.decorView) { it is UseEvaluationDialog })
    }

    @Test
    fun thePhoneGameFromItsDetailLeavesBackToTheDetail() {
        val played = play("13900000091")
        val game = played.game
        val detail = played.detail
        val getOff = menuItem(played, R.string.get_off)
        centreOf(getOff).let { (x, y) -> touch(played.float, x, y) }
        val sure = await { find(game.window.decorView) { it.id == R.id.tv_sure && it.isShown } }!!
        // the get-off dialog's 下机 lies whole inside it
        assertEquals(sure.width, Rect().also { sure.getGlobalVisibleRect(it) }.width())
        tap(sure)
        assertTrue(game.isFinishing)
        assertEquals(992, shadowOf(game).resultCode)

        shadowOf(detail).receiveResult(played.started, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        assertNotNull(await { dispatch.received.takeIf { "logout" in it } })
        assertEquals(0, MobileirdcWebSocketManage.instance().getConnectionState())
        assertNull(find(detail.window.decorView) { it is QueueDialog && it.isShown })
        assertNotNull(await { find(detail.window.decorView) { it is UseEvaluationDialog } })
    }
}
