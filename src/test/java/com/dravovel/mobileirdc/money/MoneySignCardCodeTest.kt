package com.dravovel.mobileirdc.money

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The daily sign-in as a signed-in user meets it. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = BaseApp::class)
class MoneySignCardCodeTest {
    private lateinit var server: BackendServer
    private lateinit var appViewModel: AppViewModel

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        val app = RuntimeEnvironment.getApplication() as BaseApp
        // RxHttpManager's response filter reads the app's strings through App.instance, which App.onCreate sets.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, app)
        }
        RxHttpManager.init()
        AppDatabase.init(app)
        appViewModel = app.getAppViewModelProvider().get(AppViewModel::class.java)
        Config.setToken("")
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode(PHONE, 1, 2)
        Config.setToken(api.loginByPhoneCode(PHONE, server.sentCode(PHONE)!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = server.stop()

    private companion object {
        const val PHONE = "13900000009"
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
    fun aSignInAskedForBeforeLoginGoesThroughAndShowsItsRewards() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var signTime = false
        appViewModel.getSignAfterLogin().value = true

        NotSignedTodayDialog(false, object : NotSignedTodayDialog.OnConfirmListener() {
            override fun signTime() { signTime = true }
            override fun signClose() {}
        }).show(activity.supportFragmentManager, "NotSignedTodayDialog")

        assertEquals(1, await { runBlocking { HttpRequestManger.getInstance().getSignCount() }.data.total.takeIf { it > 0 } })
        assertEquals(true, await { if (activity.supportFragmentManager.findFragmentByTag("NotSignedTodayDialog") == null) true else null })
        assertTrue(signTime)
        assertNotEquals(0, runBlocking { HttpRequestManger.getInstance().signIn() }.code)
    }
}
