package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import org.junit.AfterClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Logging out from the settings: the user's data and token are gone and the main screen opens alone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@RoboConfig(qualifiers = "w411dp-h891dp")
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

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun theSettingsShowTheirTitleAndGoBackByATouch() {
        val settings = FromUserCentre.settings().get()
        assertEquals("设置", settings.binding.toolbarTitle.text.toString())
        FromUserCentre.tap(settings.binding.toolbarBack)
        assertTrue(settings.isFinishing)
    }

    /** 账号管理 from the settings: the bound number shows masked, 更换手机号 opens the check of the current number, whose 重新获取 texts a code;
     *  its four digits open the new number's screen, where an 11-digit number is texted a code and the code's screen opens. */
    @Test
    fun theAccountManageShowsTheMaskedNumberAndOpensTheChangeOfPhone() {
        FromUserCentre.signIn(backend, "13900000007")
        val settings = FromUserCentre.settings().get()
        FromUserCentre.tap(settings.binding.itemAccountManage)
        val manage = FromUserCentre.opened(settings, AccountManageActivity::class.java)
        assertEquals("139****0007", manage.binding.tvAccountBindPhone.text.toString())
        FromUserCentre.touch(manage.binding.btnReplacePhone)
        val change = FromUserCentre.opened(manage, AccountChangePhoneActivity::class.java)
        assertTrue(change.binding.toolbarTitle.isShown)
        // Once the wait is over, 重新获取 texts the number a new code and the wait starts again.
        assertNull(backend.sentCode("13900000007")) // the sign-in's code was used up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        FromUserCentre.touch(change.binding.btnRetryGetCodeAccount)
        assertTrue(await { backend.sentCode("13900000007") } != null)
        // the wait starts again (its first tick reads 59 once a millisecond of the clock has passed)
        assertTrue(Regex("(60|59)秒后重新获取").matches(change.binding.btnRetryGetCodeAccount.text))
        // A wrong code is checked by the server and refused: the user is told and stays on the check.
        val code = FromUserCentre.find(change.binding.accountInputCodeLayout) { it is EditText } as EditText
        ShadowToast.reset()
        code.setText(if (backend.sentCode("13900000007") == "0000") "1111" else "0000")
        assertEquals("验证码校验失败", await { ShadowToast.getLatestToast()?.view?.let { (FromUserCentre.find(it) { v -> v is TextView } as TextView?)?.text?.toString() } })
        assertNull(shadowOf(change).nextStartedActivity)
        // The four digits open the new number's screen: its title, hint, 获取验证码 and a back that closes it.
        code.setText(backend.sentCode("13900000007"))
        val shown = FromUserCentre.opened(change, AccountChangeNewPhoneActivity::class.java)
        assertEquals("更换手机号", shown.binding.toolbarTitle.text.toString())
        assertTrue(shown.binding.tvChangeNewPhone.isShown && shown.binding.tvChangeNewPhoneText.text.isNotEmpty())
        assertEquals("请输入新手机号", shown.binding.editNewPhone.hint.toString())
        assertEquals("获取验证码", shown.binding.btnAccountGetVerificationCode.text.toString())
        FromUserCentre.touch(shown.binding.toolbarBack)
        assertTrue(shown.isFinishing)
        // An 11-digit number is texted a code and the code's screen opens for it.
        val newPhone = Robolectric.buildActivity(AccountChangeNewPhoneActivity::class.java, shown.intent).setup().get()
        newPhone.binding.editNewPhone.setText("13900000017")
        FromUserCentre.touch(newPhone.binding.btnAccountGetVerificationCode)
        assertTrue(await { backend.sentCode("13900000017") } != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the tap's debounce passes (utilcode's is global)
        val next = FromUserCentre.opened(newPhone, AccountChangePhoneActivity::class.java)
        assertEquals("验证码已发送到139****0017", next.binding.tvChangePhoneCodeMessage.text.toString())
        assertTrue(newPhone.isFinishing)
        // The check of the current number goes back by its own back too.
        val again = Robolectric.buildActivity(AccountChangePhoneActivity::class.java, change.intent).setup().get()
        FromUserCentre.touch(again.binding.toolbarBack)
        assertTrue(again.isFinishing)
    }

    @Test
    fun logoutClearsTheUserAndOpensTheMainScreen() {
        FromUserCentre.signIn(backend, "13900000006")
        val settings = FromUserCentre.settings().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        FromUserCentre.tap(settings.binding.itemLogout)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val main = await { shadowOf(settings).nextStartedActivity }!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(3, main.getIntExtra("source", 0))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, main.flags)
        assertEquals("", Config.getToken())
        assertNull(AppDatabase.instance.userInfoDao().getUserInfo())
        assertEquals(2, SPStaticUtils.getInt("is_first_install_app"))
        assertEquals(false, settings.getAppViewModel().loginState.value)
    }
}
