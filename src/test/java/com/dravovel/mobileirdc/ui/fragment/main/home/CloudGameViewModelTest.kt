package com.dravovel.mobileirdc.ui.fragment.main.home

import android.app.Application
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple1Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.data.model.entity.TopRankingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home tab's feed and a booking, from the view model to the server stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudGameViewModelTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        AppDatabase.init(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData().apply { userId = "10001" })
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFeedHoldsEachModuleInItsItemTypeInTheServersOrder() {
        val viewModel = CloudGameViewModel()
        viewModel.loadCloudGameData(0, 1)

        val items = await { viewModel.cloudGameListData().value }!!
        // Module 1 (index 3) before module 2 (index 2), then the ranking module (type 11) with the ranking list;
        // the members-only module is not the user's kind.
        assertEquals(listOf(CloudGameMultiple1Data::class, CloudGameMultiple2Data::class, TopRankingData::class), items.map { it::class })
        assertEquals(listOf(101, 102, 103, 104, 106), (items[2] as TopRankingData).getTopRankingData()[0].games!!.map { it.gameId })
        assertEquals(listOf(101, 102), (items[0] as CloudGameMultiple1Data).spareadModuleGame.map { it.game.id })
        assertEquals(412, (items[0] as CloudGameMultiple1Data).spareadModuleGame[0].game.playerNum)
    }

    @Test
    fun aBookingGoesThroughAndCountsTheUser() {
        val viewModel = CloudGameViewModel()
        viewModel.bookNewGame(NewGameBooking(gameId = 201, gamePreorderId = 1, name = "Sky Forge"))
        assertEquals(201, await { viewModel.bookingResultData().value })

        viewModel.postGetGameBookingNum(201)
        val users = await { viewModel.mGameBookingNums.value }!!
        assertEquals(121, users.virtualNum)
        assertEquals(1, users.users!!.size)
    }

    /** Of a machine's two rooms, the one that does not answer the ping is passed over: the game goes to the one that does. */
    @Test
    fun theGameGoesToTheRoomThatAnswersNotToOneThatDoesNot() {
        backend.roomAddresses[7] = backend.baseUrl.removePrefix("http://")
        backend.roomAddresses[8] = "127.0.0.1:9" // nothing listens there
        val viewModel = CloudGameViewModel()
        viewModel.requestGameSource(SpareadGame(id = 5, gameId = 5, configId = 1))

        assertEquals(7, await { viewModel.requestCloudPCSource.value }?.id)
        assertEquals(7, AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!.serverId)
    }
}
