/*
 * Takes a cloud-game screen to its in-game hang-up settings page and checks the two ways out it
 * offers by their result codes. openHangUpPage signs in through the HTTP API, opens the game
 * detail and presses play. It then calls the socket manager's private listener directly to set up
 * the SDK and hand over a server session, rather than waiting for socket messages. The game screen
 * is built from the started intent, the first frame is reported, and taps open the menu, the
 * settings and the hang-up tab. Each test clicks one page button and reads isFinishing and
 * resultCode.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment
import com.dravovel.mobileirdc.ui.fragment.HangUpFragment
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView
import com.tencent.tcgsdk.api.TcgSdkImpl
import dispatch.DispatchServer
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/**
 * The session side of a cloud game: from a game's detail the Tencent cloud-game screen opens (as in
 * MobileirdcTencentJobTest); its in-game settings' hang-up page (自动挂机) hangs the machine up, which the
 * server takes, and the hang-up screen shows over the stream, whose exit ends the screen as a leave-for-now
 * (1000); the page's get-off opens the settlement dialog, whose confirmation ends it with the short-play
 * result (992).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SessionJobsTest {
    private lateinit var backend: BackendServer
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50, dcType = 1)

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        backend.dispatchAddress = dispatch.address
        // Class.forName initialises the utility's lifecycle class before any activity is built.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() {
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        backend.stop()
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // Events go straight to the view, not through the window, so (1, 1) is in the view's own
        // coordinates. The idle afterwards runs the click the view posts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A signed-in user plays a cloud game and opens the in-game settings' hang-up page. */
    private fun openHangUpPage(): Pair<MobileirdcTencentActivity, HangUpSettingsFragment> {
        val app = RuntimeEnvironment.getApplication() as App
        val api = HttpRequestManger.getInstance()
        // runBlocking waits for the suspending API calls. sentCode reads the code the backend
        // recorded for this phone when the SMS was requested.
        val login = runBlocking {
            api.sendSmsCode(PHONE, 1, 2)
            api.loginByPhoneCode(PHONE, backend.sentCode(PHONE)!!, "official", 2).data
        }
        // The token and a user row are stored so later requests and the user-id lookups find the
        // signed-in user.
        Config.setToken(login.token)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = login.user_id))
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent(app, GameDetailActivity::class.java).putExtra(GameDetailActivity.EXTRA_GAME_ID, 102)).setup().get()
        await { detail.findViewById<TextView>(R.id.tv_game_name).text.takeIf { it == "Stone Keep" } }!!
        detail.findViewById<GameDetailBottomControlView>(R.id.game_detail_bottom_control_view).fastPlayGameButton.performClick()
        // After the play click, the dispatch server must have received check_dc_list before the
        // listener is driven by hand.
        await { dispatch.received.takeIf { "check_dc_list" in it } }!!
        // The listener App registered is read by reflection, so SDK setup and the server session
        // can be triggered without socket traffic.
        val field = MobileirdcWebSocketManage::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val appListener = field.get(MobileirdcWebSocketManage.instance()) as MobileirdcWebSocketManage.WebSocketListener
        // The platform type comes from the current connect config in the database. The !! fails
        // the test if the play flow stored none.
        appListener.onInitTencentSdk(AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!.gamePlatformType)
        val sdk = await { app.cloudTencentViewModel.tencentSDKLiveData.value }!!
        appListener.onServerSession("server-session-3")
        // Handing over the server session makes the detail start the game screen for a result, and
        // that intent is used to build it.
        val started = await { shadowOf(detail).nextStartedActivityForResult }!!
        val game = Robolectric.buildActivity(MobileirdcTencentActivity::class.java, started.intent).setup().get()
        (sdk as TcgSdkImpl).onFirstFrameDraw()
        // Runs whatever onFirstFrameDraw posted to the main thread, so the float menu's views are
        // in place for the taps that follow.
        shadowOf(Looper.getMainLooper()).idle()
        tap(game.findViewById(R.id.control_button))
        tap(game.findViewById(R.id.layout_setting))
        val settings = game.supportFragmentManager.findFragmentByTag("OperationSettingsDialog") as OperationSettingsDialog
        val tabs = settings.requireView().findViewById<RecyclerView>(R.id.operation_settings_list)
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // this, findViewHolderForAdapterPosition would return null.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 400, 800)
        // The fourth tab is clicked. The cast below expects its page in right_content to be
        // HangUpSettingsFragment.
        tabs.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = settings.childFragmentManager.findFragmentById(R.id.right_content) as HangUpSettingsFragment
        return game to page
    }

    @Test
    fun aHangUpTheServerTakesShowsTheHangUpScreenWhoseExitLeavesForNow() {
        val (game, page) = openHangUpPage()
        page.binding.hangUp.performClick()
        // The hang-up screen appears in fragment_container only after the hang-up click has been
        // handled. The await polls until it does.
        val hangUp = await { game.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HangUpFragment }!!
        hangUp.requireView().findViewById<View>(R.id.button_exit_remote).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(game.isFinishing)
        // The exit ends the screen with result 1000.
        assertEquals(1000, shadowOf(game).resultCode)
    }

    @Test
    fun getOffOnTheHangUpPageSettles() {
        val (game, page) = openHangUpPage()
        page.binding.settingDismount.performClick()
        // The settlement dialog is added as a fragment transaction, so the looper is idled before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val getOff = game.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as OffMachineSettlementDialog
        getOff.requireView().findViewById<View>(R.id.confirm).performClick()
        assertTrue(game.isFinishing)
        // Confirming the settlement ends the screen with result 992.
        assertEquals(992, shadowOf(game).resultCode)
    }

    private companion object {
        /**
         * This phone number is used both to request the SMS code and to log in with it.
         */
        const val PHONE = "13900000013"
    }
}
