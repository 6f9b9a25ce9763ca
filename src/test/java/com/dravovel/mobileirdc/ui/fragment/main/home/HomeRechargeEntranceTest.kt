package com.dravovel.mobileirdc.ui.fragment.main.home

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.login.LoginActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home tab's recharge entrance (a pay entrance of kind 6): the recharge page for a signed-in user, the login first for a guest. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeRechargeEntranceTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        const val PHONE = "13900000015"
    }

    /** utilcode's lifecycle class is loaded on the main thread first, as its provider does on a device (see AppStart). */
    @Before
    fun providersFirst() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        SPStaticUtils.clear()
    }

    private fun <T> await(read: () -> T?): T? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun rechargeFromHome(): String {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = await { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null } }!!
        while (shadowOf(main).nextStartedActivity != null) Unit
        home.jumpToRecharge()
        return shadowOf(main).nextStartedActivity.component!!.className
    }

    @Test
    fun aSignedInUserGoesToTheRechargePage() {
        RuntimeEnvironment.getApplication()
        val api = HttpRequestManger.getInstance()
        runBlocking {
            api.sendSmsCode(PHONE, 1, 2)
            Config.setToken(api.loginByPhoneCode(PHONE, backend.sentCode(PHONE)!!, "official", 2).data.token)
        }
        assertEquals(CloudPayActivity::class.java.name, rechargeFromHome())
    }

    @Test
    fun aGuestIsAskedToLogInFirst() {
        assertEquals(LoginActivity::class.java.name, rechargeFromHome())
    }
}
