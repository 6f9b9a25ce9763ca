/*
 * Checks how CloudPcViewModel turns a picked room into either a dispatch result or an offer to
 * rejoin a running session, against a BackendServer started for each test. setUp points the app
 * config at that server, initialises Utils and the database, signs in by SMS code and stores the
 * user row, so every test runs signed in. Each test loads the machine list and waits for it before
 * calling requestQueue, because the rooms it passes come from that list.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/** The cloud PC tab's way into the queue: a room picked, then the dispatcher, or first the session left running. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class CloudPcViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var userId: String
    /**
     * JUnit builds a new test instance for each test method, so each test starts with a fresh view
     * model.
     */
    private val viewModel = CloudPcViewModel()

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        // A fixed address that the first test expects back in both the dispatch result and the
        // stored connect config.
        server.dispatchAddress = "127.0.0.1:9"
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppDatabase.init(app)
        Config.setToken("")
        val api = HttpRequestManger.getInstance()
        val phone = "13900000009"
        api.sendSmsCode(phone, 1, 2)
        val login = api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2).data
        Config.setToken(login.token)
        // Kept so the second test can leave a session running for this same user.
        userId = login.user_id
        // the signed-in user as the login screens store it
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData().apply { userId = login.user_id })
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRoomPickedWithNothingLeftRunningQueuesAtTheDispatcher() {
        viewModel.requestMachineList()
        // requestQueue needs a machine and room from the loaded list, so the test waits until
        // machinesLoaded turns true.
        assertEquals(true, await { viewModel.machinesLoaded.value })
        val machine = viewModel.machines.first()
        val room = machine.roomList.first()
        assertFalse(room.isReconnect)

        viewModel.requestQueue(machine, room)
        assertEquals(server.dispatchAddress, await { viewModel.dispatchResult.value }?.dispatchAddress)
        // the socket queues with the config kept for this room and dispatcher
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!
        assertEquals(room.id, config.serverId)
        assertEquals(server.dispatchAddress, config.dispatchData?.dispatchAddress)
    }

    @Test
    fun aCloudPcLeftRunningInAnotherRoomIsOfferedInsteadOfQueueing() {
        // A session left in room 8 marks that room as isReconnect in the list loaded next.
        server.leaveSession(userId, roomId = 8)
        viewModel.requestMachineList()
        await { viewModel.machinesLoaded.value }
        val machine = viewModel.machines.first()
        assertTrue(machine.roomList.first { it.id == 8 }.isReconnect)

        val picked = machine.roomList.first { it.id == 7 }
        viewModel.requestQueue(machine, picked)
        // Picking room 7 instead yields an event which, read with the picked room, names room 8,
        // and no dispatch result.
        assertEquals(8, await { viewModel.reconnectQueueEvent.value }?.get(picked)?.roomId)
        assertNull(viewModel.dispatchResult.value)
    }
}
