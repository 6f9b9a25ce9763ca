/*
 * Drives the main screen's game mall item into its web store page under Robolectric, against a
 * backend the class starts once, and exercises the page's "android" JavaScript object by calling
 * its methods directly. Every test signs a phone number in through FromUserCentre, builds
 * MainActivity, taps the mall item and takes the BannerWebViewActivity it opens. bridge() then
 * calls share, withdrawal, toCloudPay or isPayOrderResult by reflection. Results are read by
 * waiting with await on blocks that end in takeIf or a safe call, so a value that is missing or
 * not yet right comes back as null. Toasts are read through textIn.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity
import com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog
import com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalSecurityVerificationDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.opened
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.webViewIn

/**
 * The game mall, from the mall item of the main screen's bar: a signed-in user gets the store's page. The page acts
 * through its "android" bridge: it shares itself, opens the wallet and the recharge page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameMallFromMainTest {
    /**
     * One backend serves the whole class, started before the first test and stopped after the
     * last. The tests therefore sign in different phone numbers, so the balances and codes one
     * test sets up belong to a user no other test uses.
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
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun theMallItemOpensTheGameStore() {
        // Signing in comes before MainActivity is built, so the screen starts with the user
        // already signed in.
        FromUserCentre.signIn(backend, "13900000033")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.binding.layoutGameMall.performClick()

        val store = opened(main, BannerWebViewActivity::class.java)
        // lastLoadedUrl is the URL last given to the WebView's loadUrl. webViewIn gives null until
        // the page's WebView is in the window, so the wait lasts until the store's address has
        // been loaded.
        assertEquals("https://h5.gamestore.example/gameStore/index.html#/",
            await { webViewIn(store.window.decorView)?.let { shadowOf(it).lastLoadedUrl } })
    }

    /** utilcode's toast shows its text in a view of its own. */
    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** The store page of a signed-in user, as the mall item opens it. */
    private fun store(phone: String): BannerWebViewActivity {
        // Follows the same path as the mall test: sign in, build the main screen, tap the mall
        // item, and return the store page it starts, ready for bridge calls.
        FromUserCentre.signIn(backend, phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.layoutGameMall.performClick()
        return opened(main, BannerWebViewActivity::class.java)
    }

    /** Calls [method] of the page's bridge as the page's script does. */
    private fun bridge(page: android.app.Activity, method: String, vararg args: String) {
        // The shadow hands back the object registered under "android" with addJavascriptInterface,
        // so the test can call it without running any script.
        val android = shadowOf(webViewIn(page.window.decorView)!!).getJavascriptInterface("android")
        // Methods are matched by name and by one String parameter per argument: bridge(store,
        // "share", json) finds share(String), and bridge(store, "withdrawal") finds withdrawal().
        // A wrong name or count makes getMethod throw and fails the test.
        android.javaClass.getMethod(method, *args.map { String::class.java }.toTypedArray()).invoke(android, *args)
    }

    @Test
    fun theStoresShareGoesToTheChosenAppThroughUMeng() {
        val store = store("13900000071")
        bridge(store, "share", """{"title":"Mall","desc":"Games","img":"https://img.example/m.png","url":"https://h5.gamestore.example/s"}""")
        val weChat = await { store.window.decorView.findViewById<View>(R.id.image_wei_xin_friend) }!!

        FromUserCentre.touch(weChat)
        // With no package of the messaging app installed, the first tap ends in the
        // please_install_weixin toast instead of a share.
        assertEquals(store.getString(R.string.please_install_weixin), await { ShadowToast.getLatestToast()?.view?.let { textIn(it) } })
        // Clearing the recorded toasts keeps the next wait from finding this toast again before
        // the second tap has shown its own.
        ShadowToast.reset()
        // Registering com.tencent.mm in the shadow package manager makes the app find it
        // installed, so the next tap gets past the install prompt.
        shadowOf(store.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        weChat.performClick()

        // The stand-in reaches no WeChat SDK: the share fails and the sheet closes.
        assertEquals("分享失败", await { ShadowToast.getLatestToast()?.view?.let { textIn(it) } })
        // takeIf turns false into null, so the wait goes on while the sheet's icon is still in the
        // window and ends with true once it has gone.
        assertEquals(true, await { (store.window.decorView.findViewById<View>(R.id.image_wei_xin_friend) == null).takeIf { it } })
    }

    @Test
    fun theStoresWithdrawalShowsTheWalletsBalance() {
        val store = store("13900000072")
        backend.giveWalletBalance("13900000072", 12.5)
        bridge(store, "withdrawal")

        val wallet = opened(store, MyWalletActivity::class.java)
        // A balance of 12.5 is shown with two decimals as 12.50; takeIf waits out the field's
        // empty text until it is filled.
        assertEquals("12.50", await { wallet.findViewById<TextView>(R.id.current_revenue).text.toString().takeIf { it.isNotEmpty() } })
        // The wallet's title, found by its text anywhere in the decor view, has to be on screen
        // and not merely present.
        assertTrue(FromUserCentre.find(wallet.window.decorView) { it is TextView && it.text == wallet.getString(R.string.my_wallet) }!!.isShown)

        // 立即提现 opens the withdrawal dialog; its own 立即提现 asks for WeChat first.
        FromUserCentre.touch(wallet.findViewById(R.id.withdrawal))
        val dialog = await { wallet.supportFragmentManager.findFragmentByTag("withdrawalDialog") as? WithdrawalDialog }!!
        FromUserCentre.touch(dialog.binding.immediateWithdrawal)
        // No user has been set on the wallet yet, so the dialog's button stops at the
        // authorise-first toast.
        assertEquals(wallet.getString(R.string.withdrawal_authorize_first), await { ShadowToast.getLatestToast()?.view?.let { textIn(it) } })
    }

    @Test
    fun aWithdrawalsVerificationOpenWhenTheWalletIsRecreatedStillWithdraws() {
        val store = store("13900000074")
        backend.giveWalletBalance("13900000074", 12.5)
        bridge(store, "withdrawal")
        // Unlike opened, opening returns a handle rather than the activity: get() gives the
        // current wallet, and recreate() returns a handle whose get() gives the rebuilt one.
        val page = FromUserCentre.opening(store, MyWalletActivity::class.java)
        await { page.get().findViewById<TextView>(R.id.current_revenue).text.toString().takeIf { it.isNotEmpty() } }
        FromUserCentre.touch(page.get().findViewById(R.id.withdrawal))
        val dialog = await { page.get().supportFragmentManager.findFragmentByTag("withdrawalDialog") as? WithdrawalDialog }!!
        // The WeChat user that WeChat's authorisation brings back.
        ViewModelProvider(page.get())[MyWalletViewModel::class.java].userInfo.value = wechat.WeChatUserInfo("wx-74", "Wei")
        FromUserCentre.touch(dialog.binding.immediateWithdrawal)
        await { page.get().supportFragmentManager.findFragmentByTag("WithdrawalSecurityVerificationDialog") }!!

        // The screen is turned: the verification is back and withdraws the balance.
        val verify = await { page.recreate().get().supportFragmentManager.findFragmentByTag("WithdrawalSecurityVerificationDialog") as? WithdrawalSecurityVerificationDialog }!!
        FromUserCentre.touch(verify.binding.codeAcquisition)
        // sentCode yields the code the backend recorded for this number once codeAcquisition's
        // request has reached it; until then the wait goes on.
        verify.binding.verificationCodeInput.setText(await { backend.sentCode("13900000074") })
        FromUserCentre.touch(verify.binding.confirmButton)
        // The balance is read straight from the backend with the stored token. takeIf keeps
        // polling while it is still 12.5 and ends the wait at 0.0, once the confirmed withdrawal
        // has taken it all.
        assertEquals(0.0, await { runBlocking { HttpRequestManger.getInstance().getUserRedPackage(com.dravovel.mobileirdc.data.common.Config.getToken()) }.data.balance.takeIf { it == 0.0 } })
    }

    @Test
    fun aRechargeFromTheStoreThatStaysUnpaidIsToldAFailure() {
        val store = store("13900000073")
        bridge(store, "toCloudPay")
        val pay = opened(store, CloudPayActivity::class.java)
        // The recharge page's script creates the order, then hands it to the app to follow.
        val order = runBlocking { HttpRequestManger.getInstance().getCloudPay("alipay", 1, "", 0, 0, 0) }.data.orderNumber
        bridge(pay, "isPayOrderResult", """{"order_no":"$order"}""")

        assertEquals(pay.getString(R.string.pay_failure), await {
            // Each poll moves Robolectric's paused main looper 200 ms forward, so main-thread work
            // the app posted with a delay gets to run; an order never paid ends in the pay_failure
            // toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            ShadowToast.getLatestToast()?.view?.let { textIn(it) }
        })
    }
}
