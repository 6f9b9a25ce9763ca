package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cancelling the account from the settings: the request is sent once, then the settings show it as pending. */
@RunWith(RobolectricTestRunner::class)
class CancelAccountTest {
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

    private fun openedFromSettings(): Intent {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settings.binding.cancelAccount.performClick()
        return await { shadowOf(settings).nextStartedActivity }!!
    }

    @Test
    fun theRequestIsSentOnceAndThenShownAsPending() {
        runBlocking {
            val api = HttpRequestManger.getInstance()
            val phone = "13900000004"
            api.sendSmsCode(phone, 1, 2)
            Config.setToken(api.loginByPhoneCode(phone, backend.sentCode(phone)!!, "official", 2).data.token)
            AppDatabase.instance.userInfoDao().insert(api.getUserInfoData().data)
        }
        val toSubmit = openedFromSettings()
        assertEquals(CancelAccountSubmitActivity::class.java.name, toSubmit.component!!.className)

        val submit = Robolectric.buildActivity(CancelAccountSubmitActivity::class.java, toSubmit).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        submit.binding.confirmCancelTextView.performClick()
        assertEquals(CancelAccountSubmittedActivity::class.java.name, await { shadowOf(submit).nextStartedActivity }!!.component!!.className)

        assertEquals(CancelAccountSubmittedActivity::class.java.name, openedFromSettings().component!!.className)
    }
}
