package com.dravovel.mobileirdc.ui.activity

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The real-name check from the settings: a valid ID number passes, one with a wrong check digit is refused. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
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

    /** utilcode's lifecycle class is loaded on the main thread first (see AppStart). */
    @Before
    fun providersFirst() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // This test's App is made now, so App.instance and utilcode's application are not the last test's.
        org.robolectric.RuntimeEnvironment.getApplication()
        SPStaticUtils.clear()
    }

    private fun submit(check: AuthenticationActivity, idCard: String) {
        check.findViewById<EditText>(R.id.authentication_input_name_et).setText("李雷")
        check.findViewById<EditText>(R.id.authentication_input_card_et).setText(idCard)
        FromUserCentre.tap(check.findViewById<View>(R.id.authentication_submit_tv))
    }

    @Test
    fun aValidIdNumberPassesAndAWrongCheckDigitIsRefused() {
        FromUserCentre.signIn(backend, "13900000003")
        App.instance.appViewModel.authenticationType().value = 1
        val settings = FromUserCentre.settings().get()
        // Not yet checked, the settings' real-name row opens the check.
        FromUserCentre.tap(settings.binding.systemSettingsAuthenticationCd)
        val check = FromUserCentre.opened(settings, AuthenticationActivity::class.java)

        submit(check, "110105194912310021")
        assertEquals(1, await { check.viewModel.authenticationLiveData.value })
        assertEquals("身份证号码有误", check.viewModel.authenticationLiveDataMsg.value)

        // The user mends the number and sends it again once the button takes taps again (a second later).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        submit(check, "11010519491231002X")
        assertEquals(0, await { check.viewModel.authenticationLiveData.value?.takeIf { it == 0 } })
    }
}
