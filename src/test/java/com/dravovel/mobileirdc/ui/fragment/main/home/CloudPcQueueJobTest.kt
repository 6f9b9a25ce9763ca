package com.dravovel.mobileirdc.ui.fragment.main.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.blankj.utilcode.util.FileIOUtils
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.ConnectControlHelp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsFragment
import com.dravovel.mobileirdc.ui.dialog.QueueCancelDialog
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import com.dravovel.mobileirdc.ui.dialog.RemoteReconnectDialog
import com.dravovel.mobileirdc.ui.view.QueueDialogLayout
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.jview.RoundView
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import org.json.JSONObject
import java.time.Duration

/**
 * From the main screen: on the cloud PC tab the connect button queues for the selected room
 * through the dispatch centre the backend names, and the session it gets opens the streaming screen.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** A room picked in the switch-server dialog, which the tab's partition page opens, is the room queued for. */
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

    /** A finger's touch on [view]: down, moved by [dx], [dy], and up, through its window at the view's centre. */
    private fun touch(view: View, dx: Float = 0f, dy: Float = 0f) {
        val r = Rect()
        assertTrue("not on screen: $view", view.isShown && view.getGlobalVisibleRect(r))
        val now = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        if (dx != 0f || dy != 0f) root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, r.exactCenterX() + dx, r.exactCenterY() + dy, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, r.exactCenterX() + dx, r.exactCenterY() + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rendererEvents(fragment: MobileirdcFragment) = MySurfaceViewRenderer::class.java.getDeclaredField("rendererEvents")
        .apply { isAccessible = true }.get(fragment.binding.surfaceViewRenderer) as MyRendererEvents

    /** The stream [started] opens, turned as its manifest entry turns it (landscape), once it shows its first frame. */
    private fun openStream(started: Intent): MobileirdcActivity = streamOf(started).get()

    private fun streamOf(started: Intent): ActivityController<MobileirdcActivity> {
        val info = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(started.component!!, 0)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, info.screenOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        val controller = Robolectric.buildActivity(MobileirdcActivity::class.java, started).setup()
        val stream = controller.get()
        rendererEvents(await { stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as? MobileirdcFragment }!!).onFirstFrameRendered()
        FromUserCentre.settle(stream.window.decorView)
        return controller
    }

    /** The float menu opened by a touch, then its 设置: the cloud PC's operation settings, whose row named [row] is tapped. */
    private fun pickOperationMode(stream: MobileirdcActivity, row: String) {
        touch(stream.findViewById(R.id.control_button))
        touch(stream.findViewById(R.id.layout_setting))
        val dialog = stream.supportFragmentManager.findFragmentByTag(OperationSettingsDialog.DIALOG_TAG) as OperationSettingsDialog
        val page = dialog.childFragmentManager.findFragmentById(R.id.right_content) as OperationSettingsFragment
        FromUserCentre.tap(find(page.binding.gameOperationModeList) { it.parent === page.binding.gameOperationModeList && it.findViewById<TextView>(R.id.mode_name).text == row }!!)
        FromUserCentre.settle(stream.window.decorView)
        assertNull(stream.supportFragmentManager.findFragmentByTag(OperationSettingsDialog.DIALOG_TAG))
    }

    /** What the stream's data channel to the desktop was sent (the WebRTC stand-in keeps it), read back as JSON. */
    private fun sentToDesktop(stream: MobileirdcActivity): List<JSONObject> {
        val fragment = stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as MobileirdcFragment
        val help = MobileirdcFragment::class.java.getDeclaredField("connectControlHelp").apply { isAccessible = true }.get(fragment) as ConnectControlHelp
        return help.getPeerConnectionClient()!!.sentData().map { JSONObject(String(Base64.decode(it, Base64.DEFAULT))) }
    }

    /**
     * On the cloud PC stream, which runs landscape: the float menu, opened by a touch, leaves through its get-off (layout_back), whose
     * settlement dialog's confirmation keeps the save, leaves the video room and ends the screen as a short play (992).
     */
    @Test
    fun theStreamMenusGetOffSettlesAndLeavesTheRoom() {
        val stream = openStream(connectFromTheCloudPcTab())
        touch(stream.findViewById(R.id.control_button))
        touch(stream.findViewById(R.id.layout_back))
        val getOff = stream.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as OffMachineSettlementDialog
        FromUserCentre.tap(getOff.requireView().findViewById(R.id.confirm))

        await { stream.isFinishing.takeIf { it } }
        assertTrue(stream.isFinishing)
        assertEquals(992, shadowOf(stream).resultCode)
        assertTrue(await { dispatch.received.takeIf { "leaving" in it } } != null)
    }

    /** The float menu's 设置, then its 自动挂机 row: the hang-up page. */
    private fun hangUpPage(stream: MobileirdcActivity): HangUpSettingsFragment {
        touch(stream.findViewById(R.id.control_button))
        touch(stream.findViewById(R.id.layout_setting))
        val dialog = stream.supportFragmentManager.findFragmentByTag(OperationSettingsDialog.DIALOG_TAG) as OperationSettingsDialog
        touch(find(dialog.binding.operationSettingsList) { it is TextView && it.text == "自动挂机" }!!)
        FromUserCentre.settle(dialog.requireView())
        return dialog.childFragmentManager.findFragmentById(R.id.right_content) as HangUpSettingsFragment
    }

    /** The hang-up page's 暂时离开 on the cloud PC stream ends the screen as left for now (999). */
    @Test
    fun theHangUpPagesLeaveForNowEndsTheStream() {
        val stream = openStream(connectFromTheCloudPcTab())
        touch(hangUpPage(stream).binding.leaveTemporarily)
        await { stream.isFinishing.takeIf { it } }
        assertEquals(999, shadowOf(stream).resultCode)
    }

    /** The hang-up page's 下机 opens the settlement, whose confirmation ends the cloud PC stream as a short play (992). */
    @Test
    fun theHangUpPagesGetOffSettles() {
        val stream = openStream(connectFromTheCloudPcTab())
        touch(hangUpPage(stream).binding.settingDismount)
        val getOff = stream.supportFragmentManager.findFragmentByTag("OffMachineSettlementDialog") as OffMachineSettlementDialog
        touch(getOff.requireView().findViewById(R.id.confirm))
        await { stream.isFinishing.takeIf { it } }
        assertEquals(992, shadowOf(stream).resultCode)
    }

    /** The hang-up page's 挂机, which the server takes, ends the cloud PC stream as hung up (995). */
    @Test
    fun theHangUpPagesHangUpEndsTheStream() {
        val stream = openStream(connectFromTheCloudPcTab())
        touch(hangUpPage(stream).binding.hangUp)
        await { stream.isFinishing.takeIf { it } }
        assertEquals(995, shadowOf(stream).resultCode)
    }

    /** The hang-up page's 立即充值 on the cloud PC stream opens the recharge centre, told it came from the recharge entrance (2). */
    @Test
    fun theHangUpPagesRechargeOpensThePayPage() {
        val stream = openStream(connectFromTheCloudPcTab())
        touch(hangUpPage(stream).binding.rechargeImmediately)
        val pay = FromUserCentre.opened(stream, CloudPayActivity::class.java)
        assertEquals(2, pay.intent.getIntExtra(CloudPayActivity.EXTRA_SOURCE, 0))
        assertEquals("在线充值", pay.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertTrue(stream.isFinishing)
    }

    /** A user with play time leaves a long queue by its title's exit: 取消排队 offers its two choices, and its cancel ends the queue. */
    @Test
    fun theQueueCancelDialogsCancelEndsTheQueue() {
        val slow = DispatchServer(queueAhead = 50, stepMillis = 60_000)
        backend.dispatchAddress = slow.address
        try {
            val (main, tab) = cloudPcTab()
            FromUserCentre.tap(tab.binding.btnConnectText)
            val queue = await { find(main.window.decorView) { it is QueueDialogLayout && it.isShown } as QueueDialogLayout? }!!
            // the queue's first place brings its reminder, which covers it for three seconds
            await { find(main.window.decorView) { it is QueueReminderDialog } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            FromUserCentre.settle(queue)
            touch(queue.titleLeftImageView)
            val cancel = await { find(main.window.decorView) { it is QueueCancelDialog } }!!
            assertEquals("继续排队", cancel.findViewById<TextView>(R.id.btn_no_cancel_queue).text)
            touch(cancel.findViewById<TextView>(R.id.btn_cancel_queue).also { assertEquals("取消排队", it.text) })
            assertNotNull(await { slow.received.takeIf { "goodbye" in it } })
            assertEquals(false, tab.appViewModel.queueStateLiveData.value)
        } finally {
            slow.close()
        }
    }

    /**
     * On the cloud PC stream: the renderer's first frame (told to the events registered on the stream's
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

    /**
     * On the cloud PC stream: 设置's keyboard row shows the key layer, whose layout menu edits a new layout; the
     * mouse group's left and right keys and the key group's Q join it, are placed by dragging, and the layout saved (its
     * dialog lists the layouts saved before) draws them where they were placed, the left and right keys each in its own
     * mark; pressed there, they go over the data channel to the desktop.
     */
    @Test
    fun theKeyEditorsLayoutMadeByTapsIsDrawnWherePlacedAndItsKeysReachTheDesktop() {
        val stream = openStream(connectFromTheCloudPcTab())
        pickOperationMode(stream, "默认键盘")
        // 设置 again: the chosen row's 自定义 closes the settings over the key layer, whose layout menu is in front
        touch(stream.findViewById(R.id.control_button))
        touch(stream.findViewById(R.id.layout_setting))
        val settings = stream.supportFragmentManager.findFragmentByTag(OperationSettingsDialog.DIALOG_TAG) as OperationSettingsDialog
        FromUserCentre.settle(settings.requireView())
        touch(find(settings.requireView()) { it is TextView && it.isShown && it.text == "自定义" }!!.parent as View)
        FromUserCentre.settle(stream.window.decorView)
        assertNull(stream.supportFragmentManager.findFragmentByTag(OperationSettingsDialog.DIALOG_TAG))
        val layer = (stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as MobileirdcFragment).binding.flJklayout
        fun shown(id: Int) = find(layer) { it.id == id && it.isShown }!!
        FromUserCentre.tap(shown(R.id.menu_layout_vkey_cons_state))
        FromUserCentre.tap(shown(R.id.btn_edit_custom))
        FromUserCentre.tap(shown(R.id.v_custom_vkey_mouse))
        FromUserCentre.tap(shown(R.id.ll_custom_vkey_add_mouse_left))
        FromUserCentre.tap(shown(R.id.ll_custom_vkey_add_mouse_right))
        FromUserCentre.tap(shown(R.id.v_custom_vkey_key))
        touch(find(stream.findViewById(R.id.keyboard)) { it is KeyView && it.scanCode == 16 }!!)
        touch(stream.findViewById(R.id.iv_hide_text_keyboard))
        // the keys join on one spot: a finger drags the top one away from it, three times
        val workspace = shown(R.id.fl_custom_vkey_container) as ViewGroup
        val spot = workspace.getChildAt(0).let { it.left to it.top }
        val placed = listOf(-300f to -60f, -50f to -20f, 200f to 20f).map { (dx, dy) ->
            val key = (workspace.childCount - 1 downTo 0).map(workspace::getChildAt).first { (it.left to it.top) == spot } as CustomRoundView
            touch(key, dx, dy)
            FromUserCentre.settle(layer)
            key.scanCode to Rect().also { key.getGlobalVisibleRect(it) }
        }
        assertEquals(setOf(-10, -20, 16), placed.map { it.first }.toSet())
        // with two layouts saved on the device before, the save dialog's list scrolls to each row whole, and its 保存 and
        // 上传 show whole in the window with their words
        listOf("one", "two").forEach { FileIOUtils.writeFileFromString(Config.getKeyboardConfigDir() + it, "[]") }
        FromUserCentre.tap(shown(R.id.v_custom_vkey_save))
        val name = find(stream.window.decorView) { it.id == R.id.edit_keyboard_name } as EditText
        val saved = name.rootView.findViewById<RecyclerView>(R.id.recycler_view_keyboard)
        fun wholeRows() = (0 until saved.childCount).map(saved::getChildAt).filter { Rect().also(it::getGlobalVisibleRect).height() == it.height }
            .map { it.findViewById<TextView>(R.id.tv_keyboard_name).text.toString() }
        val rows = wholeRows().toMutableSet()
        touch(saved, dy = -saved.height.toFloat())
        FromUserCentre.settle(saved)
        rows += wholeRows()
        assertEquals(setOf("one", "two"), rows)
        val (save, upload) = listOf(R.id.tv_define, R.id.tv_upload).map { name.rootView.findViewById<TextView>(it) }
        // 上传 shows once the layout categories arrive
        await { upload.takeIf { it.isShown } }
        for (button in listOf(save, upload)) {
            val at = Rect()
            assertTrue("$button at $at", button.getGlobalVisibleRect(at) && at.height() == button.height && at.bottom <= name.rootView.height)
        }
        assertEquals(listOf("保存", "上传"), listOf(save, upload).map { it.text.toString() })
        // 上传 shares the layout under its name; 保存 writes it and closes the dialog
        name.setText("three")
        touch(upload)
        assertNotNull(await { runBlocking { HttpRequestManger.getInstance().getKeyboardListByName("three") }.data?.takeIf { it.isNotEmpty() } })
        touch(save)
        FromUserCentre.settle(layer)

        for ((code, at) in placed) {
            val drawn = Rect().also { find(layer) { it is RoundView && it.isShown && it.scanCode == code }!!.getGlobalVisibleRect(it) }
            assertTrue("$code drawn at $drawn, placed at $at", drawn.contains(at.centerX(), at.centerY()) && at.contains(drawn.centerX(), drawn.centerY()))
            touch(find(layer) { it is RoundView && it.isShown && it.scanCode == code }!!)
        }
        // the left and right mouse keys are drawn apart
        val (left, right) = listOf(-10, -20).map { code -> (find(layer) { it is RoundView && it.isShown && it.scanCode == code }!!.background as android.graphics.drawable.BitmapDrawable).bitmap }
        assertTrue(!left.sameAs(right))
        // Q (scan code 16) goes as its key's code, the left and right keys as those buttons
        fun sent(cmd: String, pressed: (JSONObject) -> Boolean) = sentToDesktop(stream).any { it.getString("cmd") == cmd && pressed(it.getJSONObject("body")) }
        assertNotNull(await { true.takeIf { sent("key_event") { it.getInt("key_0") != 0 } && sent("mouse_event_2") { it.getBoolean("is_left_keydown") }
            && sent("mouse_event_2") { it.getBoolean("is_right_keydown") } } })
    }

    /**
     * 设置's gamepad row shows the virtual gamepad over the stream, each button showing its label; RB, the right stick
     * and the D-pad, touched by a finger, reach the room (game_pad_control).
     */
    @Test
    fun theSettingsGamepadRowShowsTheGamepadWhoseButtonsReachTheRoom() {
        val stream = openStream(connectFromTheCloudPcTab())
        pickOperationMode(stream, "虚拟手柄")
        val fragment = stream.supportFragmentManager.findFragmentById(R.id.frame_layout) as MobileirdcFragment
        assertEquals(View.GONE, fragment.binding.flJklayout.visibility)
        val pad = fragment.binding.virtualHandleView
        fun under(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it)) } } ?: emptyList())
        val buttons = under(pad).filterIsInstance<HandleButtonView>()
        assertEquals(listOf("A", "B", "X", "Y", "LB", "RB", "Select", "Start"), buttons.filter { it.isShown }.map { it.text.toString() })
        // every key lies wholly on the screen
        under(pad).filter { it is CustomHandleKeyView && it.isShown }.forEach { assertEquals(it.width * it.height, Rect().also(it::getGlobalVisibleRect).run { width() * height() }) }
        fun reaches(view: View, dx: Float = 0f, dy: Float = 0f) {
            val before = dispatch.received.count { it == "game_pad_control" }
            touch(view, dx, dy)
            assertNotNull(await { true.takeIf { dispatch.received.count { it == "game_pad_control" } > before } })
        }
        reaches(buttons.first { it.text == "RB" })
        reaches(find(pad) { it is HandleStickView && it.rockType == 1 }!!, 40f)
        reaches(find(pad) { it is HandleDirectionalPadView }!!, dy = -40f)
    }

    /**
     * A cloud PC whose desktop is lost in play offers to reconnect over its stream; 重新连接 queues again and the
     * room's new desktop opens a new stream, which attaches its own stream though the old one is still started.
     */
    @Test
    fun aDroppedRoomsReconnectShowsTheNewStream() {
        val first = streamOf(connectFromTheCloudPcTab())
        val stream = first.get()
        dispatch.dropSessions()
        val offer = await { find(stream.window.decorView) { it is RemoteReconnectDialog } }!!
        FromUserCentre.tap(offer.findViewById(R.id.btn_reconnect))
        assertNotNull(await { find(stream.window.decorView) { it is QueueDialog } })
        val again = await { shadowOf(stream).nextStartedActivity }!!
        // the new stream covers the old one, which has paused but not yet stopped
        first.pause()
        assertTrue(openStream(again).supportFragmentManager.findFragmentById(R.id.frame_layout) is MobileirdcFragment)
        assertEquals(2, dispatch.received.count { it == "create_desktop" })
    }
}
