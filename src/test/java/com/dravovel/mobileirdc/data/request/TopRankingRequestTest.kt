/*
 * Checks the home ranking list that HttpRequestManger reads from a BackendServer started before
 * each test and stopped after it. The request runs in runBlocking, and the test expects exactly
 * one tab with a fixed title, five game ids in order and a first game's name.
 */
package com.dravovel.mobileirdc.data.request

import android.app.Application
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.wrapper.cahce.CacheMode

/** The home page's ranking list, read through HttpRequestManger and its bare-bean parser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopRankingRequestTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun readsTheRankingTabsAndTheirGames() = runBlocking {
        // ONLY_NETWORK skips the rxhttp cache, so the answer comes from the running server and not
        // from a stored copy.
        val ranking = HttpRequestManger.getInstance().getTopRankingList(CacheMode.ONLY_NETWORK, 0)

        // single() fails the test if the list holds zero tabs or more than one.
        val tab = ranking.data!!.single()
        assertEquals("Hot now", tab.title)
        assertEquals(listOf(101, 102, 103, 104, 106), tab.games!!.map { it.gameId })
        assertEquals("Harbour Racer", tab.games!!.first().gameName)
    }
}
