package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.ui.activity.game.FromSearch
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.signIn
import com.dravovel.mobileirdc.ui.dialog.UseEvaluationDialog
import com.dravovel.mobileirdc.ui.fragment.HangUpFragment
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.hjq.toast.Toaster
import dispatch.DispatchServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.twebrtc.DataChannel

/**
 * A PC cloud game on Tencent Cloud Gaming, from the main screen: a signed-in user finds Stone Keep, plays it
 * and passes the queue of the dispatch stand-in; the Tencent server it gets sets the PC SDK up, whose client session
 * (the stand-in engine's offer) goes to the room (create_session), whose server session opens the game screen. It
 * stays open with no picture; its float menu opens by a finger's touch, and the keyboard, the mouse in both modes and
 * the gamepad reach the SDK's data channels. 下机 ends it as a short play that the detail offers to rate; the
 * hang-up page's 暂时离开 (1000) returns to the detail; its 挂机, which the server takes and holds, shows 挂机中 in
 * place of the settings, whose 重新连接 connects the stream to the held session again and closes it over the game.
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
        FromUserCentre.providersFirst()
        DataChannel.sent.clear()
    }

    @After
    fun tearDown() {
        MobileirdcWebSocketManage.instance().closeConnect()
        MobileirdcWebSocketManage.instance().isHangUp = false
        Toaster.init(null)
        dispatch.close()
        backend.stop()
    }

    private class Played(val detail: GameDetailActivity, val started: Intent, val game: MobileirdcTencentActivity)

    /** [phone] signs in, finds Stone Keep from the main screen and plays it: the game screen, in landscape as its manifest says. */
    private fun play(phone: String): Played {
        signIn(backend, phone)
        val detail = FromSearch.detail("stone")
        // the name comes with the search's intent at once; the play button waits for the game's detail
        await { detail.viewModel.spareadGameLiveData().value?.takeIf { it.name == "Stone Keep" } }!!
        // the detail's layout leaves its bottom bar off the window (the screens' part): the play button is clicked
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        val started = await {
            generateSequence { shadowOf(detail).nextStartedActivityForResult }.firstOrNull { it.intent.component!!.className == MobileirdcTencentActivity::class.java.name }
        }!!
        assertEquals(888, started.requestCode)
        assertTrue("create_session" in dispatch.received)
        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land")
        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, started.intent).setup().get()
        await { game.findViewById<View>(R.id.control_button) }!!
        return Played(detail, started.intent, game)
    }

    /** A finger's short touch at the centre of [view], through its window. */
    private fun touch(view: View) {
        await { true }
        check(view.isShown && view.getGlobalVisibleRect(Rect())) { "not on screen: $view" }
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        await { true }
    }

    private fun text(root: View, words: String) = await { find(root) { it is TextView && it.isShown && it.text == words } }!!

    /** The setting dialog's window, opened from the float menu. */
    private fun settings(game: MobileirdcTencentActivity): View {
        touch(game.findViewById(R.id.control_button))
        touch(game.findViewById(R.id.layout_setting))
        return await { (game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") as? DialogFragment)?.dialog?.window?.decorView }!!
    }

    /** What the game's data channels were sent since [from], each as JSON. */
    private fun sent(from: Int, label: String) = DataChannel.sent.drop(from).filter { it.startsWith("$label ") }.map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun theGameStaysOpenAndTakesTheKeyboardTheMouseAndTheGamepad() {
        val game = play("13900000081").game
        assertFalse(game.isFinishing)

        touch(game.findViewById(R.id.control_button))
        val menu = game.findViewById<View>(R.id.right_area)
        assertTrue(menu.isShown && menu.getGlobalVisibleRect(Rect()))

        // the keyboard: a key of the full keyboard goes down and up as its virtual-key code
        touch(game.findViewById(R.id.layout_float_view_keyboard))
        var from = DataChannel.sent.size
        touch(text(game.window.decorView, "A"))
        assertEquals(listOf("65 true", "65 false"), await { sent(from, "ack").filter { it.getString("type") == "keyboard" }.takeIf { it.size == 2 } }!!.map { "${it.getInt("key")} ${it.getBoolean("down")}" })
        touch(text(game.window.decorView, "收起"))

        // 触屏模式: a tap clicks where the finger is, on the cloud's desktop (1280x720)
        val page = settings(game)
        // the chosen keyboard mode's 自定义 is worded and a finger's height
        assertTrue((text(page, "自定义").parent as View).height >= 44 * page.resources.displayMetrics.density)
        touch(text(page, "触屏模式"))
        val view = find(game.window.decorView) { it.javaClass.simpleName == "TencentGameView" }!!
        from = DataChannel.sent.size
        touch(view)
        assertEquals("640 360", await { sent(from, "km").takeIf { it.isNotEmpty() } }!!.single().let { "${it.getInt("x")} ${it.getInt("y")}" })
        assertEquals(true, await { sent(from, "ack").firstOrNull { it.getString("type") == "mouseleft" } }!!.getBoolean("down"))
        // 鼠标模式: a finger's drag moves the cursor on from where it is, and clicks nothing
        touch(text(settings(game), "鼠标模式"))
        from = DataChannel.sent.size
        drag(view)
        val moves = await { sent(from, "km").takeIf { it.size > 1 } }!!
        assertTrue(moves.all { it.getString("type") == "mousemove" } && moves.last().getInt("x") > moves.first().getInt("x"))
        assertTrue(sent(from, "ack").none { it.getString("type") == "mouseleft" })

        // a button of the virtual gamepad
        from = DataChannel.sent.size
        touch(find(game.window.decorView) { it.javaClass.simpleName == "HandleButtonView" && it.isShown }!!)
        assertEquals(listOf(true, false), await { sent(from, "ack").filter { it.getString("type") == "gamepadkey" }.takeIf { it.size == 2 } }!!.map { it.getBoolean("down") })
    }

    /** 下机 in the float menu, confirmed, ends a short play (992): the room is logged out and the detail offers to rate it. */
    @Test
    fun getOffIsRatedOnTheDetail() {
        val played = play("13900000082")
        touch(played.game.findViewById(R.id.control_button))
        touch(played.game.findViewById(R.id.layout_back))
        val getOff = await { played.game.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as? DialogFragment }!!
        // the settlement dialog's cards are the cloud PC stream's part (dialog_off_machine_settlement.xml): confirm is clicked
        getOff.requireView().findViewById<View>(R.id.confirm).performClick()
        assertTrue(played.game.isFinishing)
        assertEquals(992, shadowOf(played.game).resultCode)
        shadowOf(played.detail).receiveResult(played.started, 992, shadowOf(played.game).resultIntent)
        assertTrue(await { dispatch.received.takeIf { "logout" in it } } != null)
        assertTrue(await { find(played.detail.window.decorView) { it is UseEvaluationDialog } } != null)
    }

    /** The hang-up page's 暂时离开 leaves for now (1000): back on the detail, the room is logged out and nothing is asked. */
    @Test
    fun leavingForNowReturnsToTheDetail() {
        val played = play("13900000083")
        val page = settings(played.game)
        touch(text(page, "自动挂机"))
        touch(text(page, played.game.getString(R.string.leave_temporarily)))
        assertTrue(played.game.isFinishing)
        assertEquals(1000, shadowOf(played.game).resultCode)
        shadowOf(played.detail).receiveResult(played.started, 1000, shadowOf(played.game).resultIntent)
        assertTrue(await { dispatch.received.takeIf { "logout" in it } } != null)
        assertFalse(played.detail.isFinishing)
        assertNull(find(played.detail.window.decorView) { it is UseEvaluationDialog })
    }

    /** The hang-up page's 挂机, which the server takes: the settings close and 挂机中 shows over the game. */
    private fun hangUp(game: MobileirdcTencentActivity): HangUpFragment {
        val page = settings(game)
        touch(text(page, "自动挂机"))
        touch(text(page, game.getString(R.string.hang_up)))
        text(game.window.decorView, game.getString(R.string.hang_up_title))
        assertNull(game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog"))
        return game.supportFragmentManager.fragments.filterIsInstance<HangUpFragment>().single()
    }

    /** 挂机, then 重新连接: the stream connects to the session the server held, whose game closes 挂机中 over the game going on. */
    @Test
    fun hangingUpShowsTheHangUpScreenAndReconnectingReturnsToTheGame() {
        val game = play("13900000085").game
        val hangUp = hangUp(game)
        touch(hangUp.requireView().findViewById(R.id.button_exit_lock))
        assertTrue(await { game.supportFragmentManager.fragments.none { it is HangUpFragment }.takeIf { it } } == true)
        assertTrue("create_desktop" in dispatch.received)
        assertFalse(game.isFinishing)
        // the game takes the gamepad as before
        val from = DataChannel.sent.size
        touch(find(game.window.decorView) { it.javaClass.simpleName == "HandleButtonView" && it.isShown }!!)
        assertEquals(listOf(true, false), await { sent(from, "ack").filter { it.getString("type") == "gamepadkey" }.takeIf { it.size == 2 } }!!.map { it.getBoolean("down") })
    }

    /** With no session held any more, 重新连接 tells 连接失败 and 挂机中 stays, its button taking a touch again. */
    @Test
    fun reconnectingWithNoSessionHeldFailsAndCanBeTouchedAgain() {
        val game = play("13900000086").game
        val hangUp = hangUp(game)
        backend.endSession(AppDatabase.getInstance().userInfoDao().getUserInfo().userId)
        ShadowToast.reset()
        for (times in 1..2) {
            touch(hangUp.requireView().findViewById(R.id.button_exit_lock))
            assertEquals(times, await { ShadowToast.shownToastCount().takeIf { it == times } })
            assertEquals("连接失败", ShadowToast.getTextOfLatestToast())
        }
        assertTrue(hangUp.isAdded)
        assertFalse("create_desktop" in dispatch.received)
        assertFalse(game.isFinishing)
    }

    /** The settings' 开通会员 and 增加时长, touched, each open the pay page. */
    @Test
    fun openVipAndAddDurationOpenThePayPage() {
        val game = play("13900000084").game
        for (words in listOf(R.string.open_vip, R.string.add_duration)) {
            touch(text(settings(game), game.getString(words)))
            assertEquals(BannerWebViewActivity::class.java.name, await { shadowOf(game).nextStartedActivity }!!.component!!.className)
        }
    }

    private fun drag(view: View) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x + i * 20, y + i * 10, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 100, y + 50, 0))
        await { true }
    }
}
