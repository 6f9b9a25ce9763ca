package com.dravovel.mobileirdc.ui.activity.wallet

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.CashWithdrawalInitiatedTask
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/** The wallet: balance and withdrawals of a signed-in user, as the backend stand-in keeps them. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class MyWalletViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        Config.setToken("")
        val api = HttpRequestManger.getInstance()
        val phone = "13900000001"
        api.sendSmsCode(phone, 1, 2)
        Config.setToken(api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewUsersWalletIsEmpty() {
        val model = MyWalletViewModel()

        model.requestWalletInfo()
        model.requestWithdrawalRecords(20, 0)

        assertEquals(0.0, await { model.walletInfo().value }!!.balance!!, 0.0)
        assertTrue(await { model.withdrawalRecords().value }!!.isEmpty())
    }

    @Test
    fun aWithdrawalAboveTheBalanceIsRefused() = runBlocking {
        val model = MyWalletViewModel()

        CashWithdrawalInitiatedTask("Li Lei", "li@example.com", "alipay", 10.0, model).run()

        assertEquals("balance too low to withdraw", await { model.errorMessage.value })
        assertNull(model.successFlag.value)
    }
}
