package com.dravovel.mobileirdc.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.verificationCode.VerificationCodeActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/** Log-in by phone from the main screen: a wrong code is refused with a word and the screen stays usable; the code the stand-in texts lets the user in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
class PhoneLoginTest {

    @org.junit.Before
    fun providersFirst() = FromUserCentre.providersFirst(app = false)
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

    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    private fun codeField(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) codeField(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aWrongCodeIsRefusedAndTheTextedCodeLogsTheUserIn() {
        val phone = "13900000002"
        // utilcode keeps its preferences object across the tests of one JVM: start signed out
        com.blankj.utilcode.util.SPStaticUtils.clear()
        // Signed out, the main screen opens the login as it starts.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toLogin: Intent = await { shadowOf(main).nextStartedActivity }!!
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        // the terms' box keeps the choice made before; it takes a finger's touch
        login.findViewById<CheckBox>(R.id.tips_check).let { if (!it.isChecked) FromUserCentre.touch(it) }
        login.findViewById<EditText>(R.id.edit_phone).setText(phone)
        tap(login.findViewById<View>(R.id.btn_get_verification_code))
        val toCode: Intent = await { shadowOf(login).nextStartedActivity }!!
        assertEquals(VerificationCodeActivity::class.java.name, toCode.component!!.className)

        val verify: Activity = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup().get()
        val code = backend.sentCode(phone)!!
        val input = codeField(verify.findViewById(R.id.input_code_layout))!!
        val viewModel = (verify as VerificationCodeActivity).viewModel
        ShadowToast.reset()
        input.setText(if (code == "0000") "1111" else "0000")
        // The user is told, and the check's loading closes: the code screen takes the next code.
        assertEquals("验证码不正确", await { ShadowToast.getLatestToast()?.view?.let { textIn(it) } })
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        assertNull(shadowOf(verify).nextStartedActivity)
        assertEquals("", Config.getToken())

        input.setText(code)
        val toMain: Intent = await { shadowOf(verify).nextStartedActivity }!!
        assertEquals("com.dravovel.mobileirdc.ui.activity.main.MainActivity", toMain.component!!.className)
        assertEquals(viewModel.loginLiveData.value!!.data.token, Config.getToken())
        // the user's info holds the number whole: the screens mask it themselves
        assertEquals(phone, AppDatabase.instance.userInfoDao().getUserInfoDataByNull()!!.phone)
        // the login's close shows and takes a touch (once the debounce of the last tap has passed)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        FromUserCentre.touch(login.findViewById(R.id.iv_back))
        assertTrue(login.isFinishing)
    }
}
