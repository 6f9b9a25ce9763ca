package com.dravovel.mobileirdc.money

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity
import com.dravovel.mobileirdc.ui.adapter.CardPackageAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.dialog.PayCloudDialog
import com.dravovel.mobileirdc.ui.dialog.PayStatusCode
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

/**
 * The daily sign-in, the card package and a redemption code as a signed-in user meets them. Pending: their
 * bindings came into the build on this branch, and DataBinderMapperImpl gets their cases when the mapper is
 * made again from the bindings in the build.
 */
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

    @Test
    fun anUnusedCardIsUsedFromTheCardPackage() {
        val cardId = server.giveCard(PHONE, 1, "VIP 7 days")
        val activity = Robolectric.buildActivity(CardPackageActivity::class.java).setup().get()
        val list = activity.binding.recyclerView

        assertEquals(1, await { list.adapter!!.itemCount.takeIf { it > 0 } })
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        (list.findViewHolderForAdapterPosition(0) as CardPackageAdapter.Holder).use.performClick()

        assertEquals(1, await {
            runBlocking { HttpRequestManger.getInstance().getUserCardList() }.data.first { it.id == cardId }.cardStatus.takeIf { it == 1 }
        })
    }

    @Test
    fun aRedemptionCodeIsRedeemedOnce() {
        server.issueCdKey("GIFT-2026", 60)
        val controller = Robolectric.buildActivity(RedemptionCodeActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.edit_redemption_code).setText("GIFT-2026")

        activity.binding.btnSubmit.performClick()

        assertEquals(true, await { activity.isFinishing.takeIf { it } })
        assertNotEquals(0, runBlocking { HttpRequestManger.getInstance().exchangeRedemptionCode("GIFT-2026") }.code)
    }
}
