package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.briteto.jyengine.WhaleCloud
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.db.KaoPuCloudExtra
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.network.AppConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.net.InetSocketAddress

/**
 * The KaoPu stream (J10): the screen its companion opens loads the engine with the session's token
 * (the engine's business server is a local one here) and starts the game with the session; the float
 * view's setting item opens the in-stream menu; getting off, once the engine reports the game stopped,
 * closes the screen with the get-off result.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KaoPuStreamJobTest {
    private lateinit var backend: BackendServer
    private lateinit var engineServer: HttpServer
    private var engineForm = ""
    private var engineAnswer = """{"status":200,"data":{"need_upload_decoder":0}}"""

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        engineServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        engineServer.createContext("/api/handle/sdkLoading") { ex ->
            engineForm = ex.requestBody.readBytes().decodeToString()
            val bytes = engineAnswer.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        engineServer.start()
        AppConfig.apiBaseUrl = "http://127.0.0.1:${engineServer.address.port}"
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        SPStaticUtils.clear()
        WhaleCloud.mCallback = null
    }

    @After
    fun tearDown() {
        engineServer.stop(0)
        backend.stop()
    }

    /** The KaoPu screen as its companion opens it, for a game whose session has the token and session. */
    private fun openScreen(): MobileirdcKaoPuActivity {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(isCloudGame = true, cloudGameId = 7))
        AppDatabase.getInstance().spareadGameDao().save(SpareadGame(id = 7, gameId = 7, name = "game").apply {
            kaoPuCloudExtra = KaoPuCloudExtra().apply { kaoPuToken = "kp-token"; kaoPuSession = "{}" }
        })
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MobileirdcKaoPuActivity.start(caller)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(888, started.requestCode)
        return Robolectric.buildActivity(MobileirdcKaoPuActivity::class.java, started.intent).setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun connectsOpensTheMenuAndGetsOff() {
        val screen = openScreen()
        idleUntil { WhaleCloud.mCallback != null }
        assertTrue(engineForm.contains("sn=10001"))
        assertNotNull(WhaleCloud.mCallback)

        screen.mViewModel.setRemoteEvent("EVENT_SHOW_SETTING")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("OperationSettingsDialog"))

        screen.mViewModel.setRemoteEvent("EVENT_GET_OFF")
        WhaleCloud.getInstance().gameListener.onGameStop()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(998, shadowOf(screen).resultCode)
    }

    /** An engine that will not load leaves the screen open on the loading-failed tips. */
    @Test
    fun anEngineThatFailsToLoadShowsTheReconnectTips() {
        engineAnswer = """{"status":500}"""
        val screen = openScreen()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ReconnectTipsVerticalDialog") != null }
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("ReconnectTipsVerticalDialog"))
        assertEquals("event_sdk_init_failed", screen.mViewModel.getStopGameEvent().value)
        assertTrue(!screen.isFinishing)
    }
}
