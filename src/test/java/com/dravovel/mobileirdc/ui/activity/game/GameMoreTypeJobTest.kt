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
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.cahce.CacheMode
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.settle
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap

/**
 * From the main screen: a home module's "more" lists the module's games on their own page, and a game there opens
 * its detail, where the signed-in user books the coming game.
 */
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
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun aModulesMoreListsItsGamesAndOneOpensItsDetail() {
        FromUserCentre.signIn(backend, "13900000032")
        val more = moreOfComingSoon()
        assertEquals("Coming soon", more.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val list = more.findViewById<RecyclerView>(R.id.rl_game_more)
        val row = await { list.getChildAt(0) }!!
        assertEquals("Tide Runner", row.findViewById<TextView>(R.id.tv_game_name).text.toString())

        tap(row)
        val opened = shadowOf(more).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(202, opened.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))

        // the coming game is booked from its detail's button, which then shows it booked
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, opened).setup().get()
        val book = detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).bookGameButton
        await { find(book) { it is TextView && it.isShown && it.text.toString() == "预约" } }!!
        tap(book)
        val userId = AppDatabase.getInstance().userInfoDao().getUserInfo()!!.userId
        assertEquals(listOf(202), await {
            runBlocking { HttpRequestManger.getInstance().getNewGameBookingList(1, userId, CacheMode.ONLY_NETWORK, "").data }?.map { it.gameId }?.takeIf { it.isNotEmpty() }
        })
        assertNotNull(await { find(book) { it is TextView && it.isShown && it.text.toString() == "已预约" } })
    }

    /** The app's booking answer goes to the screens waiting for it: a more page opened later does not show an earlier refusal. */
    @Test
    fun theMorePageOpensWithoutAnEarlierBookingsAnswer() {
        FromUserCentre.signIn(backend, "13900000033")
        val app = App.instance.appViewModel
        app.postGameNewBooking(202, "Tide Runner", 0, "", 0)
        await { app.gameBookedData().value }!!
        app.postGameNewBooking(202, "Tide Runner", 0, "", 0)
        assertEquals("already booked", await { app.mGameNewBooking.value?.takeIf { it.code != 0 } }!!.message)

        val more = moreOfComingSoon()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals("已经预约过了~", ShadowToast.getLatestToast()?.view?.let { textIn(it) })
        // its toolbar's back leaves it
        tap(more.binding.toolbarBack)
        assertTrue(more.isFinishing)
    }

    /** The more page's booking count marks the booked game's own row booked, with its count. */
    @Test
    fun aBookingCountIsStoredOnTheBookedGamesRow() {
        val dao = AppDatabase.getInstance().bookingStatusDao()
        dao.insert(listOf(GameBookingStatusBean(game_id = 202), GameBookingStatusBean(game_id = 1)))
        dao.updateStatus(1, 35, 202)
        assertEquals(1 to 35, dao.findByGameId(202)!!.let { it.status to it.virtual_num })
        assertEquals(0, dao.findByGameId(1)!!.status)
    }

    /** utilcode's toast shows its text in a view of its own. */
    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** The page that the "Coming soon" module's more opens, from the main screen's second home tab. */
    private fun moreOfComingSoon(): GameMoreTypeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the "Coming soon" module is in the home page's second tab ("单机")
        val tab = await { find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == "单机" } }!!
        tap(generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() })
        settle(main.window.decorView)
        val title = await {
            // each tab's feed list scrolled module by module until the module is on screen
            feeds(main.window.decorView).firstNotNullOfOrNull { feed ->
                (0 until feed.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                    feed.scrollToPosition(position)
                    shadowOf(Looper.getMainLooper()).idle()
                    find(feed) { it is TextView && it.isShown && it.text.toString() == "Coming soon" }
                }
            }
        }!!
        val module = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }
        tap(module.findViewById<View>(R.id.layout_more))

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GameMoreTypeActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(GameMoreTypeActivity::class.java, opened).setup().get()
    }

    private fun feeds(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.id == R.id.recycler_view && (view.adapter?.itemCount ?: 0) > 0 -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { feeds(view.getChildAt(it)) }
        else -> emptyList()
    }
}
