package com.dravovel.mobileirdc.ui.fragment.main.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import rxhttp.wrapper.cahce.CacheMode
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.webViewIn

/**
 * From the main screen: the feed shows the ranking list in its ranking row; a signed-in user books the coming game
 * in the home feed's second tab with its button, which then shows the booking and its count, as does the game's
 * detail; the server keeps the booking. The web game of the feed opens its page, from its row or its quick-play button.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class HomeBookingJobTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        const val PHONE = "13900000031"
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun theFeedsComingGameIsBookedForTheUser() {
        FromUserCentre.signIn(backend, PHONE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the ranking row shows the ranking list by its title, its pages holding the list's five games
        val ranking = await { inFeed(main) { it.id == R.id.top_ranking_area } }!!
        assertNotNull(find(ranking) { it is TextView && it.isShown && it.text.toString() == "Hot now" })
        assertEquals(5, await { (find(ranking) { it.id == R.id.top_ranking_game_list } as? RecyclerView)?.adapter?.itemCount })
        // the coming game is listed in the home page's second tab ("单机")
        val tab = await { find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == "单机" } }!!
        tap(generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() })
        val button = await { inFeed(main) { it.id == R.id.cd_start_game && rowOf(it).findViewById<TextView>(R.id.tv_game_name).text.toString() == "Sky Forge" } }!!
        // a finger's size, in a feed whose first module starts below the tabs and search bar over it
        assertTrue(button.height >= 44 * button.resources.displayMetrics.density - 1)
        assertTrue(main.findViewById<View>(R.id.app_fragment_toolbar).height >= main.findViewById<View>(R.id.layout_search).bottom)
        tap(button)
        val userId = AppDatabase.getInstance().userInfoDao().getUserInfo()!!.userId
        val booked = await {
            runBlocking { HttpRequestManger.getInstance().getNewGameBookingList(1, userId, CacheMode.ONLY_NETWORK, "").data }?.takeIf { it.isNotEmpty() }
        }!!
        assertEquals(listOf(201), booked.map { it.gameId })

        // the row shows the booking with the game's date and count
        val row = await {
            inFeed(main) { it.id == R.id.tv_game_new_booking && it is TextView && it.text.toString() == "2027-01-20/已预约121" }?.let { rowOf(it) }
        }!!
        assertEquals("已预约", row.findViewById<TextView>(R.id.tv_start_game).text.toString())

        // so does the game's detail
        val detail = openedByTap(main, row, GameDetailActivity::class.java)
        val bottom = detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view)
        assertNotNull(await { find(bottom.bookGameButton) { it is TextView && it.isShown && it.text.toString() == "已预约" } })
    }

    @Test
    fun theFeedsWebGameOpensItsPage() {
        FromUserCentre.signIn(backend, PHONE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val name = await { inFeed(main) { it is TextView && it.id == R.id.tv_game_name && it.text.toString() == "Lantern Isles" } }!!
        val page = openedByTap(main, rowOf(name), BannerWebViewActivity::class.java)
        assertEquals(backend.baseUrl + "/h5/103", await { shadowOf(webViewIn(page.window.decorView)!!).lastLoadedUrl })
        assertTrue(FromUserCentre.fillsBelowToolbar(page))
        // so does its quick-play button
        val played = openedByTap(main, rowOf(name).findViewById(R.id.cd_start_game), BannerWebViewActivity::class.java)
        assertEquals(backend.baseUrl + "/h5/103", await { shadowOf(webViewIn(played.window.decorView)!!).lastLoadedUrl })
    }

    /** The screen of [type] that taps on [view] open: the feed takes one tap a second (FastClickUtils), as a user taps again. */
    private fun <T : android.app.Activity> openedByTap(main: MainActivity, view: View, type: Class<T>): T {
        val intent = await {
            tap(view)
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component!!.className == type.name }
        }!!
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The row of a module's game list that holds [view]. */
    private fun rowOf(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The first shown view that [match]es in a feed on screen, each feed scrolled module by module until it lies inside the window. */
    private fun inFeed(main: MainActivity, match: (View) -> Boolean): View? {
        // the pager turns to a tab as the screen's frames are drawn
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        val feeds = findAll(main.window.decorView) {
            it is RecyclerView && it.isShown && it.id == R.id.recycler_view && (it.adapter?.itemCount ?: 0) > 0 &&
                generateSequence(it.parent) { p -> p.parent }.none { p -> p is RecyclerView && p.id == R.id.recycler_view }
        }
        for (feed in feeds.map { it as RecyclerView }) for (position in 0 until feed.adapter!!.itemCount) {
            feed.scrollToPosition(position)
            feed.measure(View.MeasureSpec.makeMeasureSpec(feed.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(feed.height, View.MeasureSpec.EXACTLY))
            feed.layout(feed.left, feed.top, feed.right, feed.bottom)
            find(feed) { match(it) && it.isShown && it.getGlobalVisibleRect(Rect()) }?.let { return it }
        }
        return null
    }

    private fun findAll(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) } else emptyList()
}
