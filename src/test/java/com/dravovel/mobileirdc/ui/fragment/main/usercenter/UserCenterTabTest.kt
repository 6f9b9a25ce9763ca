package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.login.LoginActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/** The main screen's last tab is the user centre: its function menu lists the settings entry, which opens the settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class UserCenterTabTest {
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
    fun theSettingsEntryOfTheUserCentreOpensTheSettings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom navigation selects a tab through this value; the main screen turns the pager to it.
        main.viewModel.getMainItemSelectLiveData().value = MainActivity.MAIN_USER_CENTER
        val centre = await { main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().firstOrNull { it.view != null } }!!
        val menu = centre.requireView().findViewById<RecyclerView>(R.id.rv_my_function_menu)
        // The menu is built once the shared pay entrance has been asked for; its fifth entry is the settings.
        val settings = await {
            menu.scrollToPosition(4)
            menu.findViewHolderForAdapterPosition(4)?.itemView
        }!!
        settings.performClick()
        assertEquals(SystemSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestsTapOnTheUserCentreOpensTheLogin() {
        com.blankj.utilcode.util.SPStaticUtils.clear()
        val (main, _) = FromUserCentre.home()
        FromUserCentre.tap(main.binding.layoutUserCenter)
        FromUserCentre.opening(main, LoginActivity::class.java)
    }
}
