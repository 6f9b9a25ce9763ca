/*
 * Tests the related mods offered on DiscoverChildActivity. setUp starts the BackendServer, gives
 * App.instance the application as its base context, and initialises RxHttpManager. The test starts
 * the activity with a PlayContentRecommendData serialised as JSON under EXTRA_DATA. It waits up to
 * 10 s for the page's own archive mod load, then replaces that list with seven mods. The checks
 * cover the order, the cap of four, the buy button text, the row contents and the back button
 * size.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import backend.BackendServer
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.models
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The discover detail page: what it offers next to the archive or mod it shows. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = BaseApp::class)
class DiscoverChildActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, RuntimeEnvironment.getApplication())
        }
        RxHttpManager.init()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a mod from an id, a want count and a bought flag, where 1 means bought; the other
     * fields are fixed.
     */
    private fun mod(id: Int, want: Int, bought: Int) =
        ArchiveModBean(id, "mod $id", 2, "game", want, "", 7, "1", bought, 0, "2024-01-0$id", null)

    @Test
    fun theOthersNotBoughtAreOfferedMostWantedFirstAndFourAtMost() {
        val shown = PlayContentRecommendData(1, "https://static.example/a.png", "", "", 1, 2, 3, "", 7, "", "", 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), DiscoverChildActivity::class.java)
            .putExtra(DiscoverChildActivity.EXTRA_DATA, GsonUtils.toJson(shown))
        val activity = Robolectric.buildActivity(DiscoverChildActivity::class.java, intent).setup().get()
        // The cast lets the test post its own list into the view model's LiveData.
        val mods = activity.viewModel.getArchiveMods() as MutableLiveData<List<ArchiveModBean>>
        // the page's own load (from the stand-in) lands first
        val end = System.currentTimeMillis() + 10_000
        // Waiting until the page's own result lands keeps it from later overwriting the list the
        // test posts.
        while (mods.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Mods 1 and 4 are bought and dropped. The rest sort by want count: 3 (40), 5 (30), 6
        // (20), 7 (10), 2 (5). The first four, 3, 5, 6 and 7, are offered.
        mods.value = listOf(mod(1, 50, 1), mod(2, 5, 0), mod(3, 40, 0), mod(4, 9, 1), mod(5, 30, 0), mod(6, 20, 0), mod(7, 10, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(3, 5, 6, 7), activity.mDatabind.recyclerView.models!!.map { (it as ArchiveModBean).id })
        assertEquals("使用", activity.mDatabind.btnBuy.text.toString())
        // each one offered shows its name and a 购买 a finger can touch; the screen's back shows above them
        val row = activity.mDatabind.recyclerView.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0) }
        // The name is the first child of the view that contains layout_desc.
        assertEquals("mod 3", (row.findViewById<android.view.ViewGroup>(R.id.layout_desc).parent as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        assertEquals("购买", (row.findViewById<android.view.ViewGroup>(R.id.layout_buy).getChildAt(0) as TextView).text.toString())
        assertTrue(activity.mDatabind.backButton.isShown && activity.mDatabind.backButton.height >= 44 * activity.resources.displayMetrics.density)
    }
}
