package com.dravovel.mobileirdc.money

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.WelfareActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The welfare centre as a signed-in user reaches it: on a day not yet signed, the main screen's dialog queue offers it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WelfareFromMainTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        const val PHONE = "13900000016"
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

    @Test
    fun anUnsignedDayOffersTheWelfareCentreOnce() {
        RuntimeEnvironment.getApplication()
        val api = HttpRequestManger.getInstance()
        runBlocking {
            api.sendSmsCode(PHONE, 1, 2)
            Config.setToken(api.loginByPhoneCode(PHONE, backend.sentCode(PHONE)!!, "official", 2).data.token)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = await {
            main.supportFragmentManager.findFragmentByTag("SignWelfareTriggerDialog") as? SignWelfareTriggerDialog
        }!!

        dialog.requireView().findViewById<View>(R.id.sign).performClick()

        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(WelfareActivity::class.java.name in started)
        assertEquals(false, SPStaticUtils.getBoolean("isShowWelfareDialog", true))
    }
}
