package com.dravovel.mobileirdc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command: the stand-ins of stubs/ run, the manifest's App starts, the launcher activity
 * opens, the user accepts the privacy terms, and each screen reached (splash, welcome, main with each
 * tab) is saved to target/screens/<name>.png and its name printed.
 *     mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class AppStart {

    companion object {
        private lateinit var backend: BackendServer

        /** Before the application is made, so App's start tasks already see the stand-in's URLs. */
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = backend.stop()
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun startsAsAndroidDoesAndReachesEveryMainTab() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = launch()
        shot(splash, "splash")
        click(splash, R.id.privacy_sure)

        val welcome = next(splash)
        shot(welcome, "welcome")
        val main = next(welcome.also { finishGuide(it) })
        val pager = (find(main.window.decorView) { it is ViewPager2 } as ViewPager2)
        val shown = mutableSetOf<String>()
        for (position in 0 until pager.adapter!!.itemCount) {
            pager.setCurrentItem(position, false)
            settle()
            val tab = (main as FragmentActivity).supportFragmentManager.fragments.first { it.isResumed && it.view != null }
            shot(main, "main-" + position + "-" + tab.javaClass.simpleName)
            shown += texts(tab.requireView())
        }
        // the stand-in's home tab list, its first feed module and its cloud PC machine class reached the tabs
        assertTrue(shown.containsAll(listOf("推荐", "单机", "Hot now", "standard")))
        assertEquals(false, SPStaticUtils.getBoolean("privacy_authorization_state", true))
    }

    @Test
    fun refusingThePrivacyTermsOnceExplainsThemAgain() {
        val splash = launch()
        // The first refusal explains the terms again; the second one leaves the app (System.exit, not run here).
        click(splash, R.id.privacy_cancel)
        shot(splash, "privacy-refused-once")

        val cancel = splash.window.decorView.findViewById<android.widget.TextView>(R.id.privacy_cancel)
        assertEquals("不同意", cancel.text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(SPStaticUtils.getBoolean("privacy_authorization_state", true))
    }

    /** The launcher activity that the manifest names, opened as the launcher opens it. */
    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        // utilcode keeps its preferences object across the tests of one JVM; a first start has none.
        SPStaticUtils.clear()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Two seconds of real time for the tab's requests to the stand-in, their answers run on the main looper. */
    private fun settle() {
        repeat(40) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    /** The activity [from] has started, opened in its turn. */
    private fun next(from: Activity): Activity {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return start(shadowOf(from).nextStartedActivity!!)
    }

    /** Swipes through the guide's pages as far as the last one, then taps its way to the main screen. */
    private fun finishGuide(welcome: Activity) {
        val pager = (find(welcome.window.decorView) { it is ViewPager } as ViewPager)
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        ShadowLooper.idleMainLooper()
        click(welcome, R.id.btn_to_main)
    }

    /** Clicks the view [id] once it shows: the splash screen waits a second of real time on a background thread. */
    private fun click(activity: Activity, id: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.window.decorView.findViewById<View>(id) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        activity.window.decorView.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun texts(view: View): List<String> = when {
        view is android.widget.TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shot(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $name (" + activity.javaClass.simpleName + ")")
    }
}
