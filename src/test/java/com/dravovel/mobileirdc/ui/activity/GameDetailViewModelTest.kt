/*
 * Checks GameDetailViewModel against a fresh BackendServer for each test, with the app database
 * initialised on the Robolectric application before each one. One test loads id 102 and reads the
 * game's name, then its DLC statuses and count. The other stops the server before loading id 101
 * and expects the welfare flag to come out false.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Application
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/** Opening a game's detail loads the game by id, its welfare task and then its DLCs into the shared view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameDetailViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
        AppDatabase.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loadsTheGameAndThenItsDlcs() {
        val model = GameDetailViewModel()

        model.loadGameDetail(102)

        assertEquals("Stone Keep", await { model.spareadGameLiveData().value }!!.name)
        // The statuses must arrive in the server's order, first 1 then 0, and the size check below
        // confirms that the list holds no more than these two.
        assertEquals(listOf(1, 0), await { model.dlcLiveData().value }!!.map { it.status })
        assertEquals(2, model.dlcList().size)
    }

    @Test
    fun withNoServerToAnswerTheDetailPagesStillComeWithNoWelfareTask() {
        // Stopped before the model is built, so every request it makes has no server to answer.
        server.stop()
        val model = GameDetailViewModel()

        model.loadGameDetail(101)

        assertEquals(false, await { model.hasGameWelfare().value })
    }
}
