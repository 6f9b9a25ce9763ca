package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel.SignViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/** Signing in for the day through the backend stand-in, as the not-signed-today dialog's model does it. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class SignViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        RxHttpManager.init()
        Config.setToken("")
        val api = HttpRequestManger.getInstance()
        val phone = "13900000002"
        api.sendSmsCode(phone, 1, 2)
        Config.setToken(api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSignInCountsOnceADay() {
        val model = SignViewModel()
        model.requestSignCount()
        assertEquals(0, await { model.getSignCountData().value }!!.total)

        model.signIn()
        assertEquals(1, await { model.getSignResultData().value }!!.signCount)

        assertNotEquals(0, runBlocking { HttpRequestManger.getInstance().signIn().code })

        val again = SignViewModel()
        again.requestSignCount()
        val count = await { again.getSignCountData().value }!!
        assertEquals(1, count.total)
        assertEquals(1, count.curent_total)
    }
}
