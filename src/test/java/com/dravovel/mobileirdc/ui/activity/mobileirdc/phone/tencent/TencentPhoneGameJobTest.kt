package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A cloud-phone game (J9): the websocket set the mobile SDK up and the server session arrives, as App's
 * listener hands them on; the showing screen opens the phone game with that session, which comes up.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TencentPhoneGameJobTest {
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
    fun serverSessionOpensThePhoneGameWithIt() {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()

        app.cloudTencentViewModel.initTencentSdk(4)
        app.cloudTencentViewModel.setServerSession("server-session-1")
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TencentPhoneGameActivity::class.java.name, started.intent.component!!.className)
        assertEquals("server-session-1", started.intent.getStringExtra("session"))
        assertEquals(888, started.requestCode)

        val game = Robolectric.buildActivity(TencentPhoneGameActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(game.isFinishing)
    }
}
