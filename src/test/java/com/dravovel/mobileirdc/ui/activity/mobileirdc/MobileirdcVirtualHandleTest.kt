package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.SystemClock
import android.view.MotionEvent
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The cloud PC stream's virtual gamepad: a pressed button of the gamepad the stream screen
 * builds goes to the cloud machine as a whole-pad gamepad message over the room's socket.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MobileirdcVirtualHandleTest {
    private lateinit var backend: BackendServer
    private val dispatch = DispatchServer(queueAhead = 0, stepMillis = 50)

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
    fun aPressedGamepadButtonGoesToTheCloudMachine() {
        val stream = StreamQueue.open(StreamQueue.awaitStream(StreamQueue.start(dispatch))!!)
        val fragment = stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as MobileirdcFragment

        // A layout of one gamepad key, the A button (scan code 20), as a saved gamepad layout is shown.
        val aButton = JVkeyBean().apply { scanCode = 20; keyType = 1; width = 10f; height = 10f }
        fragment.virtualHandleKeyHelper!!.showVirtualHandleView(12290, mutableListOf(aButton))
        val button = find(fragment.binding.virtualHandleView) { it is HandleButtonView }!!
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))

        await { dispatch.received.takeIf { "game_pad_control" in it } }
        assertTrue("game_pad_control" in dispatch.received)
    }
}
