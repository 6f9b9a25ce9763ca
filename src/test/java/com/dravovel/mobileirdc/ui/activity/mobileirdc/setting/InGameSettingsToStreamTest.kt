/*
 * Builds a Tencent stream screen under Robolectric, opens its operation settings dialog from the
 * stream fragment, and checks that clicks on the dialog's right-hand page change the stream.
 * openSettings prepares the SDK, the cached selected game and a stored connect config, then builds
 * the screen and returns the dialog found by its tag. The main looper is idled after each step
 * because fragment transactions and dialog shows post their work to it. Preferences are cleared
 * before each test so a mode stored by one test does not reach the next.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.tencent.tcgsdk.api.CursorType
import com.tencent.tcgsdk.api.PCGameView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Choices in the in-game settings, opened from the float menu as the game screen does, reach the Tencent stream. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InGameSettingsToStreamTest {
    private lateinit var backend: BackendServer
    /**
     * Set only by openSettings; keys() and the gameView read need it to have run first, or the
     * lateinit access throws.
     */
    private lateinit var game: MobileirdcTencentActivity
    private lateinit var stream: MobileirdcTencentFragment

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        // Loads the named class so its static initialisation runs before any screen is built.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // Clears stored preferences; the tests below then seed only the keys they need before the
        // screen opens.
        SPStaticUtils.clear()
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The game [tencentGameId] streams and its settings are opened; an empty id opens the cloud-PC page. */
    private fun openSettings(tencentGameId: String): OperationSettingsDialog {
        (RuntimeEnvironment.getApplication() as App).cloudTencentViewModel.initTencentSdk(1)
        // The cached game's tencentGameId picks the page: the tests cast "game-test" to the cloud
        // game page and an empty id to OperationSettingsFragment.
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(tencentGameId = tencentGameId))
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(cloudGameId = 7))
        // The screen is started with a minimal "{}" session extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MobileirdcTencentActivity::class.java).putExtra("session", "{}")
        game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, intent).setup().get()
        idle()
        // The cast fails if any other fragment sits in fragment_container.
        stream = game.supportFragmentManager.findFragmentById(R.id.fragment_container) as MobileirdcTencentFragment
        stream.openOperationSettings()
        idle()
        // A missing dialog gives null here, and the cast to a non-null type throws.
        return game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") as OperationSettingsDialog
    }

    /** The stream's keyboard layer (internal to the app module). */
    private fun keys(): View =
        MobileirdcTencentFragment::class.java.getDeclaredField("flJklayout").apply { isAccessible = true }.get(stream) as View

    @Test
    fun hideKeyboardSwitchReachesTheStream() {
        // Seeded before openSettings so the page reads this operation mode when it first binds.
        SPStaticUtils.put("equipment_Operation_Mode", 0)
        val dialog = openSettings("game-test")
        val page = dialog.childFragmentManager.findFragmentById(R.id.right_content) as OperationSettingsForCloudGameFragment

        // The switch toggles: the first click hides the keyboard layer (GONE), the second shows it
        // again (VISIBLE).
        page.binding.hideKeyboardSwitch.performClick()
        idle()
        assertEquals(View.GONE, keys().visibility)

        page.binding.hideKeyboardSwitch.performClick()
        idle()
        assertEquals(View.VISIBLE, keys().visibility)
    }

    /** The cloud game page's row named 鼠标模式 puts the stream into mouse mode (a relative cursor). */
    @Test
    fun theRowNamedMouseModeSwitchesTheStreamToTheMouse() {
        // Seeded as 2 before the screen opens, so the stream starts from that stored mouse mode.
        SPStaticUtils.put("mouse_mode_switch", 2)
        val dialog = openSettings("game-test")
        val page = dialog.childFragmentManager.findFragmentById(R.id.right_content) as OperationSettingsForCloudGameFragment
        val list: RecyclerView = page.binding.equipmentOperationModeList
        // The list has no size until measured and laid out; without these calls no view holders
        // are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 200)
        // If no row has this name, indexOfFirst gives -1, no holder is found and the !! below
        // throws.
        val row = page.viewModel.equipmentOperationModes.indexOfFirst { it.name == "鼠标模式" }

        // the rows' binding leaves their names blank (the screens' part): the row is found by its name in the list and clicked
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()

        // gameView is private to the fragment, so it is read by reflection.
        val gameView = MobileirdcTencentFragment::class.java.getDeclaredField("gameView").apply { isAccessible = true }.get(stream) as PCGameView<*>
        assertEquals(CursorType.RELATIVE_TOUCH, gameView.currentCursorType)
    }

    @Test
    fun cloudPcMouseModeClosesTheSettings() {
        val dialog = openSettings("")
        val page = dialog.childFragmentManager.findFragmentById(R.id.right_content) as OperationSettingsFragment
        val list: RecyclerView = page.binding.equipmentOperationModeList
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 200)

        // Position 0 is the first row of the cloud-PC page; clicking it must store mode 2 and
        // close the dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        // The default of 1 means an unwritten key would fail this check.
        assertEquals(2, SPStaticUtils.getInt("mouse_mode_switch", 1))
        assertNull(game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog"))
    }

    /** The operation demonstration asked for while its screen is stopped does not show; asked for again once the screen is back, it shows. */
    @Test
    fun theDemonstrationAskedForAgainOnceTheScreenIsBackShows() {
        // The screen is paused and stopped before the first show, so that show happens while it is
        // not started.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop()
        val demonstration = GuideOperationDemonstrationDialog { }
        demonstration.show(screen.get().supportFragmentManager, "GuideOperationDemonstrationDialog")
        // Brings the same screen back through restart, start and resume before the dialog is shown
        // again.
        screen.restart().start().resume()
        demonstration.show(screen.get().supportFragmentManager, "GuideOperationDemonstrationDialog")
        idle()
        assertTrue(demonstration.isAdded)
    }
}
