/*
 * Builds the app's state by hand on a plain Application. It creates an App, attaches the
 * Robolectric application to it by reflection, initializes RxHttp and the database, signs in with
 * an SMS code issued by the BackendServer, and stores a cloud-game connection for game 7. The test
 * then shows HaveFunFullControlDialog and polls the looper until the tab list and a fragment
 * appear. It checks that the only tab is 修改器, that this tab is checked and that its page is a
 * ModifierFragment.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drake.brv.utils.models
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.fragment.ModifierFragment
import kotlinx.coroutines.runBlocking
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

/** The in-stream "have fun" panel: a game with a modifier (and no mods) gets the one "修改器" tab, whose page is the modifier. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class HaveFunFullControlDialogTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() = runBlocking {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        server = BackendServer.start()
        server.pointAppConfig()
        val app = RuntimeEnvironment.getApplication()
        // attachBaseContext is protected on ContextWrapper, so it is invoked by reflection to give
        // the new App the Robolectric application as its base context.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, app)
        }
        // RxHttp is set up before the API calls below and the database before the insert; moving
        // either later breaks the steps that follow it.
        RxHttpManager.init()
        AppDatabase.init(app)
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode("13900000004", 1, 2)
        // sentCode reads the code the backend issued to this number in the sendSmsCode call above,
        // so the two calls must stay in this order; the token is kept in Config for later
        // requests.
        Config.setToken(api.loginByPhoneCode("13900000004", server.sentCode("13900000004")!!, "official", 2).data.token)
        // Stores the current connection as cloud game 7, the game whose panel content the dialog
        // then loads.
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(isCloudGame = true, cloudGameId = 7))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aGameWithAModifierOpensOnTheModifierTab() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // visible() attaches and shows the activity's views before the dialog opens over them.
        val activity = controller.setup().visible().get()
        HaveFunFullControlDialog.show(activity, {}, {})
        var tabs: List<Any?>? = null
        // Up to 250 rounds of idling plus a 20 ms sleep, about five seconds in all, because the
        // tabs fill in after work that does not run on the main looper.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            tabs = activity.findViewById<RecyclerView>(R.id.tab_layout)?.models
            // The loop stops only once both the tab models and a fragment page exist, so the
            // assertions below do not race the loading.
            if (!tabs.isNullOrEmpty() && activity.supportFragmentManager.fragments.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Exactly one tab, holding the tag 修改器, must be offered.
        assertEquals(listOf("修改器"), tabs!!.map { (it as HaveFunFullTag).tag })
        assertTrue((tabs!!.single() as HaveFunFullTag).checked)
        assertTrue(activity.supportFragmentManager.fragments.single() is ModifierFragment)
    }
}
