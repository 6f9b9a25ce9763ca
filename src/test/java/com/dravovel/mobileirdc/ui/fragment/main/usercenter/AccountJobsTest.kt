/*
 * Drives account screens through taps and touches on Robolectric activities, against one test
 * backend started for the whole class and pointed at by the app's config. Before each test the
 * providers are reset and any offered update is cleared, so only the update test's main screen is
 * offered one. Screens started for a result are built by hand from the recorded intent, and their
 * result code is handed back to the caller with receiveResult. FromUserCentre's helpers poll the
 * main looper, find views and open the next started activity of a given type.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import android.Manifest
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.touch
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.AboutAppActivity
import com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.ChangeTeenagersPasswordActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity
import com.dravovel.mobileirdc.ui.dialog.AppUpdateNewDialog
import com.liulishuo.filedownloader.services.FileDownloadService
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.opened
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.settings
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The account jobs as the user reaches them from the main screen's user centre: teenager mode and
 * the about page from the settings entry, the nickname from the head photo, and the update
 * offered when the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest {
    /**
     * The backend serves every test of the class; sentCode is read per phone number, and each
     * signing-in test uses its own number.
     */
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
    fun providersFirst() {
        FromUserCentre.providersFirst()
        // The backend outlives each test, so an update set by one test would otherwise still be
        // offered in the next.
        backend.offeredUpdate = null
    }

    @Test
    fun teenagerModeTurnedOnFromTheSettingsShowsOnTheirRowAndTurnsOff() {
        // The controller is kept, not just the activity, so the settings can be paused and stopped
        // while the teenager screen works and then restarted.
        val settingsController = settings()
        val settings = settingsController.get()
        assertEquals("未开启", settings.binding.tvTeenagersState.text.toString())
        tap(settings.binding.systemSettingsTeenagersCd)
        val teenagers = opened(settings, TeenagersActivity::class.java)
        // Stopping the settings now lets the later restart().resume() take it through the
        // lifecycle of a screen the user returns to.
        settingsController.pause().stop()
        // with no password kept yet the first one entered is taken
        switchTeenagerMode(teenagers, "开启青少年模式")
        assertEquals("青少年模式已开启", teenagers.binding.tvTeenagersState.text.toString())

        // Back on the settings, their row tells the mode is on.
        settingsController.restart().resume()
        // Idling runs the work the resume posted to the main looper before the row's text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已开启", settings.binding.tvTeenagersState.text.toString())

        // The same teenager activity switches back off through a new password screen with the
        // default code 2468, the one set when switching on.
        switchTeenagerMode(teenagers, "关闭青少年模式")
        assertEquals("青少年模式未开启", teenagers.binding.tvTeenagersState.text.toString())
    }

    /** Taps the card on the teenager screen that reads [words], and gives the password screen it asks [code]. */
    private fun switchTeenagerMode(teenagers: TeenagersActivity, words: String, code: String = "2468") {
        val card = teenagers.binding.buttonOpenTeenagers
        // The card is a container; find walks it depth-first to its first TextView, whose label
        // must equal words, so a tap in the wrong direction fails here.
        assertEquals(words, (find(card) { it is TextView } as TextView).text.toString())
        tap(card)
        // nextStartedActivityForResult pops the recorded start, so each call sees a newer one; its
        // request code must be the password screen's.
        val request = shadowOf(teenagers).nextStartedActivityForResult
        assertEquals(TeenagersPasswordActivity.REQUEST_CODE, request.requestCode)
        // Built from the recorded intent, the password screen gets the same extras the teenager
        // screen sent.
        val password = Robolectric.buildActivity(TeenagersPasswordActivity::class.java, request.intent).setup().get()
        enterCode(password, code)
        // A finishing password screen means the code was taken; its result code is then handed to
        // the teenager screen, whose state text the callers check.
        assertTrue(password.isFinishing)
        shadowOf(teenagers).receiveResult(request.intent, shadowOf(password).resultCode, null)
    }

    @Test
    fun aChangedTeenagerPasswordIsTold() {
        val settings = settings().get()
        tap(settings.binding.systemSettingsTeenagersCd)
        val teenagers = opened(settings, TeenagersActivity::class.java)
        // The change button is used after the mode is on with the code 2468.
        switchTeenagerMode(teenagers, "开启青少年模式")
        tap(teenagers.binding.buttonChangePassword)
        val request = shadowOf(teenagers).nextStartedActivityForResult
        val change = Robolectric.buildActivity(ChangeTeenagersPasswordActivity::class.java, request.intent).setup().get()
        assertEquals("修改密码", change.binding.toolbarTitle.text.toString())
        assertEquals("请输入原密码", change.binding.tvTitle.text.toString())
        // The verification screen started here is only checked by class; the change screen stays
        // in front for the rest of the test.
        tap(change.binding.buttonForgetPassword)
        assertEquals(TeenagersVerificationCodeActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)

        // The change screen takes the old code 2468 first, then its title asks for confirmation,
        // and the new code 1357 finishes it.
        enterCode(change, "2468")
        assertEquals("请确认密码", change.binding.tvTitle.text.toString())
        enterCode(change, "1357")
        assertTrue(change.isFinishing)
        shadowOf(teenagers).receiveResult(request.intent, shadowOf(change).resultCode, null)
        // The success message is a toast shown once the teenager screen gets the result; its text
        // is the first TextView inside the toast's view.
        assertEquals("密码修改成功", (find(ShadowToast.getLatestToast().view) { it is TextView } as TextView).text.toString())
    }

    /** 忘记密码 on the change screen: a code texted to the user's own phone lets a new password be set, which turns the mode off. */
    @Test
    fun aForgottenPasswordIsSetAnewWithTheCodeTextedToTheUsersPhone() {
        // The verification code goes to this phone, and the backend keeps the code it sent so the
        // test can read it back.
        FromUserCentre.signIn(backend, "13900000023")
        val settings = settings().get()
        tap(settings.binding.systemSettingsTeenagersCd)
        val teenagers = opened(settings, TeenagersActivity::class.java)
        switchTeenagerMode(teenagers, "开启青少年模式")
        tap(teenagers.binding.buttonChangePassword)
        val change = Robolectric.buildActivity(ChangeTeenagersPasswordActivity::class.java,
            shadowOf(teenagers).nextStartedActivityForResult.intent).setup().get()
        tap(change.binding.buttonForgetPassword)
        val left = opened(change, TeenagersVerificationCodeActivity::class.java)
        // Backing out of a first verification screen must finish it; the second tap then opens a
        // fresh one whose controller is kept so it can be destroyed later.
        touch(left.binding.toolbarBack)
        assertTrue(left.isFinishing)
        tap(change.binding.buttonForgetPassword)
        val screen = FromUserCentre.opening(change, TeenagersVerificationCodeActivity::class.java)
        val code = screen.get()
        assertTrue(find(code.binding.toolbar) { it is TextView && it.text.toString() == "忘记密码" }!!.isShown)
        assertEquals("请输入验证码", code.binding.edittextCode.hint.toString())
        touch(code.binding.buttonCheckCode)
        // Checking with an empty field only raises a toast.
        assertEquals("请先输入验证码", toast())

        touch(code.binding.button)
        // Touching the send button asks the backend for a code; await polls until the backend has
        // recorded one for this phone, up to about six seconds.
        val texted = await { backend.sentCode("13900000023") }!!
        // With the default zero tick the looper's clock does not move, so the countdown still
        // shows its first value.
        assertEquals("倒计时59秒", await { code.binding.button.text.toString().takeIf { it == "倒计时59秒" } })
        // A code sure to differ from the texted one: if the backend sent 0000 the test enters
        // 1111, otherwise 0000.
        code.binding.edittextCode.setText(if (texted == "0000") "1111" else "0000")
        touch(code.binding.buttonCheckCode)
        // The wrong code is rejected only after a check with the backend, so the poll waits until
        // the latest toast is no longer the empty-field one.
        assertEquals("验证码校验异常", await { toast().takeIf { it != "请先输入验证码" } })
        code.binding.edittextCode.setText(texted)
        while (shadowOf(code).nextStartedActivity != null) Unit // the screens started on the way
        touch(code.binding.buttonCheckCode)
        // Only the right code starts the password screen; opening() skips any other started
        // screens until it finds one of that type.
        val reset = FromUserCentre.opening(code, TeenagersPasswordActivity::class.java).get()
        screen.pause().stop().destroy()
        enterCode(reset, "1357")
        val again = opened(reset, TeenagersActivity::class.java)
        // Switching off with 1357 shows that the reset replaced the old 2468.
        switchTeenagerMode(again, "关闭青少年模式", "1357")
        assertEquals("青少年模式未开启", again.binding.tvTeenagersState.text.toString())
    }

    /**
     * Text of the most recent toast: the first TextView found inside its view.
     */
    private fun toast() = (find(ShadowToast.getLatestToast().view) { it is TextView } as TextView).text.toString()

    /**
     * Both password screens hold their entry inside input_code_layout; the first EditText under it
     * takes the whole code, and idling lets the text handling run, which can move the screen on or
     * finish it.
     */
    private fun enterCode(screen: android.app.Activity, code: String) {
        (find(screen.findViewById(R.id.input_code_layout)) { it is EditText } as EditText).setText(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAboutEntryOfTheSettingsShowsTheAppVersion() {
        val settings = settings().get()
        // performClick: the settings layout's rows have no height yet
        settings.binding.itemAboutApp.performClick()
        val about = opened(settings, AboutAppActivity::class.java)
        assertEquals("V1.0.12", about.binding.tvAppVersion.text.toString())
        assertTrue(about.binding.toolbarTitle.isShown)
        // touch needs the back arrow shown and at least a finger's size, 48 dp less one pixel, so
        // a shrunken toolbar button fails here.
        touch(about.binding.toolbarBack)
        assertTrue(about.isFinishing)
    }

    @Test
    fun aNicknameChangedFromTheHeadPhotoIsShownBack() {
        FromUserCentre.signIn(backend, "13900000021")
        val (main, centre) = FromUserCentre.userCentre()
        // the message icon at the top is a finger's size and opens the messages
        touch(centre.requireView().findViewById(R.id.iv_top_message))
        // Only checks that the messages screen was started; the next started screen is then the
        // one the avatar touch starts.
        FromUserCentre.opening(main, com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity::class.java)
        touch(centre.requireView().findViewById(R.id.iv_user_avatar))
        val info = opened(main, PersonalInformationActivity::class.java)
        touch(info.findViewById(R.id.item_nickname))
        // Idling lets the nickname dialog come up before its field is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        info.window.decorView.findViewById<EditText>(R.id.edit_nick_name).setText("小明")
        info.window.decorView.findViewById<View>(R.id.btn_change_nickname).performClick()

        // The new name goes through the backend, so the label is polled until it reads the name
        // with its prefix.
        assertTrue(await { info.findViewById<TextView>(R.id.tv_nickname).text.toString().takeIf { it == "昵称：小明" } } != null)
        touch(info.findViewById(R.id.toolbar_back))
        assertTrue(info.isFinishing)
    }

    @Test
    fun aNewerVersionOnOfferIsShownWhenTheMainScreenOpensAndDownloads() {
        // The download URL points back at the backend, which serves offeredPackage from it.
        backend.offeredUpdate = mapOf("version_code" to "13", "version_name" to "2.0.0", "update_content" to "修复已知问题",
            "update_type" to 1, "download_url" to backend.baseUrl + "/app.apk")
        // 64 KiB of bytes counting 0 to 255 over and over, whose size the saved file is compared
        // with at the end.
        backend.offeredPackage = ByteArray(64 * 1024) { it.toByte() }
        val rest = java.util.concurrent.CountDownLatch(1)
        // The backend waits on this latch before sending the rest of the package; counting it down
        // once releases it.
        backend.packageRestHeld = rest
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog is looked up as a view inside the main window's decor, polled until the main
        // screen has shown it.
        val dialog = await { find(main.window.decorView) { it is AppUpdateNewDialog } as AppUpdateNewDialog? }!!
        assertEquals("版本: 2.0.0", dialog.findViewById<TextView>(R.id.tv_app_version).text.toString())
        assertEquals("修复已知问题", dialog.findViewById<TextView>(R.id.tv_update_info).text.toString())

        // The user allows storage when asked, and the phone has room for the package (Robolectric tells no free space unless told).
        // FileDownloader starts its service in the app's process (its filedownloader.properties), which Robolectric does not create itself: the test does, as Android would.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers 1024 blocks, all free and available, for the folder the package is written to.
        ShadowStatFs.registerStats(java.io.File(Config.defaultApkPath).parentFile, 1024, 1024, 1024)
        val progress = dialog.findViewById<TextView>(R.id.tv_update_info_progress)
        tap(dialog.findViewById(R.id.update_now))
        assertEquals("正在下载中...", dialog.findViewById<TextView>(R.id.update_now).text.toString())
        // The downloader's service start is only recorded; the recorded intent is then used to
        // create and start the service by hand.
        val service = await { shadowOf(App.instance).nextStartedService }!!
        // startCommand gets flags 0 and start id 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, service).create().startCommand(0, 1)
        // the download's progress shows while the stand-in holds the package's second half (the downloader tells it at its first bytes)
        assertTrue(await(Duration.ofMillis(50)) { progress.text.toString().takeIf { Regex("正在下载: [1-9][0-9]*%").matches(it) } } != null)
        rest.countDown()
        assertEquals("下载完成", await(Duration.ofMillis(50)) { progress.text.toString().takeIf { it == "下载完成" } })
        assertEquals("点击安装", dialog.findViewById<TextView>(R.id.update_now).text.toString())
        // The saved file must hold all 65536 bytes, so the held part must have arrived after the
        // release.
        assertEquals(backend.offeredPackage.size.toLong(), java.io.File(Config.defaultApkPath).length())
    }

    /** On the user centre: a game the user played (as its stream screen reports it) is listed under often played, and opens its detail. */
    @Test
    fun aGamePlayedIsListedUnderOftenPlayedAndOpensItsDetail() {
        FromUserCentre.signIn(backend, "13900000022")
        // The play is reported directly through the request API with the signed-in user's id, so
        // the user centre has a game to list.
        runBlocking { HttpRequestManger.getInstance().uploadCloudGame(App.instance.appViewModel.getUserInfo().value!!.userId, 102, "") }
        val (main, centre) = FromUserCentre.userCentre()
        val grid = centre.requireView().findViewById<RecyclerView>(R.id.rv_often_play)
        // Polls until position 0 is bound with the often-played layout, as the list fills only
        // after its data arrives.
        val item = await { grid.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.tv_often_play_name) != null } }!!
        assertEquals("Stone Keep", item.findViewById<TextView>(R.id.tv_often_play_name).text.toString())
        item.performClick()
        // The game id travels as an intent extra; 0 is the fallback, so a missing extra fails the
        // check.
        assertEquals(102, opened(main, GameDetailActivity::class.java).intent.getIntExtra(GameDetailActivity.EXTRA_GAME_ID, 0))
    }
}
