package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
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
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find

/** J3 from the main screen: a home module's "more" lists the module's games on their own page, and a game there opens its detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameMoreTypeJobTest {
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

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun aModulesMoreListsItsGamesAndOneOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the "Coming soon" module is in the home page's second tab ("单机")
        val tab = await { find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == "单机" } }!!
        generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val title = await {
            // each tab's feed list is laid out tall enough to hold its modules, scrolled to its last module
            feeds(main.window.decorView).forEach {
                it.scrollToPosition(it.adapter!!.itemCount - 1)
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 6000)
            }
            find(main.window.decorView) { it is TextView && it.text.toString() == "Coming soon" }
        }!!
        val module = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }
        module.findViewById<View>(R.id.layout_more).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GameMoreTypeActivity::class.java.name, opened.component!!.className)
        val more = Robolectric.buildActivity(GameMoreTypeActivity::class.java, opened).setup().get()
        assertEquals("Coming soon", more.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val list = more.findViewById<RecyclerView>(R.id.rl_game_more)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Tide Runner", row.findViewById<TextView>(R.id.tv_game_name).text.toString())

        row.performClick()
        val detail = shadowOf(more).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(202, detail.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))
    }

    private fun feeds(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.id == R.id.recycler_view && (view.adapter?.itemCount ?: 0) > 0 -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { feeds(view.getChildAt(it)) }
        else -> emptyList()
    }
}
