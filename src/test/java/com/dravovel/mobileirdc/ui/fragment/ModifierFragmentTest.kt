/*
 * Tests ModifierFragment in Robolectric against a local BackendServer and the database from
 * AppDatabase. setUp builds the App instance the HTTP layer reads, initialises RxHttpManager and
 * the database, and signs in by SMS code. It also caches connect_id as c-1, the key that modifier
 * configs are saved and found under. open adds the fragment with a CheaterGameConfig for game 7
 * and polls until the list's models are set. The tests cover listing from the game config,
 * preferring what the connection already saved, and rebinding rows without changing switch states
 * or the upload flag.
 */
package com.dravovel.mobileirdc.ui.fragment

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.drake.brv.utils.models
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.data.model.bean.CheaterGameConfig
import com.dravovel.mobileirdc.data.model.bean.db.ModifierDataConfig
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

/** The modifier page of the in-stream "have fun" panel: its switches come from the game's config, then from what the connection saved. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class ModifierFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var activity: AppCompatActivity
    /**
     * The JSON holds two modifiers, ids 1 and 2, one of type Button and one of type
     * ButtonWithInput; game id 7 matches the fragment and the saved records.
     */
    private val config = CheaterGameConfig(0, 0, 1, "", 7, """[{"desc":"","hotkey":"F1","id":"1","tooltip":"无限金钱","type":"Button"},
        {"desc":"","hotkey":"F2","id":"2","tooltip":"金钱数","type":"ButtonWithInput","intonly":"1"}]""", 0.0, 0.0, 1)

    @Before
    fun setUp() = runBlocking {
        // Class.forName runs the class's static initialisation before the app and activity are set
        // up.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        server = BackendServer.start()
        server.pointAppConfig()
        val app = RuntimeEnvironment.getApplication()
        // RxHttpManager sends the signed-in user's token; its response filter reads strings through App.instance.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, app)
        }
        RxHttpManager.init()
        AppDatabase.init(app)
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode("13900000003", 1, 2)
        Config.setToken(api.loginByPhoneCode("13900000003", server.sentCode("13900000003")!!, "official", 2).data.token)
        CacheDoubleStaticUtils.put("connect_id", "c-1")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the page and waits for the user's modifier status (none bought: the stand-in does not sell it). */
    private fun open(): ModifierFragment {
        val fragment = ModifierFragment.newInstance("修改器", 7, config)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Polls up to 200 times with 20 ms sleeps and returns the fragment even if the models
        // never arrive, which leaves the assertions to fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.mDatabind.recyclerView.models != null) return fragment
            Thread.sleep(20)
        }
        return fragment
    }

    @Test
    fun theGamesSwitchesAreListedLockedAndKeptForTheConnection() {
        val page = open()
        assertEquals(listOf("1", "2"), page.mDatabind.recyclerView.models!!.map { (it as Modifier).id })
        // groupUnlock is visible because the user has not bought the modifier.
        assertEquals(View.VISIBLE, page.mDatabind.groupUnlock.visibility)
        // While locked, each switch (a finger's height) lies under its block.
        val row = page.mDatabind.recyclerView.getChildAt(0)
        val switch = row.findViewById<View>(com.dravovel.mobileirdc.R.id.switch_compat)
        val block = row.findViewById<View>(com.dravovel.mobileirdc.R.id.view_block)
        // 44 dp is converted to pixels with the display density; each block must match its
        // switch's height.
        assertTrue(block.isShown && block.height == switch.height && switch.height >= 44 * activity.resources.displayMetrics.density)
        // Opening the page saves the game config's modifiers for c-1 in their original order.
        assertEquals(listOf("1", "2"), AppDatabase.getInstance().modifierDao().findConfig("c-1")!!.modifier.map { it.id })
    }

    @Test
    fun whatTheConnectionSavedWinsOverTheGamesConfig() {
        val saved = Modifier("", "F3", "3", "无敌", "Button").apply { switchState = true }
        // This saved record for c-1 holds one switched-on modifier, and it replaces both of the
        // game config's entries.
        AppDatabase.getInstance().modifierDao().insert(ModifierDataConfig("c-1", 7, 0, 0, listOf(saved)))
        val shown = open().mDatabind.recyclerView.models!!.map { it as Modifier }
        assertEquals(listOf("3"), shown.map { it.id })
        assertTrue(shown.single().switchState)
    }

    @Test
    fun redrawingTheListKeepsEachSwitchAndSpendsNoUse() {
        val on = Modifier("", "F3", "3", "无敌", "Button").apply { switchState = true }
        AppDatabase.getInstance().modifierDao().insert(ModifierDataConfig("c-1", 7, 0, 0, listOf(on, Modifier("", "F4", "4", "秒杀", "Button"))))
        val list = open().mDatabind.recyclerView
        val shown = list.models!!.map { it as Modifier }
        // The rows are bound again, each now to the other modifier.
        list.models = shown.reversed()
        shadowOf(Looper.getMainLooper()).idle()
        // shown keeps the original order 3 then 4, so true then false means no state crossed
        // between rows on rebinding.
        assertEquals(listOf(true, false), shown.map { it.switchState })
        // isUpload stays 0, so the rebinding did not record a use.
        assertEquals(0, AppDatabase.getInstance().modifierDao().findConfig("c-1")!!.isUpload)
    }
}
