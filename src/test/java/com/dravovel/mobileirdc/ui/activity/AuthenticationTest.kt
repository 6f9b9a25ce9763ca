package com.dravovel.mobileirdc.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The real-name check: a valid ID number passes, one with a wrong check digit is refused. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private fun <T> await(read: () -> T?): T? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aValidIdNumberPassesAndAWrongCheckDigitIsRefused() {
        runBlocking {
            val api = HttpRequestManger.getInstance()
            val phone = "13900000003"
            api.sendSmsCode(phone, 1, 2)
            Config.setToken(api.loginByPhoneCode(phone, backend.sentCode(phone)!!, "official", 2).data.token)
            AppDatabase.instance.userInfoDao().insert(api.getUserInfoData().data)
        }
        App.instance.appViewModel.authenticationType().value = 1

        val wrong = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        wrong.findViewById<EditText>(R.id.authentication_input_name_et).setText("李雷")
        wrong.findViewById<EditText>(R.id.authentication_input_card_et).setText("110105194912310021")
        wrong.findViewById<View>(R.id.authentication_submit_tv).performClick()
        assertEquals(1, await { wrong.viewModel.authenticationLiveData.value })
        assertEquals("身份证号码有误", wrong.viewModel.authenticationLiveDataMsg.value)

        val right = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        right.findViewById<EditText>(R.id.authentication_input_name_et).setText("李雷")
        right.findViewById<EditText>(R.id.authentication_input_card_et).setText("11010519491231002X")
        right.findViewById<View>(R.id.authentication_submit_tv).performClick()
        assertEquals(0, await { right.viewModel.authenticationLiveData.value })
    }
}
