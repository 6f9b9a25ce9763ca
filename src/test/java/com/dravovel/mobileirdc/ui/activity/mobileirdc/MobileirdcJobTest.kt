/*
 * Drives the streaming flow under Robolectric against a local backend and dispatch server. Each
 * test starts the queue through StreamQueue, waits for the intent that opens the streaming screen
 * and builds that screen. It then checks what reached the dispatch room, the backend log or the
 * view tree. setUp points the app config at the backend before any screen is built. tearDown
 * closes the shared socket connection before it stops the servers.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.view.QueueDialogLayout
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.event.QueueViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import dispatch.DispatchServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowInputEvent
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A cloud PC stream: a queue start opens the queue dialog on the showing screen, the dispatch
 * stand-in hands out a room while the socket's steps move the dialog on, App's socket listener makes
 * the session and the showing screen opens the streaming screen with it, which adds its stream fragment.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MobileirdcJobTest {
    private lateinit var backend: BackendServer
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server. It has
     * one place ahead in the queue and 50 ms steps. The sign-in test also builds a slower server
     * of its own and closes that one itself.
     */
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50)

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        // Class.forName initialises the utility's lifecycle class before the first activity is
        // built, so its static setup has already run.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() {
        // The socket manager is one instance for the whole run. Its connection is closed first so
        // it does not outlive this test's servers and carry over into the next test.
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        backend.stop()
    }

    @Test
    fun theCreatedSessionOpensTheStreamWithIt() {
        val screen = StreamQueue.start(dispatch)
        // The queue dialog is captured while it is still showing, because its text is checked only
        // after the stream has started.
        val queueDialog = find(screen.window.decorView) { it is QueueDialog }!!
        val started = StreamQueue.awaitStream(screen)
        // the first place in the queue brings the queue reminder, which closes itself three seconds on
        assertTrue(find(screen.window.decorView) { it is QueueReminderDialog } != null)
        // idleFor moves the paused main looper's clock on by three seconds, so the reminder's
        // delayed close runs. The plain idle() then runs anything that close posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(find(screen.window.decorView) { it is QueueReminderDialog })

        assertEquals(MobileirdcActivity::class.java.name, started!!.component!!.className)
        // The dialog captured before must by now show its final button text.
        assertTrue(find(queueDialog) { it is TextView && it.text.toString() == "进入游戏" } != null)
        val session = started.getParcelableExtra<CreateSessionCBEvent>("session")!!
        // Only the prefix is checked: "10001-", then the session's own room id, then a dash.
        assertTrue(session.uuid.startsWith("10001-" + session.roomId + "-"))
        val stream = StreamQueue.open(started)
        assertTrue(stream.supportFragmentManager.findFragmentById(R.id.frame_layout) is MobileirdcFragment)
    }

    /** A pad's D-pad and trigger held by their keys stay held on the cloud PC while the pad's stick moves. */
    @Test
    fun aHeldDpadAndTriggerStayHeldWhileTheStickMoves() {
        val stream = StreamQueue.open(StreamQueue.awaitStream(StreamQueue.start(dispatch))!!)
        val pad = ShadowInputDevice.makeInputDeviceNamed("pad")
        // makeInputDeviceNamed sets only a name, so the private mSources field is written by
        // reflection. This makes the device report SOURCE_GAMEPAD.
        InputDevice::class.java.getDeclaredField("mSources").apply { isAccessible = true }.setInt(pad, InputDevice.SOURCE_GAMEPAD)
        val up = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD)
        val l2 = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L2, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD)
        val stick = MotionEvent.PointerCoords().apply { setAxisValue(MotionEvent.AXIS_X, 1f) }
        val move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, arrayOf(MotionEvent.PointerProperties()), arrayOf(stick), 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0)
        // setDevice on each event's shadow ties the event to the pad, so the stream sees the event
        // as coming from that device.
        listOf(up, l2, move).forEach { Shadow.extract<ShadowInputEvent>(it).setDevice(pad) }
        stream.onKeyDown(up.keyCode, up)
        stream.onKeyDown(l2.keyCode, l2)
        stream.onGenericMotionEvent(move)
        // takeIf yields null until exactly three game_pad_control messages have arrived, one per
        // event, so the await keeps polling. The last message's body is the one sent for the stick
        // move.
        val sent = await { dispatch.roomMessages.filter { it.getString("cmd") == "game_pad_control" }.takeIf { it.size == 3 } }!!.last().getJSONObject("body")
        // The stick's message must still carry the values of the held D-pad and L2: buttons 1 and
        // left_trigger 255.
        assertEquals(listOf(1, 255), listOf(sent.getInt("buttons"), sent.getInt("left_trigger")))
    }

    /** The fast queue of a sign-in entrance opens today's sign-in; an answer asked for after it closed is not the closed queue dialog's to show. */
    @Test
    fun theFastQueuesSignInAnswersOnlyItsOwnRequest() {
        // With 50 places ahead and one-minute steps, the queue cannot advance during the test. The
        // queue dialog and its fast-queue button therefore stay up.
        val slow = DispatchServer(queueAhead = 50, stepMillis = 60_000)
        try {
            val screen = StreamQueue.start(slow)
            FromUserCentre.signIn(backend, "13900000065")
            MobileirdcWebSocketManage.instance().connect()
            val fast = await { (find(screen.window.decorView) { it is QueueDialogLayout } as QueueDialogLayout).fastQueueRightButtonView.takeIf { it.isShown } }!!
            (ViewModelProvider(screen)[QueueViewModel::class.java].fastQueueAdvertisingSpaceResultData as MutableLiveData).value = PayEntranceAppBean(payKind = 6)
            FromUserCentre.settle(fast)
            FromUserCentre.tap(fast)
            (await { find(screen.window.decorView) { it is SignDialog } } as SignDialog).dismiss()
            val model = (RuntimeEnvironment.getApplication() as App).appViewModel
            model.signData.call()
            // The sign data is asked for again after the dialog closed. Once the answer lands in
            // signData, no SignDialog may have reappeared on the queue screen.
            model.requestSignData()
            await { model.signData.value }
            assertNull(find(screen.window.decorView) { it is SignDialog })
        } finally {
            // The slow server is closed in finally, so a failed assertion does not leave it
            // running into later tests.
            slow.close()
        }
    }

    @Test
    fun theStreamReportsGoOutInsteadOfRelaunchingThemselves() {
        // With lazy loading on, this call creates the application before the view model is built
        // directly.
        RuntimeEnvironment.getApplication()
        val model = MobileirdcViewModel()
        // a report that only relaunched itself would spin here for good: ten seconds on, its scope is cancelled
        val watchdog = Executors.newSingleThreadScheduledExecutor()
        // If a report call never returns, the scope is cancelled after ten seconds. isActive then
        // fails the test instead of the test hanging.
        watchdog.schedule({ model.viewModelScope.cancel() }, 10, TimeUnit.SECONDS)
        model.sendOneMinutePacketsLost(3, 101)
        model.sendOneMinutePacketsLost(3, 101, 2, 1)
        model.saveCurrentCloudGameKeyboard(1, 1)
        // shutdownNow drops the pending cancel once all three calls have returned, so a
        // well-behaved scope is still active at the assertion.
        watchdog.shutdownNow()
        assertTrue(model.viewModelScope.isActive)
        // Each sendOneMinutePacketsLost call must log exactly one event, so the count has to reach
        // two.
        assertEquals(2, await { backend.loggedEvents.count { it == "one_minute_packets_lost" }.takeIf { it == 2 } })
    }
}
