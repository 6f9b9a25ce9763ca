package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.briteto.jyengine.WhaleCloud
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.network.AppConfig
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.sun.net.httpserver.HttpServer
import dispatch.DispatchServer
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowActivity
import java.net.InetSocketAddress

/**
 * The KaoPu stream (J10): the screen the queue opens for a KaoPu server loads the engine with the
 * room's token (the engine's business server is a local one here) and starts the game with the
 * session; the float view's setting item opens the in-stream menu; getting off, once the engine
 * reports the game stopped, closes the screen with the get-off result.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KaoPuStreamJobTest {
    private lateinit var backend: BackendServer
    private lateinit var engineServer: HttpServer
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50, dcType = 4)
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
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        engineServer.stop(0)
        backend.stop()
    }

    /**
     * The KaoPu screen as the queue opens it: the dispatch stand-in hands out a KaoPu server, whose
     * room gives the token and the session; the showing screen opens the KaoPu screen.
     */
    private fun openScreen(): MobileirdcKaoPuActivity {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        Config.setToken("token-1")
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(serverId = 7, serverLinkIP = dispatch.address,
            isCloudGame = true, cloudGameId = 7, dispatchData = DispatchData(dispatchAddress = dispatch.address)))
        AppDatabase.getInstance().serverListDao().insert(listOf(ServerListBean(id = 7)))
        AppDatabase.getInstance().spareadGameDao().save(SpareadGame(id = 7, gameId = 7, name = "game"))
        val caller = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()
        MobileirdcWebSocketManage.instance().connect()
        // the game's pick of the pinged centres, as the cloud game tests send it
        idleUntil { "check_dc_list" in dispatch.received }
        MobileirdcWebSocketManage.instance().sendMessage(1, JSONObject().put("cmd", "nice_dc_list").put("body", JSONObject().put("dc_list", JSONArray())).toString())
        var started: ShadowActivity.IntentForResult? = null
        idleUntil { shadowOf(caller).nextStartedActivityForResult?.also { started = it } != null }
        assertEquals(MobileirdcKaoPuActivity::class.java.name, started!!.intent.component!!.className)
        assertEquals(888, started!!.requestCode)
        return Robolectric.buildActivity(MobileirdcKaoPuActivity::class.java, started!!.intent).setup().get()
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
        assertTrue(engineForm.contains("standin-kp-token"))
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
