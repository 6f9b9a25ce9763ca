/*
 * Connects the Tencent cloud game screen under Robolectric with no real stream, then checks the
 * on-screen keyboard and the key editor through their private fields. connect reaches the game
 * activity by reusing the intent that HelpCenterActivity1 starts for a result. It then sets a
 * java.lang.reflect.Proxy for IPcTcgSdk into the view model, which records sendKeyboardEvent calls
 * in the caller's list, and sets the connect-success LiveData. The field helper reads private
 * fields by reflection, so renaming a field in the fragment, CustomVKeyManager or the view model
 * breaks these tests at run time rather than at compile time.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Looper
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.KeyActionListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyNameInputListener
import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView
import org.json.JSONArray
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
import java.lang.reflect.Proxy

/**
 * The on-screen keyboard of the connected Tencent cloud game: a key reaches the game, and the
 * key editor renames a key and saves the layout.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TencentVirtualKeyTest {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        // Class.forName initializes the utilcode lifecycle class, running its static setup before
        // any activity exists.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * getDeclaredField sees only fields declared in the given class itself, so a field declared in
     * a superclass needs that class passed as type, as with keyListener and editWorkspace on
     * CustomVKeyManager.
     */
    private fun field(owner: Any, name: String, type: Class<*> = owner.javaClass): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** Opens the Tencent cloud game and connects it; [keys] hears what reaches the game's SDK. */
    @Suppress("UNCHECKED_CAST")
    private fun connect(keys: MutableList<String>): Fragment {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        // The selected game carries id 7 and keyboard id 3, which the game screen reads from this
        // cache entry.
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(id = 7, gameId = 7, keyBoardId = 3))
        // HelpCenterActivity1 is built first; once the SDK is initialized, the server session is
        // set and the looper is idled, it has started the game activity for a result, and that
        // intent is reused below.
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()
        val cloud = app.cloudTencentViewModel
        cloud.initTencentSdk(1)
        cloud.setServerSession("server-session-2")
        shadowOf(Looper.getMainLooper()).idle()
        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the game activity put no fragment into its container.
        val fragment = game.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

        // The game's SDK, which no stream stands behind here, notes the keys it is given.
        val sdk = Proxy.newProxyInstance(IPcTcgSdk::class.java.classLoader, arrayOf(IPcTcgSdk::class.java)) { _, m, args ->
            if (m.name == "sendKeyboardEvent") keys += "${args[0]} ${args[1]}"
            // Each record has the form "<key code> <pressed>". A primitive boolean return gets
            // false, because a null return for a primitive type makes the proxy call throw; every
            // other method gets null.
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as IPcTcgSdk
        (field(cloud, "pcSdkMutableLiveData") as MutableLiveData<IPcTcgSdk>).value = sdk
        (field(cloud, "connectSuccessEvent") as MutableLiveData<Boolean>).value = true
        // The SDK LiveData is set before connectSuccessEvent, and idling delivers both to their
        // observers, so the fragment sees the proxy SDK when it reacts to the connection.
        shadowOf(Looper.getMainLooper()).idle()

        return fragment
    }

    /** A key of the on-screen keyboard (a scan code) reaches the game's SDK as its key code. */
    @Test
    fun anOnScreenKeyReachesTheGameAsItsKeyCode() {
        val keys = ArrayList<String>()
        val fragment = connect(keys)
        val keyboard = field(fragment, "keyboardPanel")!!
        // keyListener is declared on CustomVKeyManager, so that class is passed explicitly rather
        // than the panel's runtime class.
        val keyListener = field(keyboard, "keyListener", CustomVKeyManager::class.java) as KeyActionListener
        keyListener.keyDown(30) // A
        keyListener.keyUp(30)
        // Scan code 30 goes in and key code 65, the code of A, comes out: once with true for the
        // key down and once with false for the key up, in that order.
        assertEquals(listOf("65 true", "65 false"), keys)
    }

    /** A key of the layout is renamed in the key editor and the layout is saved with that name. */
    @Test
    fun aRenamedKeyIsSavedWithTheLayout() {
        val fragment = connect(ArrayList())
        val keyboard = field(fragment, "keyboardPanel") as CustomVKeyManager
        val editor = field(fragment, "keyEditManager") as KeyEditManager
        // Loads exactly one key into the editor, so it becomes the workspace's only child, at
        // index 0.
        keyboard.loadEditKeys(listOf(JVkeyBean().apply { scanCode = 30; keyType = 1; width = 8f; height = 8f; size = 5 }))
        val workspace = field(keyboard, "editWorkspace", CustomVKeyManager::class.java) as ViewGroup
        // The key tab is selected before the key, giving selectKey the tab state that the rename
        // and save steps use.
        editor.selectKeyTab(0)
        editor.selectKey(workspace.getChildAt(0) as CustomKeyView)

        // Confirming the name through the listener sets it on the selected key, as the name input
        // would.
        KeyNameInputListener(editor).onConfirm("jump")
        editor.binding.save.performClick()
        // Idles so the save's posted work finishes before the cache is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The layout is saved to the cache as a JSON array under keyboard_config; the single
        // edited key is its first object, holding both the scan code and the new name.
        val saved = JSONArray(CacheDoubleStaticUtils.getString("keyboard_config")).getJSONObject(0)
        assertEquals(30, saved.getInt("scanCode"))
        assertEquals("jump", saved.getString("keyboardDescription"))
    }
}
