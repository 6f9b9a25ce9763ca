/*
 * Checks that the cloud PC banner opens its product's quick-pay page and that a paid result comes
 * back as purchase event 10. One BackendServer serves the whole class, and
 * FromUserCentre.providersFirst runs before each test. The test builds MainActivity, caches a
 * ProductData, clears the queue of started activities and clicks a banner. It then inspects the
 * intent that the click starts and feeds PAY_SUCCESS back to MainActivity.
 */
package com.dravovel.mobileirdc.money

import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.web.NewUserProductActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The cloud PC banner's product: its quick-pay page opens, and the page's paid result (10) is what the cloud PC tab hears to drop the banner. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BannerProductPurchaseTest {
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
    fun aPaidQuickPayPageIsThePurchaseEvent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner's link_url below uses the same key, and the id 7 stored here is what the
        // started page's extra must carry.
        CacheDoubleStaticUtils.put("product_data", ProductData(id = 7, product_price = 9.9))
        // nextStartedActivity removes each intent as it returns it. Draining the queue here means
        // the intent read after the click is the one the banner started.
        while (shadowOf(main).nextStartedActivity != null) Unit

        main.clickBanner(BannerData(link_url = "product_data"))

        val page = shadowOf(main).nextStartedActivity
        assertEquals(NewUserProductActivity::class.java.name, page.component!!.className)
        assertEquals(7, page.getParcelableExtra<ProductData>(NewUserProductActivity.EXTRA_PRODUCT_DATA)!!.id)
        // Delivers PAY_SUCCESS for that intent to MainActivity as if the page had finished with
        // it.
        shadowOf(main).receiveResult(page, NewUserProductActivity.PAY_SUCCESS, null)
        assertEquals(10, main.viewModel.purchaseEvent.value)
    }
}
