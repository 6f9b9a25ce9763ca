package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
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

/** J4 and J5: a search on the search page lists the games found; a tap opens that game's detail, which loads it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameSearchToDetailTest {

    companion object {
        private lateinit var backend: BackendServer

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

    /** As in AppStart: utilcode's lifecycle class is set up on the main thread before the application is made. */
    @Before
    fun providersFirst() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    private fun <T> await(read: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aGameFoundBySearchOpensItsDetail() {
        val search = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()

        search.search("stone")
        val list = await {
            search.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(search).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(102, opened.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))

        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, opened).setup().get()
        val name = detail.findViewById<TextView>(R.id.tv_game_name)
        assertEquals("Stone Keep", await { name.text.toString().takeIf { it == "Stone Keep" } })
    }
}
