package com.dravovel.mobileirdc.data.request

import backend.BackendServer
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
    fun aWrongCodeDoesNotLogIn() = runBlocking {
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode(phone, 1, 2)
        val wrong = if (server.sentCode(phone) == "000000") "111111" else "000000"

        val login = api.loginByPhoneCode(phone, wrong, "official", 2)

        assertNotEquals(0, login.code)
        assertEquals(null, login.data)
    }
}
