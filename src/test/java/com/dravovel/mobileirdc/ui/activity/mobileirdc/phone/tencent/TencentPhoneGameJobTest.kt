package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A cloud-phone game (J9): the detail's dispatch stores the game's platform type (4) in the connect
 * config; the websocket hands that type to App's listener, which sets the mobile SDK up, and then the
 * server session; the showing screen opens the phone game with that session, which comes up.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TencentPhoneGameJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        backend.dispatchAddress = "127.0.0.1:1"
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPhoneGamesSessionOpensThePhoneGame() {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()
        val detail = GameDetailViewModel()
        detail.loadDispatch(SpareadGame(id = 106, gamePlatformType = 4))
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (detail.dispatchResultLiveData().value != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(true, detail.dispatchResultLiveData().value)

        val field = MobileirdcWebSocketManage::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val appListener = field.get(MobileirdcWebSocketManage.instance()) as MobileirdcWebSocketManage.WebSocketListener
        appListener.onInitTencentSdk(AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!.gamePlatformType)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.cloudTencentViewModel.isMobileGame)
        appListener.onServerSession("server-session-1")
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
