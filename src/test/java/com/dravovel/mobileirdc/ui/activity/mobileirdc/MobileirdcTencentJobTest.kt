package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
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
 * A PC cloud game on Tencent Cloud Gaming (J8): the websocket set the PC SDK up and the server session
 * arrives, as App's listener hands them on; the showing screen opens the cloud-game screen with that
 * session, and its stream fragment is added.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MobileirdcTencentJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun serverSessionOpensTheCloudGameWithIt() {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()

        app.cloudTencentViewModel.initTencentSdk(1)
        app.cloudTencentViewModel.setServerSession("server-session-2")
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MobileirdcTencentActivity::class.java.name, started.intent.component!!.className)
        assertEquals("server-session-2", started.intent.getStringExtra("session"))
        assertEquals(888, started.requestCode)

        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(game.supportFragmentManager.findFragmentById(R.id.fragment_container) is MobileirdcTencentFragment)
    }
}
