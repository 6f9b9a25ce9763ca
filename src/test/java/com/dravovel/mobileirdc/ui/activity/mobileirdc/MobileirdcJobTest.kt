package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertEquals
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
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        Config.setToken("token-1")
        AppDatabase.getInstance().currentConnectConfigDao().insert(
            CurrentConnectConfig(serverId = 7, serverLinkIP = dispatch.address, dispatchData = DispatchData(dispatchAddress = dispatch.address))
        )
        AppDatabase.getInstance().serverListDao().insert(listOf(ServerListBean(id = 7)))
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()

        app.appViewModel.setQueueEvent(QueueEventConfig.START_CONNECT_SERVER)
        val queueDialog = find(screen.window.decorView) { it is QueueDialog }!!
        MobileirdcWebSocketManage.instance().connect()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(screen).nextStartedActivity
        }

        assertEquals(MobileirdcActivity::class.java.name, started!!.component!!.className)
        assertTrue(find(queueDialog) { it is TextView && it.text.toString() == "进入游戏" } != null)
        val session = started.getParcelableExtra<CreateSessionCBEvent>("session")!!
        assertTrue(session.uuid.startsWith("10001-" + session.roomId + "-"))
        val stream = Robolectric.buildActivity(MobileirdcActivity::class.java, started).setup().get()
        val until = System.currentTimeMillis() + 10_000
        while (stream.supportFragmentManager.findFragmentById(R.id.frame_layout) == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(stream.supportFragmentManager.findFragmentById(R.id.frame_layout) is MobileirdcFragment)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
