package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/**
 * A cloud PC stream (J7): a queue start opens the queue dialog on the showing screen, the dispatch
 * stand-in hands out a room while the socket's steps move the dialog on, App's socket listener makes
 * the session and the showing screen opens the streaming screen with it, which adds its stream fragment.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MobileirdcJobTest {
    private lateinit var backend: BackendServer
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50)

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() {
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        backend.stop()
    }

    @Test
    fun theCreatedSessionOpensTheStreamWithIt() {
        val screen = StreamQueue.start(dispatch)
        val queueDialog = find(screen.window.decorView) { it is QueueDialog }!!
        val started = StreamQueue.awaitStream(screen)
        // the first place in the queue brings the queue reminder, which closes itself three seconds on
        assertTrue(find(screen.window.decorView) { it is QueueReminderDialog } != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(find(screen.window.decorView) { it is QueueReminderDialog })

        assertEquals(MobileirdcActivity::class.java.name, started!!.component!!.className)
        assertTrue(find(queueDialog) { it is TextView && it.text.toString() == "进入游戏" } != null)
        val session = started.getParcelableExtra<CreateSessionCBEvent>("session")!!
        assertTrue(session.uuid.startsWith("10001-" + session.roomId + "-"))
        val stream = StreamQueue.open(started)
        assertTrue(stream.supportFragmentManager.findFragmentById(R.id.frame_layout) is MobileirdcFragment)
    }

    /**
     * J11, the stream's key editor: over a keyboard layout shown on the stream, the layout's menu opens
     * the editor (编辑键盘), whose 按键 group shows the full keyboard; a letter tapped there (A, scan code
     * 30) joins the layout being edited.
     */
    @Test
    fun theKeyEditorsKeyGroupAddsALetterKey() {
        val stream = StreamQueue.open(StreamQueue.awaitStream(StreamQueue.start(dispatch))!!)
        val fragment = stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as MobileirdcFragment
        // a layout of one key, Q (scan code 16), shows over the stream as a chosen keyboard is shown
        fragment.customVKeyManager!!.showVKeys(mutableListOf(JVkeyBean().apply { scanCode = 16; keyType = 1; width = 8f; height = 8f }))
        // fragment_mobileirdc stacks the editor in a strip 26 px high and the keyboard below the window:
        // the editor's buttons are clicked and the key is touched where they are
        editorView(stream, R.id.tv_edit_keyboard).performClick()
        editorView(stream, R.id.v_custom_vkey_key).performClick()
        assertEquals(View.VISIBLE, fragment.binding.keyboard.visibility)
        val a = find(fragment.binding.keyboard) { it is KeyView && it.scanCode == 30 }!!
        val now = SystemClock.uptimeMillis()
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))

        val workspace = editorView(stream, R.id.fl_custom_vkey_container)
        assertEquals(View.VISIBLE, workspace.visibility)
        assertTrue(find(workspace) { it is CustomRoundView && it.scanCode == 30 } != null)
    }

    /** The key editor's own view [id]: the layout shown holds a copy of the editor's views (layout_vkey_custom) in fl_vkey_container. */
    private fun editorView(stream: MobileirdcActivity, id: Int): View {
        val shown = stream.findViewById<View>(R.id.fl_vkey_container)
        return find(stream.findViewById(R.id.fl_vkey)) { view ->
            view.id == id && generateSequence(view.parent as? View) { it.parent as? View }.none { it === shown }
        }!!
    }
}
