package com.dravovel.mobileirdc.data.request

import backend.BackendServer
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.cahce.CacheMode

/**
 * The app's requests, sent through RxHttp as the app sets it up, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HttpRequestMangerTest {

    private lateinit var server: BackendServer
    private val phone = "13800000000"

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
        RxHttpManager.init()
        Config.setToken("")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logsInByPhoneAndSmsCodeThenReadsTheUserInfo() = runBlocking {
        val api = HttpRequestManger.getInstance()

        assertEquals(0, api.sendSmsCode(phone, 1, 2).code)
        val login = api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2)
        assertEquals(0, login.code)
        assertEquals(1, login.data.firstLogin)
        Config.setToken(login.data.token)

        val info = api.getUserInfoData()
        assertEquals(0, info.code)
        assertEquals(login.data.user_id, info.data.userId)
    }

    @Test
    fun aWrongCodeDoesNotLogIn() = runBlocking {
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode(phone, 1, 2)
        val wrong = if (server.sentCode(phone) == "000000") "111111" else "000000"

        val login = api.loginByPhoneCode(phone, wrong, "official", 2)

        assertNotEquals(0, login.code)
        assertEquals(null, login.data)
    }

    @Test
    fun userInfoWithoutTokenAsksToLogInAgain() = runBlocking {
        assertEquals(-1, HttpRequestManger.getInstance().getUserInfoData().code)
    }

    @Test
    fun readsTheHomeGameListForTheUsersKind() = runBlocking {
        val api = HttpRequestManger.getInstance()

        val normal = api.getSpareadRecordList(1, CacheMode.ONLY_NETWORK, "normal").data.getSpareadRecords()!!
        val svip = api.getSpareadRecordList(1, CacheMode.ONLY_NETWORK, "svip").data.getSpareadRecords()!!

        // the modules' games, then the ranking module's: the ranked games
        assertEquals(listOf("Harbour Racer", "Stone Keep", "Lantern Isles", "Orbit Farm") + listOf("Harbour Racer", "Stone Keep", "Lantern Isles", "Orbit Farm"),
            normal.map { it.game.name })
        assertEquals("Hot now", normal.first().spareadModule.name)
        assertTrue(svip.any { it.game.name == "Deep Archive" })
        assertFalse(normal.any { it.game.name == "Deep Archive" })

        val counts = api.getPlayGameNum(normal.joinToString(",") { it.game.id.toString() }).data
        assertEquals(412, counts.first { it.game_id == 101 }.player_num)
    }
}
