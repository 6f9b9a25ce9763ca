package com.dravovel.mobileirdc.ui.activity.game.search

import android.app.Application
import backend.BackendServer
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import androidx.lifecycle.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J4: searching games by name goes to the game list request and back to the search screen's list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameSearchViewModelTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs one search on [viewModel] and waits for the list it posts. */
    private fun search(keyword: String, loadMore: Boolean = false, viewModel: GameSearchViewModel = GameSearchViewModel()): List<SpareadGame> {
        val posted = ArrayList<List<SpareadGame>>()
        val observer = Observer<List<SpareadGame>> { posted.add(it) }
        viewModel.gameSearch(keyword, loadMore)
        viewModel.gameList.observeForever(observer)
        posted.clear()
        val end = System.currentTimeMillis() + 10_000
        while (posted.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        viewModel.gameList.removeObserver(observer)
        return posted.single()
    }

    @Test
    fun findsTheGamesWhoseNameHoldsTheKeyword() {
        assertEquals(listOf("Stone Keep"), search("stone").map { it.name })
        assertEquals(emptyList<String>(), search("no such game").map { it.name })
    }

    @Test
    fun anEmptySearchListsEveryGameAndLoadMoreAsksForTheNextPage() {
        val viewModel = GameSearchViewModel()
        assertEquals(6, search("", viewModel = viewModel).size)
        assertEquals(emptyList<SpareadGame>(), search("", loadMore = true, viewModel = viewModel))
        assertEquals(1, viewModel.page)
    }
}
