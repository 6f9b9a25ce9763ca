/*
 * Signs a phone user in against a BackendServer, then drives the app under Robolectric. The test
 * opens the detail of the game found by searching "stone", goes to the HaveFun tab and moves its
 * pager to the second page. It taps that page's tv_buy button, then polls the server's using-mod
 * list until the pick shows. A server is started before each test and stopped after it.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.details.HaveFunFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.settle
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap

/** From the main screen: on the HaveFun tab of the game found by search, "use" on a bought mod picks it for the game's next start. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyLoad.ON)
class GameDetailUseModTest {
    private lateinit var backend: BackendServer
    /**
     * The signed-in user's id from setUp, used at the end to ask the server which mod this user is
     * using.
     */
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        // Class.forName initialises this utilcode class before any app code runs.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        backend = BackendServer.start()
        backend.pointAppConfig()
        val api = HttpRequestManger.getInstance()
        // The code must be requested first; sentCode then reads back what the server recorded for
        // the number, and the !! fails setup if there is none.
        api.sendSmsCode("13900000003", 1, 2)
        val login = api.loginByPhoneCode("13900000003", backend.sentCode("13900000003")!!, "official", 2).data
        // The token goes into Config before any screen opens, so the screens driven below act as
        // this user.
        Config.setToken(login.token)
        userId = login.user_id
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aBoughtModUsedOnTheHaveFunTabIsPickedForTheGame() {
        val detail = FromSearch.detail("stone")
        tap(detail.findViewById<View>(R.id.indicator_comment))
        // The HaveFun fragment is added only after the tab tap, so its view is polled until it
        // exists.
        val haveFun = await { detail.supportFragmentManager.fragments.filterIsInstance<HaveFunFragment>().firstOrNull()?.view }!!
        val pages = haveFun.findViewById<ViewPager2>(R.id.view_pager)
        // Waits for at least two pages, so that setting currentItem to 1 lands on a real page.
        await { pages.adapter?.takeIf { it.itemCount >= 2 } }!!
        // page 1: the mods already bought
        pages.currentItem = 1
        // Lets the page switch lay out before tv_buy is looked up inside the pager.
        settle(detail.window.decorView)
        val use = await { pages.findViewById<View>(R.id.tv_buy) }!!
        tap(use)

        // The tap's request completes later, so the server is polled; takeIf keeps await retrying
        // while the list is still empty.
        val picked = await {
            runBlocking { HttpRequestManger.getInstance().getUsingMod(userId) }.data?.takeIf { it.isNotEmpty() }
        }!!
        // Exactly one pick is expected: mod 31 on game 102.
        assertEquals(listOf(31 to 102), picked.map { it.id to it.gameId })
    }
}
