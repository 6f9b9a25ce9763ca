package com.dravovel.mobileirdc.event

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Resetting the teenager-mode password: a code is texted to the logged-in user's own phone and
 * checked before the new password may be set.
 */
@RunWith(RobolectricTestRunner::class)
class TeenagersVerificationCodeViewModelTest {

    private lateinit var server: BackendServer
    private val phone = "13900000002"

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
        RxHttpManager.init()
        Config.setToken("")
        val api = HttpRequestManger.getInstance()
        val login = runBlocking {
            api.sendSmsCode(phone, 1, 2)
            api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2)
        }
        Config.setToken(login.data.token)
        AppDatabase.init(ApplicationProvider.getApplicationContext())
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(phone = phone))
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun theCodeTextedToTheUsersPhonePassesTheCheck() {
        val viewModel = TeenagersVerificationCodeViewModel()
        viewModel.getSmsCode()
        idleUntil { server.sentCode(phone) != null }

        viewModel.checkVerificationCode(server.sentCode(phone)!!)
        idleUntil { viewModel.checkVerificationCodeResultLiveData.value != null }
        assertEquals(0, viewModel.checkVerificationCodeResultLiveData.value)
    }

    @Test
    fun aWrongCodeFailsTheCheck() {
        val viewModel = TeenagersVerificationCodeViewModel()
        viewModel.getSmsCode()
        idleUntil { server.sentCode(phone) != null }
        val wrong = if (server.sentCode(phone) == "000000") "111111" else "000000"

        viewModel.checkVerificationCode(wrong)
        idleUntil { viewModel.checkVerificationCodeResultLiveData.value != null }
        assertEquals(1, viewModel.checkVerificationCodeResultLiveData.value)
    }
}
