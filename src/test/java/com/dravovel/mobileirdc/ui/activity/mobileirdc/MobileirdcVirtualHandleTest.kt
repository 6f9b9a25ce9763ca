package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import dispatch.DispatchServer
import org.junit.After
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

/**
 * J11, the cloud PC stream's virtual gamepad: a pressed button of the gamepad the stream screen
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

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aPressedGamepadButtonGoesToTheCloudMachine() {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        Config.setToken("token-1")
        AppDatabase.getInstance().currentConnectConfigDao().insert(
            CurrentConnectConfig(serverId = 7, serverLinkIP = dispatch.address, dispatchData = DispatchData(dispatchAddress = dispatch.address))
        )
        AppDatabase.getInstance().serverListDao().insert(listOf(ServerListBean(id = 7)))
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()
        app.appViewModel.setQueueEvent(QueueEventConfig.START_CONNECT_SERVER)
        MobileirdcWebSocketManage.instance().connect()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val stream = Robolectric.buildActivity(MobileirdcActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor { stream.supportFragmentManager.findFragmentById(R.id.frame_layout) != null }
        val fragment = stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as MobileirdcFragment

        // A layout of one gamepad key, the A button (scan code 20), as a saved gamepad layout is shown.
        val aButton = JVkeyBean().apply { scanCode = 20; keyType = 1; width = 10f; height = 10f }
        fragment.virtualHandleKeyHelper!!.showVirtualHandleView(12290, mutableListOf(aButton))
        val button = find(fragment.binding.virtualHandleView) { it is HandleButtonView }!!
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))

        waitFor { "game_pad_control" in dispatch.received }
        assertTrue("game_pad_control" in dispatch.received)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
