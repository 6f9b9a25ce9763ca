package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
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
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.settle
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap

/** J3 from the main screen: a home module's "more" lists the module's games on their own page, and a game there opens its detail. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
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
    fun providersFirst() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        SPStaticUtils.clear()
    }

    @Test
    fun aModulesMoreListsItsGamesAndOneOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the "Coming soon" module is in the home page's second tab ("单机")
        val tab = await { find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == "单机" } }!!
        tap(generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() })
        settle(main.window.decorView)
        val title = await {
            // each tab's feed list scrolled to its last module
            feeds(main.window.decorView).forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            find(main.window.decorView) { it is TextView && it.text.toString() == "Coming soon" }
        }!!
        val module = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }
        tap(module.findViewById<View>(R.id.layout_more))

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GameMoreTypeActivity::class.java.name, opened.component!!.className)
        val more = Robolectric.buildActivity(GameMoreTypeActivity::class.java, opened).setup().get()
        assertEquals("Coming soon", more.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val list = more.findViewById<RecyclerView>(R.id.rl_game_more)
        val row = await { list.getChildAt(0) }!!
        assertEquals("Tide Runner", row.findViewById<TextView>(R.id.tv_game_name).text.toString())

        tap(row)
        val detail = shadowOf(more).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(202, detail.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))
    }

    private fun feeds(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.id == R.id.recycler_view && (view.adapter?.itemCount ?: 0) > 0 -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { feeds(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
