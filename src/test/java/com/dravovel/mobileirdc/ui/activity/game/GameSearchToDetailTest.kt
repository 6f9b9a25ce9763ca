package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.details.GameWelfareFragment
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import kotlinx.coroutines.runBlocking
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
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.settle
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap

/** From the main screen: the home search bar's search lists the games found; a tap opens that game's detail, which loads it with its welfare task on the 详情 page. */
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
        val detail = assertDetailOf(shadowOf(search).nextStartedActivity, 102, "Stone Keep", "Hold a stone castle against the winter sieges.")
        // the game has no welfare task: its details page shows none
        assertEquals(View.GONE, welfarePage(detail).findViewById<View>(R.id.task_area).visibility)
    }

    @Test
    fun aGamesWelfareTaskIsPaidForThenClaimedOnItsDetailsPage() {
        FromUserCentre.signIn(backend, "13900000043")
        val opening = FromSearch.opening("harbour")
        val detail = opening.get()
        val page = welfarePage(detail)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.task_area).visibility)
        assertEquals("购买游戏时长，领取福利", page.findViewById<TextView>(R.id.title).text.toString())
        val rewards = page.findViewById<RecyclerView>(R.id.game_welfare_reward_list)
        // each row: a placeholder icon, the reward's name and amount
        val rows = (0 until rewards.childCount).map { (rewards.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup }
        assertEquals(listOf("免费时长60分钟", "积分100"), rows.map { row -> (1..2).joinToString("") { (row.getChildAt(it) as TextView).text } })
        val button = page.findViewById<TextView>(R.id.game_welfare_button)
        assertEquals("前往", button.text.toString())
        tap(button)
        // 前往 opens the page that sells this game's time, which the stand-in serves; back returns to the task still to pay for
        val pay = FromUserCentre.opened(detail, BannerWebViewActivity::class.java)
        assertEquals("购买游戏时长", pay.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val url = await { shadowOf(FromUserCentre.webViewIn(pay.window.decorView)!!).lastLoadedUrl }!!
        assertTrue(url, url.startsWith(backend.baseUrl + "/webpay/index.html#/gameTime?gameId=101&"))
        assertTrue(java.net.URL(url).readText().contains("<title>"))
        tap(pay.findViewById(R.id.toolbar_back))
        assertTrue(pay.isFinishing)
        opening.pause().resume()
        assertEquals("前往", button.text.toString())

        // back from paying for the game: the task is claimable; a touch claims it and the reward dialog shows
        backend.payForGame("13900000043", 101)
        opening.pause().resume()
        assertEquals("领取", await { button.text.toString().takeIf { it != "前往" } })
        settle(button) // the button takes one touch a second
        tap(button)
        val dialog = await { detail.supportFragmentManager.findFragmentByTag("GameWelfareRewardAcquisitionDialog") as? DialogFragment }!!
        assertEquals(2, runBlocking { HttpRequestManger.getInstance().getTaskInfo(101, 1) }.count)
        tap(await { dialog.view?.findViewById<View>(R.id.reward_des) }!!)
        assertEquals("已领取", await { button.text.toString().takeIf { it == "已领取" } })
        settle(button) // the app-wide one-touch-a-second guard opens again for the next test's buttons
    }

    /** The detail's 详情 page, once the game's welfare task is known and the page is built. */
    private fun welfarePage(detail: GameDetailActivity): View =
        await { detail.supportFragmentManager.fragments.filterIsInstance<GameWelfareFragment>().firstOrNull()?.view }!!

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
        // the word searched is a chip a finger can touch
        val chip = search.findViewById<RecyclerView>(R.id.recycler_view_history).getChildAt(0)
        assertTrue(chip.height >= 44 * chip.resources.displayMetrics.density)
        tap(search.findViewById(R.id.iv_delete_recent_search))
        assertEquals(false, header.isShown)
        assertEquals("[]", search.getHistoryJsonArray().toString())

        // the search bar holds back, the word and its clear icon; the library starts right below it
        assertEquals(false, search.binding.deleteRecentSearchIcon.isShown)
        assertEquals((search.binding.searchEditText.parent as View).bottom, search.binding.bannerContainer.top)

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
    private fun assertDetailOf(opened: android.content.Intent, id: Int, title: String, description: String): GameDetailActivity {
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, opened).setup().get()
        val name = detail.findViewById<TextView>(R.id.tv_game_name)
        assertEquals(title, await { name.text.toString().takeIf { it == title } })
        // the loaded game's description (the name is shown from the start)
        assertEquals(description, await { detail.findViewById<TextView>(R.id.tv_game_description).text.toString().takeIf { it.isNotEmpty() } })
        return detail
    }
}
