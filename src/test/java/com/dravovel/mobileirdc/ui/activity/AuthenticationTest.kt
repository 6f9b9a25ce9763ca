package com.dravovel.mobileirdc.ui.activity

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The real-name check from the settings: one with a wrong check digit is refused, a valid ID number passes and the settings tell it. */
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

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    private fun submit(check: AuthenticationActivity, idCard: String) {
        check.findViewById<EditText>(R.id.authentication_input_name_et).setText("李雷")
        check.findViewById<EditText>(R.id.authentication_input_card_et).setText(idCard)
        FromUserCentre.tap(check.findViewById<View>(R.id.authentication_submit_tv))
    }

    @Test
    fun aValidIdNumberPassesAndShowsInTheSettingsAndAWrongCheckDigitIsRefused() {
        FromUserCentre.signIn(backend, "13900000003")
        val settings = FromUserCentre.settings().get()
        assertEquals("未认证", settings.binding.systemSettingsAuthenticationTv.text.toString())
        // Not yet checked, the settings' real-name row opens the check.
        FromUserCentre.tap(settings.binding.systemSettingsAuthenticationCd)
        val check = FromUserCentre.opened(settings, AuthenticationActivity::class.java)
        // its toolbar shows the title and a back a finger can hit
        assertTrue(check.binding.toolbarTitle.isShown)
        assertTrue(check.binding.toolbarBack.run { isShown && height >= 48 * resources.displayMetrics.density - 1 })

        submit(check, "110105194912310021")
        assertEquals(1, await { check.viewModel.authenticationLiveData.value })
        assertEquals("身份证号码有误", check.viewModel.authenticationLiveDataMsg.value)

        // The user mends the number and sends it again once the button takes taps again (a second later).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        submit(check, "11010519491231002X")
        assertEquals(0, await { check.viewModel.authenticationLiveData.value?.takeIf { it == 0 } })

        // Closing the result shows the checked name and number, and the settings' row tells the check passed.
        tap(await { FromUserCentre.find(check.window.decorView) { it is AuthenticationResultDialog } }!!.findViewById(R.id.dialog_authentication_result_cd))
        val info = FromUserCentre.opened(check, AuthenticationInfoActivity::class.java)
        assertEquals("实名认证", info.binding.toolbarTitle.text.toString())
        assertEquals("姓名", info.binding.authenticationInfoNameDesTv.text.toString())
        assertEquals("李雷", info.binding.authenticationInfoNameTv.text.toString())
        assertEquals("已认证", await { settings.binding.systemSettingsAuthenticationTv.text.toString().takeIf { it == "已认证" } })
        tap(info.binding.toolbarBack)
        assertTrue(info.isFinishing)
    }

    @Test
    fun aFaceIdRequestTheServerRefusesTellsTheFailure() {
        // the stored user's sign-in has lapsed (no token), so the server answers the face id request with a nonzero code and no data
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        val check = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        var failure: String? = null
        EventBusManager.observe<String>(check, "get_face_id_false") { failure = it }
        check.viewModel.getFaceId("李雷", "11010519491231002X")
        assertEquals("", await { failure })
    }
}
