package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.opened
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The game mall, from the mall item of the main screen's bar: a signed-in user gets the store's page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameMallFromMainTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    /** utilcode's lifecycle class is loaded on the main thread first (see AppStart). */
    @Before
    fun providersFirst() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        org.robolectric.RuntimeEnvironment.getApplication()
        SPStaticUtils.clear()
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theMallItemOpensTheGameStore() {
        FromUserCentre.signIn(backend, "13900000033")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.binding.layoutGameMall.performClick()

        val store = opened(main, BannerWebViewActivity::class.java)
        assertEquals("https://h5.gamestore.example/gameStore/index.html#/",
            await { webViewIn(store.window.decorView)?.let { shadowOf(it).lastLoadedUrl } })
    }
}
