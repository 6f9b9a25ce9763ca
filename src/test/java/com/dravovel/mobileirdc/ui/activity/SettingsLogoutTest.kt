package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** Logging out from the settings: the user's data and token are gone and the main screen opens alone. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = BaseApp::class)
class SettingsLogoutTest {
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

    @Test
    fun logoutClearsTheUserAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        // The app's own start (push, Bugly, ads) stays out: App.instance only lends its context.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, app)
        }
        RxHttpManager.init()
        AppDatabase.init(app)
        Config.setToken("")
        runBlocking {
            val api = HttpRequestManger.getInstance()
            val phone = "13900000006"
            api.sendSmsCode(phone, 1, 2)
            Config.setToken(api.loginByPhoneCode(phone, backend.sentCode(phone)!!, "official", 2).data.token)
            AppDatabase.instance.userInfoDao().insert(api.getUserInfoData().data)
        }
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settings.binding.itemLogout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val main = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(3, main.getIntExtra("source", 0))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, main.flags)
        assertEquals("", Config.getToken())
        assertNull(AppDatabase.instance.userInfoDao().getUserInfo())
        assertEquals(2, SPStaticUtils.getInt("is_first_install_app"))
        assertEquals(false, settings.getAppViewModel().loginState.value)
    }
}
