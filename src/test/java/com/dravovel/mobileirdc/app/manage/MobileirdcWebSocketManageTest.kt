/*
 * Drives the MobileirdcWebSocketManage singleton against a local DispatchServer and checks the
 * listener calls it makes, and their order. start seeds the database with a token, user 10001,
 * server 7 and a current connect config pointing at the server, then records every listener call
 * as a name and argument list. until drains those records up to a named call. Because the manager
 * is one shared instance, each test ends with closeConnect before the server closes.
 */
package com.dravovel.mobileirdc.app.manage

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import dispatch.DispatchServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The cloud PC queue through MobileirdcWebSocketManage against the dispatch and room stand-in:
 * the listener hears what App.initMobileirdc hands on to the screens.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class MobileirdcWebSocketManageTest {

    /**
     * A blocking queue, so until can wait up to 10 seconds for each listener call.
     */
    private val events = LinkedBlockingQueue<Pair<String, List<Any?>>>()
    private lateinit var server: DispatchServer
    /**
     * The same instance serves every test, so its listener is replaced in each start and its
     * connection is closed in tearDown.
     */
    private val manage = MobileirdcWebSocketManage.getInstance()

    /**
     * queueAhead is the number of places the server reports ahead; 3 gives onQueueInfo 3, 2, 1 in
     * the first test. direct leaves dispatchAddress empty, so the session goes straight to the
     * room at serverLinkIP.
     */
    private fun start(queueAhead: Int, dcType: Int = 0, cloudGame: Boolean = false, direct: Boolean = false) {
        server = DispatchServer(queueAhead, stepMillis = 100, dcType = dcType)
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppDatabase.init(app)
        Config.setToken("token-1")
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        AppDatabase.getInstance().serverListDao().insert(listOf(ServerListBean(id = 7)))
        // Server 7 sits in both the server list and the current config; serverLinkIP and, unless
        // direct, dispatchAddress both point at the local server.
        AppDatabase.getInstance().currentConnectConfigDao().insert(
            CurrentConnectConfig(serverId = 7, serverLinkIP = server.address, isCloudGame = cloudGame, cloudGameId = 5,
                gamePlatformType = 4, dispatchData = DispatchData(dispatchAddress = if (direct) "" else server.address))
        )
        val type = MobileirdcWebSocketManage.WebSocketListener::class.java
        // Every WebSocketListener method is recorded by its name and arguments, with an empty list
        // when it has none.
        manage.setWebSocketListener(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            events.add(method.name to (args?.toList() ?: emptyList()))
            null
        } as MobileirdcWebSocketManage.WebSocketListener)
        manage.connect()
    }

    /** The events up to and including the first named one */
    private fun until(name: String): List<Pair<String, List<Any?>>> {
        val seen = mutableListOf<Pair<String, List<Any?>>>()
        while (true) {
            // On a timeout, the error lists the names of the calls seen so far.
            val event = events.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $name after ${seen.map { it.first }}")
            seen.add(event)
            if (event.first == name) return seen
        }
    }

    @After
    fun tearDown() {
        manage.closeConnect()
        server.close()
    }

    @Test
    fun queuesThenReachesTheSessionOnTheAssignedServer() {
        start(queueAhead = 3)
        val seen = until("onCreateSession")

        // With three places ahead, the queue position counts down 3, 2, 1 before the session is
        // created.
        assertEquals(listOf(3, 2, 1), seen.filter { it.first == "onQueueInfo" }.map { it.second[0] })
        val states = seen.filter { it.first == "onQueueStateChanged" }.map { it.second[0] }
        // Only the order is checked: START_QUEUE must come before GET_IDLE_SERVER_SUCCESS.
        assertTrue(states.indexOf(QueueEventConfig.START_QUEUE) < states.indexOf(QueueEventConfig.GET_IDLE_SERVER_SUCCESS))
        assertEquals(QueueEventConfig.START_PLAY_GAME, states.last())
        assertEquals(listOf(true), seen.filter { it.first == "onQueueEnd" }.map { it.second[0] })
        // The third argument of onCreateSession carries the room id the server hands out, which
        // starts with room-.
        assertTrue((seen.last().second[2] as String).startsWith("room-"))
        // The manager writes the assigned hostname back into the stored connect config and keeps
        // the server link address.
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!
        assertEquals("standin-pc-1", config.hostname)
        assertEquals(server.address, config.serverLinkIP)
        assertEquals(MobileirdcWebSocketManage.STATE_CONNECTED, manage.getConnectionState())
    }

    @Test
    fun aLostDesktopIsReportedAsConnectionLost() {
        start(queueAhead = 1)
        until("onCreateSession")
        // Sessions dropped from the server side must end in onConnectLost, with the manager back
        // in STATE_IDLE.
        server.dropSessions()
        until("onConnectLost")
        assertEquals(MobileirdcWebSocketManage.STATE_IDLE, manage.getConnectionState())
    }

    @Test
    fun aDirectRoomConnectAfterTheStreamScreenLeftReportsALostDesktopAsConnectionLost() {
        // the last stream screen switched auto-reconnect off as it left; the next session goes straight to the room
        manage.setAutoReconnect(false)
        start(queueAhead = 1, direct = true)
        until("onCreateSession")
        server.dropSessions()
        // With auto-reconnect off, the events are followed as far as onStopService: onConnectLost
        // must be among them and onConnectClose must not.
        val seen = until("onStopService")
        assertTrue(seen.map { it.first }.toString(), seen.any { it.first == "onConnectLost" })
        assertTrue(seen.none { it.first == "onConnectClose" })
    }

    @Test
    fun cancellingTheQueueSaysGoodbyeAndTellsTheListener() {
        start(queueAhead = 100)
        until("onQueueInfo")
        manage.closeConnect()
        val seen = until("onQueueCancel")
        assertEquals(listOf(false), seen.filter { it.first == "onQueueEnd" }.map { it.second[0] })
        // The sleep gives the goodbye message 300 ms to reach the server before its last received
        // message is checked.
        Thread.sleep(300)
        assertEquals("goodbye", server.received.last())
        // No session was created, so the connected time stays 0.
        assertEquals(0L, manage.getConnectedTime())
    }

    @Test
    fun aGameOnATencentServerStartsTheTencentSdkForTheGamesPlatform() {
        // dcType 1 together with a cloud game config whose gamePlatformType is 4.
        start(queueAhead = 1, dcType = 1, cloudGame = true)
        until("onDispatchList")
        manage.sendMessage(1, JSONObject().put("cmd", "nice_dc_list").put("body", JSONObject().put("dc_list", JSONArray())).toString())
        // An empty nice_dc_list answer is sent; onInitTencentSdk must then carry 4, the
        // gamePlatformType stored by start.
        assertEquals(listOf<Any?>(4), until("onInitTencentSdk").last().second)
        // built once per queue: the room's platform type, not the device handed out as well
        Thread.sleep(500)
        assertTrue(events.none { it.first == "onInitTencentSdk" })
    }

    @Test
    fun aCloudPcServerLeavesTheTencentSdkAlone() {
        start(queueAhead = 1)
        // With dcType 0 and a cloud PC config, no onInitTencentSdk arrives before the session is
        // created.
        assertTrue(until("onCreateSession").none { it.first == "onInitTencentSdk" })
    }
}
