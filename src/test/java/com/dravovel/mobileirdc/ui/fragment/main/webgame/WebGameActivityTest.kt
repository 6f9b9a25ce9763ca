/*
 * Signs a user in against a fresh backend before each test, then checks the page that
 * WebGameActivity loads for a partner game link and how its frame is laid out. The test's
 * application is BaseApp, so the login sets up App and RxHttpManager by hand and goes straight
 * through HttpRequestManger. The token it returns is stored in Config, so the activity acts for
 * that user.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.AppConfig
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config as RoboConfig
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.webViewIn

/** Web games: the page opens the partner's game in the mode the partner token of the signed-in user asks for. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = BaseApp::class)
class WebGameActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        // RxHttpManager (which signs this app's requests with the token) reads the app's strings through App.instance.
        App.instance = App().also {
            // attachBaseContext is protected, so it is called by reflection to give the hand-made
            // App the Robolectric application as its base context.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, RuntimeEnvironment.getApplication())
        }
        RxHttpManager.init()
        Config.setToken("")
        val api = HttpRequestManger.getInstance()
        val phone = "13900000003"
        // The SMS request makes the backend record a code for the number. sentCode reads that code
        // back, and the login with it returns the token.
        api.sendSmsCode(phone, 1, 2)
        Config.setToken(api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theGameOfTheLinkOpensInThePartnersMode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebGameActivity::class.java)
            .putExtra("url", "https://h5.game-partner.example/play?gid=42")
        val activity = Robolectric.buildActivity(WebGameActivity::class.java, intent).setup().get()

        var loaded: String? = null
        // Polls for at most 10 seconds. Each round runs the queued main-thread work and sleeps 20
        // ms so background requests can answer; on time-out, loaded stays null and the assertion
        // fails.
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            loaded = webViewIn(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
            Thread.sleep(20)
        }
        // The link's gid is carried onto the partner's base address after sdw_simple=1, so
        // play?gid=42 becomes PARTNER_H5_URL/?sdw_simple=1&gid=42.
        assertEquals("${AppConfig.PARTNER_H5_URL}/?sdw_simple=1&gid=42", loaded)
        // the game's page fills the screen below the toolbar and its back
        assertTrue(activity.findViewById<View>(R.id.toolbar_back).isShown)
        // A layout_frame bottom equal to the content view's height means the game's frame reaches
        // the bottom of the content area.
        assertEquals(activity.findViewById<View>(android.R.id.content).height, activity.findViewById<View>(R.id.layout_frame).bottom)
    }
}
