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

/** Code redemption, sign-in state and order status, as the app asks the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletAndCodeRequestsTest {

    private lateinit var server: BackendServer
    private val api get() = HttpRequestManger.getInstance()

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        RxHttpManager.init()
        Config.setToken("")
        val phone = "13900000000"
        api.sendSmsCode(phone, 1, 2)
        Config.setToken(api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRedemptionCodeIsGoodOnceAndAnUnknownOneIsRefused() = runBlocking {
        server.issueCdKey("SPRING2026", 60)

        assertNotEquals(0, api.exchangeRedemptionCode("NOSUCHCODE").code)
        assertEquals(0, api.exchangeRedemptionCode("SPRING2026").code)
        assertNotEquals(0, api.exchangeRedemptionCode("SPRING2026").code)
    }

    @Test
    fun aNewUserHasNotSignedInToday() = runBlocking {
        val signed = api.getSignedStatus()

        assertEquals(0, signed.code)
        assertEquals(0, signed.data.signed)
    }

    @Test
    fun anUnknownOrderIsNotPaid() = runBlocking {
        val status = api.queryOrderStatus("ORD99999999")

        assertNotEquals(0, status.code)
        assertNotEquals("1", status.data)
    }
}
