package com.dravovel.mobileirdc.ui.fragment.main.home

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.timmy.mylibrary.MySurfaceViewRenderer
import com.timmy.mylibrary.callback.MyRendererEvents
import dispatch.DispatchServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/**
 * J7 from the main screen: on the cloud PC tab the connect button queues for the selected room
 * through the dispatch centre the backend names, and the session it gets opens the streaming screen.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyLoad.ON)
class CloudPcQueueJobTest {
    private lateinit var backend: BackendServer
    private val dispatch = DispatchServer(queueAhead = 1, stepMillis = 50)

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
        backend.dispatchAddress = dispatch.address
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
    }

    @After
    fun tearDown() {
        MobileirdcWebSocketManage.instance().closeConnect()
        dispatch.close()
        backend.stop()
    }

    private fun <T> await(read: () -> T?) = FromUserCentre.await(Duration.ofMillis(30), read)

    /** A signed-in user with play time on the cloud PC tab, once it shows the served machines and banners. */
    private fun cloudPcTab(): Pair<MainActivity, CloudComputerFragment> {
        runBlocking {
            val api = HttpRequestManger.getInstance()
            val phone = "13900000031"
            api.sendSmsCode(phone, 1, 2)
            Config.setToken(api.loginByPhoneCode(phone, backend.sentCode(phone)!!, "official", 2).data.token)
            // the stand-in's users have no play time: this one redeems an hour, so no membership pop-up stops it
            backend.issueCdKey("PC-HOUR", 60)
            api.exchangeRedemptionCode("PC-HOUR")
            AppDatabase.getInstance().userInfoDao().insert(api.getUserInfoData().data)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the bottom bar's second item turns the pager to its page 1, the cloud PC page
        main.mDatabind.layoutDiscovery.performClick()
        // the main screen builds its pages again once the served switches arrive: the page shown after that
        await { AppDatabase.getInstance().serverListDao().getServerById(7) }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        val tab = await { main.supportFragmentManager.fragments.filterIsInstance<CloudComputerFragment>().firstOrNull { it.isResumed && it.viewModel.machines.isNotEmpty() } }!!
        // the page's banner shows the served position-1 banners
        assertEquals(2, await { tab.binding.banner.adapter.realCount.takeIf { it > 0 } })
        return main to tab
    }

    /**
     * A user with play time connects from the cloud PC tab, after [beforeConnect] on it: the intent the
     * main screen opens the stream with.
     */
    private fun connectFromTheCloudPcTab(beforeConnect: (MainActivity, CloudComputerFragment) -> Unit = { _, _ -> }): Intent {
        val (main, tab) = cloudPcTab()
        beforeConnect(main, tab)
        FromUserCentre.tap(tab.binding.btnConnectText)

        return await { shadowOf(main).nextStartedActivity }!!
    }

    @Test
    fun theConnectButtonQueuesForTheRoomAndOpensTheStream() {
        val started = connectFromTheCloudPcTab()
        assertEquals(MobileirdcActivity::class.java.name, started.component!!.className)
        assertTrue(dispatch.received.containsAll(listOf("handshake", "check_dc_list", "nice_dc_list", "goodbye", "login", "create_desktop")))
    }

    /** The banner shown on the tab opens its page, which fills the screen below the page's toolbar. */
    @Test
    fun aBannerTappedOnTheTabOpensItsPage() {
        val (main, tab) = cloudPcTab()
        FromUserCentre.tap(await { find(tab.binding.banner) { it.hasOnClickListeners() && it.getGlobalVisibleRect(Rect()) } }!!)
        val page = FromUserCentre.opened(main, BannerWebViewActivity::class.java)
        assertTrue(shadowOf(FromUserCentre.webViewIn(page.window.decorView)!!).lastLoadedUrl.startsWith(backend.baseUrl + "/banner/"))
        assertTrue(FromUserCentre.fillsBelowToolbar(page))
    }

    /** J7: a room picked in the switch-server dialog, which the tab's partition page opens, is the room queued for. */
    @Test
    fun aSecondRoomPickedInTheSwitchServerDialogIsTheRoomQueuedFor() {
        var picked: ServerListBean? = null
        connectFromTheCloudPcTab { main, tab ->
            val rooms = tab.appViewModel
            val page = await { find(tab.binding.selectedPartitionBannerView) { it.hasOnClickListeners() && it.findViewById<View>(R.id.tv_selected_server) != null } }!!
            FromUserCentre.tap(page)
            val dialog = await { main.supportFragmentManager.findFragmentByTag("SwitchServerDialog") as? SwitchServerDialog }!!
            // the rooms are listed once pinged, the fastest chosen
            await { rooms.selectedServerIndex.get()!!.takeIf { it != -1 && rooms.serverList.size > 1 } }!!
            val other = rooms.serverList.indexOfFirst { it.id != rooms.serverList[rooms.selectedServerIndex.get()!!].id }
            picked = rooms.serverList[other]
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.switch_server_list)
            FromUserCentre.tap(await { list.findViewHolderForAdapterPosition(other) }!!.itemView)
            FromUserCentre.tap(dialog.requireView().findViewById(R.id.close))
        }
        assertEquals(picked!!.id, AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!.serverId)
        assertTrue(dispatch.received.containsAll(listOf("handshake", "login", "create_desktop")))
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * J13 on the cloud PC stream: the stream's float menu leaves through its get-off (layout_back), whose
     * settlement dialog's confirmation keeps the save, leaves the video room and ends the screen as a short play (992).
     */
    @Test
    fun theStreamMenusGetOffSettlesAndLeavesTheRoom() {
        val stream = Robolectric.buildActivity(MobileirdcActivity::class.java, connectFromTheCloudPcTab()).setup().get()
        await { stream.supportFragmentManager.findFragmentById(R.id.frame_layout) }!!
        tap(stream.findViewById(R.id.control_button))
        tap(stream.findViewById(R.id.layout_back))
        val getOff = stream.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as OffMachineSettlementDialog
        getOff.requireView().findViewById<View>(R.id.confirm).performClick()

        await { stream.isFinishing.takeIf { it } }
        assertTrue(stream.isFinishing)
        assertEquals(992, shadowOf(stream).resultCode)
        assertTrue(await { dispatch.received.takeIf { "leaving" in it } } != null)
    }

    /**
     * J7 on the cloud PC stream: the renderer's first frame (told to the events registered on the stream's
     * renderer, as the WebRTC library would) ends the loading screen and shows the float menu's settings;
     * the frames after it are logged (first-frame count, fps) and a new video size reaches the renderer.
     */
    @Test
    fun theFirstFrameEndsTheLoadingScreenAndShowsTheMenusSettings() {
        val stream = Robolectric.buildActivity(MobileirdcActivity::class.java, connectFromTheCloudPcTab()).setup().get()
        val fragment = await { stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as? MobileirdcFragment }!!
        val renderer = fragment.binding.surfaceViewRenderer
        val events = MySurfaceViewRenderer::class.java.getDeclaredField("rendererEvents").apply { isAccessible = true }
            .get(renderer) as MyRendererEvents
        assertNotNull(stream.findViewById(R.id.loading_image_view))
        assertEquals(View.GONE, stream.findViewById<View>(R.id.layout_setting).visibility)

        events.onFirstFrameRendered()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(stream.findViewById(R.id.loading_image_view))
        assertNull(stream.findViewById(R.id.clt_tips))
        assertEquals(View.VISIBLE, stream.findViewById<View>(R.id.layout_setting).visibility)

        events.onFrameResolutionChanged(1920, 1080, 0)
        events.onFpsCallback(1_000_000_000L, 60, 0, 60, 60f, "2", "1")
        assertNotNull(await { backend.loggedEvents.takeIf { it.containsAll(listOf("cloud_pc_video_first_frame", "cloud_pc_video")) } })
    }
}
