/*
 * Drives the cloud game stream screen under Robolectric against a local BackendServer, then checks
 * what its settings pages and its stats callback leave behind: stored preferences, the backend's
 * recorded hang-ups and the float button's text. Each test starts the game through startGame,
 * which seeds the database, the cache and the Tencent view model before it builds the activity,
 * and keeps that activity in the game field for later lookups. openSettingsPage calls startGame
 * itself, so it has to be a test's first step. click idles the main looper after every tap, so
 * posted work settles before the next step or assertion.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.ScreenSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.tencent.tcgsdk.api.PerfValue
import com.tencent.tcgsdk.api.TcgSdkImpl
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

/** The stream screen's settings (picture quality and size, auto hang-up time), opened from the running cloud game, and its network delay. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StreamSettingsJobsTest {
    /**
     * Started fresh before each test and stopped after it; hangUpTimeIsSentForTheMachine reads the
     * hang-up requests it recorded.
     */
    private lateinit var backend: BackendServer
    /**
     * Set only by startGame, so the dialog and view lookups that read it are valid only after
     * startGame has run.
     */
    private lateinit var game: MobileirdcTencentActivity

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        // Class.forName initializes the class, so its static initializer runs before any activity
        // is built.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // Clears stored preferences so an asserted value cannot carry over from another test;
        // picturePickReachesTheStream reads its keys with defaults of 0 and 2049, which the stored
        // values must differ from.
        SPStaticUtils.clear()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Runs every task queued on the main looper, so posted UI work and LiveData dispatches finish
     * before the caller goes on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measuring and laying out the list at a fixed 1200 by 400 makes it bind rows before the
     * lookup; a row that falls outside that area has no holder, and the !! then fails the test.
     */
    private fun click(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 400)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A user without free or VIP time streams a cloud game. */
    private fun startGame(): MobileirdcTencentFragment {
        val app = RuntimeEnvironment.getApplication() as App
        // Only the user id is set, so every other field of the stored user keeps its default.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        app.cloudTencentViewModel.initTencentSdk(1)
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", SpareadGame(tencentGameId = "game-test"))
        AppDatabase.getInstance().currentConnectConfigDao().insert(CurrentConnectConfig(cloudGameId = 7, serverLinkIP = "10.0.0.8:9000", isCloudGame = true))
        val intent = Intent(app, MobileirdcTencentActivity::class.java).putExtra("session", "{}")
        game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, intent).setup().get()
        idle()
        // The cast fails the test if the container holds some other fragment type.
        return game.supportFragmentManager.findFragmentById(R.id.fragment_container) as MobileirdcTencentFragment
    }

    /** The stream's settings open on the menu row [row]. */
    private fun openSettingsPage(row: Int): OperationSettingsDialog {
        // openOperationSettings shows the dialog through fragment transactions, so the looper is
        // idled before the tag lookup finds it.
        startGame().openOperationSettings()
        idle()
        val dialog = game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") as OperationSettingsDialog
        click(dialog.binding.operationSettingsList, row)
        return dialog
    }

    @Test
    fun picturePickReachesTheStream() {
        // Menu row 1 puts ScreenSettingsFragment into the dialog's right_content container.
        val page = openSettingsPage(1).childFragmentManager.findFragmentById(R.id.right_content) as ScreenSettingsFragment

        // Position 2 of the definition list and position 1 of the size list are picked; the test
        // then asserts the resulting stored values.
        click(page.binding.definitionModeList, 2)
        click(page.binding.pictureSizeList, 1)

        // 高清 (8000) needs free time: the stream falls back to the default profile and stores that.
        assertEquals(10000, SPStaticUtils.getInt("picture_quality", 0))
        // 2049 is only the default for a missing key, so this passes only if 2050 was actually
        // written.
        assertEquals(2050, SPStaticUtils.getInt("key_screen_size_for_tencent", 2049))
    }

    @Test
    fun hangUpTimeIsSentForTheMachine() {
        // Menu row 3 puts HangUpSettingsFragment into the same right_content container.
        val page = openSettingsPage(3).childFragmentManager.findFragmentById(R.id.right_content) as HangUpSettingsFragment

        // A single plus tap before hang-up leads to 360 in the backend's record, so the plus step
        // and the page's starting value together must give 360.
        page.binding.settingDurationPlus.performClick()
        page.binding.hangUp.performClick()

        // await polls until the backend has recorded at least one hang-up; the assertion expects
        // exactly one pair, the time together with the machine's host without its port.
        assertEquals(listOf(360 to "10.0.0.8"), await { backend.hangUps.toList().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun networkDelayIsShownOnTheFloatButton() {
        val stream = startGame()
        ((RuntimeEnvironment.getApplication() as App).cloudTencentViewModel.tencentSDKLiveData.value as TcgSdkImpl).onFirstFrameDraw()
        // Idles after the SDK's first-frame callback, which is fired directly on the view model's
        // SDK, so its posted work runs before stats come in.
        idle()

        // Only rtt is asserted below: rtt 42 must appear as "42", while fps 30 does not.
        stream.onStats(PerfValue().apply { rtt = 42; fps = 30 }, "1", "sh", "10.0.0.8")
        idle()

        assertEquals("42", game.findViewById<TextView>(R.id.tv_float_timeout).text.toString())
    }
}
