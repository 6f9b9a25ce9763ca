package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J13: the hide-keyboard switch of the in-game settings, opened from the float menu, hides and brings back the stream's keys. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InGameSettingsToStreamTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        SPStaticUtils.clear()
    }

    @After
    fun tearDown() = backend.stop()

    /** The stream's keyboard layer (internal to the app module). */
    private fun keys(stream: MobileirdcTencentFragment): View =
        MobileirdcTencentFragment::class.java.getDeclaredField("flJklayout").apply { isAccessible = true }.get(stream) as View

    @Test
    fun hideKeyboardSwitchReachesTheStream() {
        (RuntimeEnvironment.getApplication() as App).cloudTencentViewModel.initTencentSdk(1)
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(tencentGameId = "game-test"))
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(cloudGameId = 7))
        SPStaticUtils.put("equipment_Operation_Mode", 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), MobileirdcTencentActivity::class.java).putExtra("session", "{}")
        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val stream = game.supportFragmentManager.findFragmentById(R.id.fragment_container) as MobileirdcTencentFragment

        stream.openOperationSettings()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") as OperationSettingsDialog
        val page = dialog.childFragmentManager.findFragmentById(R.id.right_content) as OperationSettingsForCloudGameFragment

        page.binding.hideKeyboardSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, keys(stream).visibility)

        page.binding.hideKeyboardSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, keys(stream).visibility)
    }
}
