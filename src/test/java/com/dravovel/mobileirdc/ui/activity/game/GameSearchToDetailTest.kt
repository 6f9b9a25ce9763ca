package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap

/** J4 and J5 from the main screen: the home search bar's search lists the games found; a tap opens that game's detail, which loads it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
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

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun aGameFoundBySearchOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(await { main.findViewById<View>(R.id.layout_search) }!!)
        val search = Robolectric.buildActivity(GameSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // before a search the page shows the game library, its first type's games loaded from the stand-in
        await { search.findViewById<RecyclerView>(R.id.recycler_view_game_library).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        search.findViewById<EditText>(R.id.edit_search).run { setText("stone"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = await {
            search.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        assertEquals(1, list.adapter!!.itemCount)
        tap(await { list.findViewHolderForAdapterPosition(0) }!!.itemView)
        assertDetailOf(shadowOf(search).nextStartedActivity, 102, "Stone Keep", "Hold a stone castle against the winter sieges.")
    }

    @Test
    fun theTypedWordIsClearedTheHistoryDeletedAndTheSearchLeftByTouches() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(await { main.findViewById<View>(R.id.layout_search) }!!)
        val search = FromUserCentre.opened(main, GameSearchActivity::class.java)
        // back from the games found, the library below the search bar lists the word searched under the history header
        val searchAndBack = { word: String ->
            search.binding.searchEditText.run { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            await { search.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
            tap(search.binding.toolbarBackIcon)
            await { search.findViewById<View>(R.id.banner_container).findViewById<TextView>(R.id.tv_recent_search)?.takeIf { it.isShown } }!!
        }
        search.binding.searchEditText.setText("stone")
        tap(search.binding.clearEditTextIcon)
        assertEquals("", search.binding.searchEditText.text.toString())

        val header = searchAndBack("stone")
        assertEquals("搜索历史", header.text.toString())
        assertEquals(1, search.findViewById<RecyclerView>(R.id.recycler_view_history).adapter!!.itemCount)
        tap(search.findViewById(R.id.iv_delete_recent_search))
        assertEquals(false, header.isShown)
        assertEquals("[]", search.getHistoryJsonArray().toString())

        // a second word, deleted by the search bar's delete icon
        searchAndBack("orbit")
        tap(search.binding.deleteRecentSearchIcon)
        assertEquals(false, header.isShown)

        tap(search.binding.toolbarBackIcon)
        assertTrue(search.isFinishing)
    }

    @Test
    fun aHomeFeedGameOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val name = await {
            // the home feed's list is laid out tall enough to hold its modules, as a phone's screen scrolls them in
            val feed = find(main.window.decorView) { it is RecyclerView && it.isShown && (it.adapter?.itemCount ?: 0) > 0 && it.id == R.id.recycler_view }
            feed?.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 6000) }
            find(main.window.decorView) { it is TextView && it.text.toString() == "Orbit Farm" }
        }!!
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertDetailOf(shadowOf(main).nextStartedActivity, 104, "Orbit Farm", "Grow crops on a farm in orbit.")
    }

    /** The detail of game [id] opened, with its name and description. */
    private fun assertDetailOf(opened: android.content.Intent, id: Int, title: String, description: String) {
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, opened).setup().get()
        val name = detail.findViewById<TextView>(R.id.tv_game_name)
        assertEquals(title, await { name.text.toString().takeIf { it == title } })
        // the loaded game's description (the name is shown from the start)
        assertEquals(description, await { detail.findViewById<TextView>(R.id.tv_game_description).text.toString().takeIf { it.isNotEmpty() } })
    }
}
