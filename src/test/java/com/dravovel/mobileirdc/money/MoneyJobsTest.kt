package com.dravovel.mobileirdc.money

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.RedemptionCodeActivity
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeActivity
import com.dravovel.mobileirdc.ui.activity.web.BuKaYunMallActivity
import com.dravovel.mobileirdc.ui.adapter.CardPackageAdapter
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.opened
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.webViewIn

/**
 * Money jobs as a signed-in user reaches them from the user centre: a VIP purchase from its member
 * privilege card (the order stays unpaid at the stand-in), the card package through the props mall
 * (the first entry of its menu) and a redemption code (the third entry).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class MoneyJobsTest {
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

    /** utilcode's toast shows its text in a view of its own. */
    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aVipOrderOfTheMemberPageThatStaysUnpaidIsToldAFailure() {
        FromUserCentre.signIn(backend, "13900000030")
        val (main, centre) = FromUserCentre.userCentre()
        await { centre.requireView().findViewById<View>(R.id.layout_user_member_privilege).takeIf { it.hasOnClickListeners() } }!!.performClick()
        val page = opened(main, MemberPrivilegeActivity::class.java)
        // The member page's script creates the order, then hands it to the app to follow.
        val order = runBlocking { HttpRequestManger.getInstance().getCloudPay("alipay", 1, "", 0, 0, 0) }.data.orderNumber
        val android = shadowOf(webViewIn(page.window.decorView)!!).getJavascriptInterface("android")
        android.javaClass.getMethod("isPayOrderResult", String::class.java).invoke(android, "{\"order_no\":\"$order\"}")

        // The order is asked after every 200 ms of the main clock, for one second.
        assertEquals(page.getString(R.string.pay_failure), await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            ShadowToast.getLatestToast()?.view?.let { textIn(it) }
        })
    }

    @Test
    fun anUnusedCardIsUsedFromTheCardPackageOfTheMall() {
        FromUserCentre.signIn(backend, "13900000031")
        val cardId = backend.giveCard("13900000031", 1, "VIP 7 days")
        val mall = opened(FromUserCentre.menuEntry(0), BuKaYunMallActivity::class.java)
        mall.findViewById<TextView>(R.id.toolbar_right_text).performClick()
        val cards = opened(mall, CardPackageActivity::class.java)
        val list = cards.binding.recyclerView
        // Its three tabs show, 未使用 in the selected colour, the others in the normal one.
        assertEquals(listOf(0xFF8653FB, 0xFF141414, 0xFF141414).map { it.toInt() }, await {
            listOf("未使用", "已使用", "已过期").map { page -> (FromUserCentre.find(cards.binding.magicIndicator) { it is TextView && it.text == page } as TextView).currentTextColor }
                .takeIf { it[0] != it[1] }
        })

        assertEquals(1, await { list.adapter!!.itemCount.takeIf { it > 0 } })
        // The list fills the page below its tabs, and a card's 使用 takes a finger.
        FromUserCentre.settle(list)
        FromUserCentre.touch((list.findViewHolderForAdapterPosition(0) as CardPackageAdapter.Holder).use)

        assertEquals(1, await {
            runBlocking { HttpRequestManger.getInstance().getUserCardList() }.data.first { it.id == cardId }.cardStatus.takeIf { it == 1 }
        })
        // Its back control closes it.
        FromUserCentre.touch(cards.binding.toolbarBack)
        assertEquals(true, cards.isFinishing)
    }

    @Test
    fun aRedemptionCodeIsRedeemedOnce() {
        FromUserCentre.signIn(backend, "13900000032")
        backend.issueCdKey("GIFT-2027", 60)
        val code = opened(FromUserCentre.menuEntry(2), RedemptionCodeActivity::class.java)
        code.findViewById<EditText>(R.id.edit_redemption_code).setText("GIFT-2027")

        FromUserCentre.touch(code.binding.btnSubmit)

        assertEquals(true, await { code.isFinishing.takeIf { it } })
        assertNotEquals(0, runBlocking { HttpRequestManger.getInstance().exchangeRedemptionCode("GIFT-2027") }.code)
    }
}
