/*
 * Runs a remote session in a full-screen activity and turns local keyboard, mouse, gamepad and
 * Bluetooth/USB device events into calls on the hosted fragment. onCreate adds the fragment using
 * the session string from the intent, then sets up pointer capture, the game controller delegate,
 * the connection receiver and the ViewModel observers. The float menu and mod float window are
 * built only after sessionState emits. The mouseConnected, keyboardConnected, mouseReported and
 * inputDeviceReported flags decide when a device type is reported to appViewModel. Each exit path
 * sets a numeric result code with is_cloud_game false and finishes after the transition, and
 * onDestroy undoes the registrations.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.input.InputManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.app.utils.GamepadUtils
import com.dravovel.mobileirdc.app.utils.KeyCodeMapping
import com.dravovel.mobileirdc.app.utils.KeyboardKeyUtils
import com.dravovel.mobileirdc.app.utils.handler2.GameControllerDelegate
import com.dravovel.mobileirdc.app.utils.handler2.GameControllerDelegateImpl
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.MobileirdcViewModel1
import com.dravovel.mobileirdc.ext.BluetoothExt
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.view.FloatViewCallback
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.AutoSizeUtils

import bus.EventBus
import keymap.KeyCodeConverter

import com.dravovel.channel.sdk.ChannelSdk

/**
 * Implements CustomAdapt so that AutoSize scales this activity's layouts from a 667 dp size, with
 * isBaseOnWidth returning false.
 */
class MobileirdcTencentActivity : AppCompatActivity(), CustomAdapt {

    val tagName: String = "MobileirdcTencentActivity"
    private lateinit var fragmentContainer: View
    private lateinit var floatViewUtils: MobileirdcFloatViewUtils
    /**
     * Stores the last fps value as an Int, which updateFloatStats passes to updateBandwidth.
     */
    private var floatPosition: Int=0
    private var bluetoothConnected: Boolean = false
    /**
     * Set when a keyboard arrives over USB or as Bluetooth type 1. While it is true, onKeyDown
     * skips its own keyboard report.
     */
    private var keyboardConnected: Boolean = false
    /**
     * Set when a mouse arrives over USB or as Bluetooth type 2. While it is true,
     * handleCapturedPointer skips its own mouse report.
     */
    private var mouseConnected: Boolean = false
    /**
     * Read only by hideFloatCheckBox, which does nothing while this is null.
     */
    private var checkBox:CheckBox?=null

    /**
     * The ViewModelProvider is given the App instance (the receiver of run), so this ViewModel
     * lives in the application's store and not in this activity's.
     */
    private val cloudTencentViewModel: CloudTencentViewModel by lazy {
        (application as App).run {
            ViewModelProvider(this, CloudTencentFactory(this, CloudTencentRepository.getInstance())).get(
                CloudTencentViewModel::class.java)
        }
    }

    private lateinit var mobileirdcTencentFragment: MobileirdcTencentFragment

    private var connectionReceiver: ConnectionReceiver? = null
    /**
     * Throws NullPointerException if the application is not a BaseApp. Both this ViewModel and
     * appViewModel come from the same app-level provider.
     */
    private val mobileirdcViewModel:MobileirdcViewModel1 by lazy {
        val baseApp = application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        baseApp.getAppViewModelProvider().get(MobileirdcViewModel1::class.java)
    }
    private val appViewModel:AppViewModel by lazy {
        val baseApp = application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        baseApp.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    /**
     * Each flag latches to true after its first report, so this activity reports the pointer
     * device and the key device at most once from these paths.
     */
    private var mouseReported: Boolean = false
    private var inputDeviceReported: Boolean = false

    /**
     * Needs setupGameController to have run first, because gameControllerDelegate is lateinit.
     * Called from onDestroy.
     */
    private fun teardownGameController() {
        gameControllerDelegate.onDestroy()
        (getSystemService(INPUT_SERVICE) as InputManager).unregisterInputDeviceListener(inputDeviceListener)
    }

    /**
     * Fires on every layout pass. updateFloatViewBounds filters out passes where the container
     * width has not changed.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            updateFloatViewBounds()
        }

    /**
     * Mutes or unmutes game audio as the app goes to the background or foreground. Registered in
     * onCreate and removed in onDestroy.
     */
    private val activityCallbacks: Utils.OnAppStatusChangedListener = object :
        Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            mobileirdcTencentFragment.setGameVolume(true)
        }

        override fun onBackground(activity: Activity?) {
            mobileirdcTencentFragment.setGameVolume(false)
        }
    }

    /**
     * Forwards device add, change and remove events to the delegate. It is registered only after
     * the delegate exists, so these calls never see an unassigned delegate.
     */
    private val inputDeviceListener: InputManager.InputDeviceListener = object :
        InputManager.InputDeviceListener {
        override fun onInputDeviceAdded(deviceId: Int) {
            gameControllerDelegate.onInputDeviceAdded(deviceId)
        }

        override fun onInputDeviceChanged(deviceId: Int) {
            gameControllerDelegate.onInputDeviceChanged(deviceId)
        }

        override fun onInputDeviceRemoved(deviceId: Int) {
            gameControllerDelegate.onInputDeviceRemoved(deviceId)
        }
    }


    /**
     * The order matters: create the delegate, attach it, set the callback, and only then register
     * the listener, so device callbacks always find a ready delegate. Passing a null handler means
     * callbacks arrive on the calling (main) thread's looper.
     */
    private fun setupGameController() {
        gameControllerDelegate = GameControllerDelegateImpl()
        gameControllerDelegate.attach(this)
        gameControllerDelegate.setCallback(object : GameControllerDelegate.EventCallback {
            override fun onEvent(handledEvent: String) {
                cloudTencentViewModel.handleEvent(handledEvent)
            }
        })
        (getSystemService(INPUT_SERVICE) as InputManager).registerInputDeviceListener(
            inputDeviceListener,
            null
        )
    }

    /**
     * Returns true when the event is consumed here. Virtual hard keys pass through. A mouse BACK
     * press becomes a right-button press. A key accepted by KeyboardKeyUtils.isMapped is sent only
     * if KeyCodeMapping also holds it; otherwise it falls through. Repeats of keys that
     * KeyCodeConverter knows are swallowed, while their first press returns false so super still
     * sees it.
     */
    private fun handleKeyDown(event: KeyEvent): Boolean {
        if ((event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false
        }
        if ((event.source == InputDevice.SOURCE_MOUSE || event.source == InputDevice.SOURCE_MOUSE_RELATIVE)
            && event.keyCode == KeyEvent.KEYCODE_BACK
        ) {
            mobileirdcTencentFragment.pressMouseRight()
            return true
        } else if (KeyboardKeyUtils.isMapped(
                event.keyCode,
                event.scanCode
            )
        ) {
            KeyCodeMapping.getKeyMap()[event.keyCode]?.let {
                mobileirdcTencentFragment.pressKey(it)
                return true
            }
        }
        if (KeyCodeConverter.convert(event.keyCode) != 0) {
            if (event.repeatCount > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Mirrors handleKeyDown for releases, so every press sent to the fragment here has a matching
     * release path.
     */
    private fun handleKeyUp(event: KeyEvent): Boolean {
        if ((event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false
        }
        if ((event.source == InputDevice.SOURCE_MOUSE || event.source == InputDevice.SOURCE_MOUSE_RELATIVE)
            && event.keyCode == KeyEvent.KEYCODE_BACK
        ) {
            mobileirdcTencentFragment.releaseMouseRight()
            return true
        } else if (KeyboardKeyUtils.isMapped(
                event.keyCode,
                event.scanCode
            )
        ) {
            KeyCodeMapping.getKeyMap()[event.keyCode]?.let {
                mobileirdcTencentFragment.releaseKey(it)
                return true
            }
        }
        if (KeyCodeConverter.convert(event.keyCode) != 0) {
            if (event.repeatCount > 0) {
                return true
            }
        }
        return false
    }

    /**
     * setContentView must come before any findViewById. The fragment field is assigned before the
     * input setup and observers, which call into it. The intent must carry SESSION_KEY, or the !!
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobileirdc_by_tencent)
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
        FloatViewUtils.prepare()
        FloatViewUtils.attach()
        val beginTransaction = supportFragmentManager.beginTransaction()
        mobileirdcTencentFragment = MobileirdcTencentFragment.newInstance(intent.getStringExtra(SESSION_KEY)!!)
        beginTransaction.add(
            R.id.fragment_container,
            mobileirdcTencentFragment
        )
        beginTransaction.commit()
        setupWindowAndInput()
        observeViewModels()

        val session = AppManager.getSession()
        // Sends the stored session to the socket manager with type 2 once the activity is created.
        MobileirdcWebSocketManage.getInstance()
            .sendSession(2, session)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        AppUtils.registerAppStatusChangedListener(activityCallbacks)
        fragmentContainer = findViewById<ViewGroup>(R.id.fragment_container)
        // Removed again in onDestroy, which relies on fragmentContainer having been set here.
        fragmentContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)


        // 检查是否有历史队列信息，有则清除，排队序号为 0 时显示提醒弹窗
        val historyInfo = CacheDiskStaticUtils.getSerializable("history_queue_info", null)
        // The record is removed whenever it exists, so any reminder shows at most once per stored
        // record. A cached object that is not a HistoryQueueInfo is dropped with no dialog.
        if (historyInfo != null) {
            // 清除历史信息
            CacheDiskStaticUtils.remove("history_queue_info")
            
            if (historyInfo is HistoryQueueInfo) {
                if (historyInfo.getQueueIndex() == 0) {
                    QueueReminderDialog.show(
                        this,
                        historyInfo.getQueueName(),
                        historyInfo.getQueueTotal()
                    )
                }
            }
        }
    }

    /**
     * Re-applies AutoSize density (667, width-based flag true) before each view this activity
     * inflates.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        AutoSize.autoConvertDensity(this, 667f, true)
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * Pointer capture needs API 26 (O). content_layout is made focusable because captured pointer
     * events go to the focused view, and its focus highlight is turned off.
     */
    private fun setupWindowAndInput() {
        val contentLayout = findViewById<ViewGroup>(R.id.content_layout)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            contentLayout.isFocusable = true
            contentLayout.setDefaultFocusHighlightEnabled(false)
            contentLayout.setOnCapturedPointerListener { _, event -> handleCapturedPointer(event) }
        }

        setupGameController()
        registerBluetoothReceiver()
    }

    /**
     * Only ACL connect/disconnect and USB device attach have branches in ConnectionReceiver. The
     * accessory, device-detach and USB_STATE actions are received but take no action.
     */
    private fun registerBluetoothReceiver() {
        connectionReceiver = ConnectionReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)//蓝牙断开
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED) //蓝牙连接
        intentFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        intentFilter.addAction("android.hardware.usb.action.USB_STATE")
        registerReceiver(connectionReceiver, intentFilter)
    }

    /**
     * Runs each time sessionState emits. Every callback first unchecks the float checkbox. The
     * view is shown and then set invisible, so it starts hidden. Its bounds come later from
     * updateFloatViewBounds.
     */
    private fun setupFloatView() {
        val parentView = findViewById<ViewGroup>(R.id.content_layout)
        floatViewUtils = MobileirdcFloatViewUtils(this, parentView, object : FloatViewCallback {
            override fun onSettingsClick() {
                hideFloatCheckBox()
                LogUtils.i("click floatView setting")
                mobileirdcTencentFragment.closeFullTextKeyboard()
            }

            override fun onKeyboardClick() {
                hideFloatCheckBox()
                LogUtils.i("click floatView keyboard")
                mobileirdcTencentFragment.toggleFullTextKeyboard()

            }

            override fun onTemporaryLeaveClick() {
                hideFloatCheckBox()
                LogUtils.i("click floatView leaveTemporarily")
                showOffMachineDialog()
            }

            override fun onFloatDismiss() {
                hideFloatCheckBox()
            }

            override fun onFloatHide() {
                hideFloatCheckBox()
            }

            override fun onRepairConfirm() {
                hideFloatCheckBox()
                LogUtils.i("onConfirmRepair  tencent")
                mobileirdcTencentFragment.onKeyboardShown()
            }
        })

        floatViewUtils.show()
        // 启用拖动
        floatViewUtils.setDragEnable(true)
        // 启用边缘吸附
        floatViewUtils.setEdgeSnap(true)
        floatViewUtils.setVisible(false)
    }

    /**
     * Always returns true, so captured pointer events never reach other handlers. The wheel
     * direction is inverted: a VSCROLL of 1.0 sends -200, -1.0 sends 200, and 0 sends nothing. The
     * primary button maps to left; secondary and back map to right. Tertiary and button value 128
     * call onKeyIgnored with 1 on press and 2 on release. Other buttons are consumed silently.
     */
    private fun handleCapturedPointer(event: MotionEvent): Boolean {
        if (!mouseConnected) {
            // 未检测到外接鼠标时，首次捕获到指针即上报一次
            if (!mouseReported) {
                // Reports device type 2 only once, and only when no mouse has been detected
                // through USB or Bluetooth.
                appViewModel.reportDevice(2, "\u9f20\u6807")
                mouseReported = true
            }
        }
        // Actions not listed here, such as hover, fall through to the final return true.
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                mobileirdcTencentFragment.moveCursor(event.x, event.y)
            }

            MotionEvent.ACTION_SCROLL -> {
                val v = event.getAxisValue(MotionEvent.AXIS_VSCROLL)
                if (v > 0) {
                    mobileirdcTencentFragment.sendMouseScroll(-200)
                } else if (v < 0) {
                    mobileirdcTencentFragment.sendMouseScroll(200)
                }
            }

            MotionEvent.ACTION_BUTTON_PRESS -> {
                when (event.actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        mobileirdcTencentFragment.pressMouseLeft()
                    }

                    MotionEvent.BUTTON_SECONDARY,
                    MotionEvent.BUTTON_BACK -> {
                        mobileirdcTencentFragment.pressMouseRight()
                    }
                    MotionEvent.BUTTON_TERTIARY -> {
                        mobileirdcTencentFragment.onKeyIgnored(1)
                        return true
                    }
                    128 -> {
                        mobileirdcTencentFragment.onKeyIgnored(1)
                        return true
                    }
                    else -> {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_BUTTON_RELEASE -> {
                when (event.actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        mobileirdcTencentFragment.releaseMouseLeft()
                    }

                    MotionEvent.BUTTON_SECONDARY,
                    MotionEvent.BUTTON_BACK -> {
                        mobileirdcTencentFragment.releaseMouseRight()
                    }
                    MotionEvent.BUTTON_TERTIARY -> {
                        mobileirdcTencentFragment.onKeyIgnored(2)
                        return true
                    }
                    128 -> {
                        mobileirdcTencentFragment.onKeyIgnored(2)
                        return true
                    }
                    else -> {
                        return true
                    }
                }
            }
        }
        return true
    }

    /**
     * Called 500 ms after the window regains focus, because pointer capture is lost whenever focus
     * leaves the window.
     */
    private fun requestCapture() {
        findViewById<View>(R.id.content_layout).requestPointerCapture()
    }

    /**
     * Used when longPressState emits true.
     */
    private fun finishWithCode994() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(994, intent)
        finishAfterTransition()
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 667f
    }

    /**
     * Shows a non-draggable float window tagged mod_float_view, only on the current activity and
     * snapped to the left, at 60 by 30 mm converted to pixels. Because it is called on every
     * sessionState emission, it can run more than once.
     */
    private fun showModFloatView() {
        EasyFloat.with(this)
            .setLayout(R.layout.item_mod_float_view1)
            .setTag("mod_float_view")
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setSidePattern(SidePattern.LEFT)
            .setDragEnable(false)
            .setLocation(AutoSizeUtils.mm2px(this, 60f), AutoSizeUtils.mm2px(this, 30f))
            .registerCallback {
                createResult { _, _, v ->
                    // 获取布局中的监听
                    val viewCount: ItemModFloatView1 = v!!.findViewById(R.id.fvc)
                    viewCount.setCallback(object:ModFloatViewCallback(this@MobileirdcTencentActivity){
                        // On ACTION_UP while expanded, it waits 100 ms. If the last activity in
                        // ActivityUtils' list is still of this class, it schedules
                        // hideDelayRunnable 3000 ms later on the float view.
                        override fun onTouch(event: MotionEvent) {
                            // 当前展开才需要整体处理
                            if (isExpanded&&event.action == MotionEvent.ACTION_UP) {
                                // 延迟执行，判断当前包含的Activity
                                window.decorView.postDelayed(
                                    {
                                        val activity = ActivityUtils.getActivityList().lastOrNull()
                                        if (activity is MobileirdcTencentActivity) {
                                            viewCount.postDelayed(hideDelayRunnable, 3000)
                                        }
                                    }, 100
                                )

                            }
                        }
                    })
                }
            }
            .show()
    }

    /**
     * Any sessionState value, whatever its content, builds the float UI and runs the novice guide
     * check. longPressState finishes the activity only on true. The EventBus key show_long_press
     * opens the operation settings dialog.
     */
    private fun observeViewModels() {
        cloudTencentViewModel.sessionState.observe(this, Observer {
            setupFloatView()
            mobileirdcTencentFragment.checkNoviceGuide()
            showModFloatView()
        })

        appViewModel.longPressState.observe(this, Observer {
            if (it){
                finishWithCode994()
            }
        })

        EventBus.observe(this, "show_long_press", observer = Observer<Boolean> { aBoolean ->
            showOperationSettings(aBoolean)
        })
    }

    /**
     * Left empty without calling super, so the system back action does not close the session.
     * Mouse BACK keys are already consumed in handleKeyDown.
     */
    override fun onBackPressed() {
    }

    /**
     * The receiver and float view are released only if they were created, since the float view
     * exists only after sessionState has emitted. The two preference keys are reset to -1 when the
     * session screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectionReceiver?.let {
            unregisterReceiver(it)
        }
        if (::floatViewUtils.isInitialized) {
            floatViewUtils.release()
        }
        fragmentContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        cloudTencentViewModel.release()
        teardownGameController()
        SPStaticUtils.put("virtual_handle_key_for_tencent", -1)
        SPStaticUtils.put("equipment_Operation_Mode", -1)
        AppUtils.unregisterAppStatusChangedListener(activityCallbacks)
    }

    /**
     * Runs only when gameControllerDelegate did not consume the key in dispatchKeyEvent. Events
     * with deviceId -1 return false without reaching super. The key device is reported once, and
     * only while no keyboard and no gamepad is known.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.deviceId == -1) {
            return false
        }
        val inputDevice = InputDevice.getDevice(event.deviceId)
        if (!keyboardConnected && !inputDeviceReported && !GamepadUtils.hasGamepadConnected()) {
            appViewModel.reportDevice(1, inputDevice.name)
            inputDeviceReported = true
        }
        return handleKeyDown(event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Releases are not reported. They go straight to handleKeyUp, then to super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return handleKeyUp(event) || super.onKeyUp(keyCode, event)
    }

    /**
     * On regaining focus, capture is requested again after 500 ms, and the system bars are hidden
     * again because they can reappear while focus is away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ThreadUtils.getMainHandler().postDelayed({ requestCapture() }, 500L)
            }
            ImmersionBar.with(this).apply {
                hideBar(BarHide.FLAG_HIDE_BAR)
                init()
            }
        }
    }

    /**
     * An inner class, so it can update the connection flags and reach appViewModel. USB product
     * names must equal Mouse or Keyboard ignoring case; for example, a product named USB Mouse
     * only gets logged. A missing EXTRA_DEVICE makes the !! throw.
     */
    private inner class ConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED ->
                    handleBluetoothEvent(true, intent)
                BluetoothDevice.ACTION_ACL_DISCONNECTED ->
                    handleBluetoothEvent(false, intent)
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    val usbDevice: UsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)!!
                    LogUtils.d("\u5916\u8bbe\u4fe1\u606f:$usbDevice")
                    val productName = usbDevice.productName ?: ""
                    if (productName.equals("Mouse", ignoreCase = true)) {
                        LogUtils.e("\u89e6\u53d1\u80fd\u68c0\u6d4b\u5230\u5916\u8bbe", "\u9f20\u6807\u4e8b\u4ef6\u4e0a\u62a5")
                        appViewModel.reportDevice(2,productName)
                        mouseConnected = true
                    } else if (productName.equals("Keyboard", ignoreCase = true)) {
                        LogUtils.e("\u89e6\u53d1\u80fd\u68c0\u6d4b\u5230\u5916\u8bbe", "\u952e\u76d8\u4e8b\u4ef6\u4e0a\u62a5")
                        appViewModel.reportDevice(1,productName)
                        keyboardConnected = true
                    }
                }
            }
        }
    }
    /**
     * BluetoothExt.getDeviceType decides the branch: 1 marks a keyboard, 2 a mouse, and 3 shows
     * the gamepad layout; any other value does nothing. On disconnect, applyOperationMode runs
     * either way and only the toast depends on whether a gamepad remains. keyboardConnected and
     * mouseConnected are not cleared.
     */
    @SuppressLint("MissingPermission")
    private fun handleBluetoothEvent(isConnected: Boolean, intent: Intent) {
        if (isConnected) {
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            when (BluetoothExt.getDeviceType(device!!.bluetoothClass)) {
                1 -> {
                    appViewModel.reportDevice(1,device.name)
                    ToastUtils.showShort("\u84dd\u7259\u8bbe\u5907\u5df2\u8fde\u63a5")
                    keyboardConnected = true
                }

                2 -> {
                    appViewModel.reportDevice(2,device.name)
                    ToastUtils.showShort("\u84dd\u7259\u8bbe\u5907\u5df2\u8fde\u63a5")
                    mouseConnected = true
                }

                3 -> {
                    ToastUtils.showShort("\u84dd\u7259\u624b\u67c4\u5df2\u8fde\u63a5")
                    appViewModel.reportDevice(3,device.name)
                    mobileirdcTencentFragment.showBluetoothGamepadLayout()
                }
            }

        } else {
            bluetoothConnected = false
            if (GamepadUtils.hasGamepadConnected()) {
                ToastUtils.showShort("\u84dd\u7259\u624b\u67c4\u5df2\u65ad\u5f00")
                mobileirdcTencentFragment.applyOperationMode()
            } else {
                mobileirdcTencentFragment.applyOperationMode()
                ToastUtils.showShort("\u84dd\u7259\u8bbe\u5907\u5df2\u65ad\u5f00")
            }
        }
    }

    /**
     * Public exit helpers. Each sets its own result code with is_cloud_game false for the activity
     * that called start, then finishes after the transition.
     */
    fun finishWithCode993() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(993, intent)
        finishAfterTransition()
    }

    fun finishWithCode996() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(996, intent)
        finishAfterTransition()
    }

    fun finishWithCode998() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(998, intent)
        finishAfterTransition()
    }
    fun finishWithCode999() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(999, intent)
        finishAfterTransition()
    }
    fun finishWithCode1000() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(1000, intent)
        finishAfterTransition()
    }
    /**
     * Assigned in setupGameController during onCreate. The dispatch overrides read it on every key
     * and generic motion event.
     */
    private lateinit var gameControllerDelegate: GameControllerDelegate
    /**
     * fragmentContainer.tag caches the last width seen. For example, widths 1080 then 1080 return
     * early, while 1080 then 2340 recompute. The tag is updated even before the float view exists,
     * and the bounds are the container's x/y plus its width/height.
     */
    private fun updateFloatViewBounds() {
        val layoutWidth = fragmentContainer.width
        val lastLayoutWidth = fragmentContainer.tag.takeIf { it is Int } as Int?
        if (lastLayoutWidth != null && layoutWidth == lastLayoutWidth) {
            return
        }
        fragmentContainer.tag = layoutWidth
        if (::floatViewUtils.isInitialized) {
            val localeLayoutX = fragmentContainer.x
            val gameLayoutX = localeLayoutX + fragmentContainer.width
            val localeLayoutY = fragmentContainer.y
            val gameLayoutY = localeLayoutY + fragmentContainer.height
            floatViewUtils.setBounds(localeLayoutX, localeLayoutY, gameLayoutX, gameLayoutY)
        }
    }

    /**
     * The delegate gets each generic motion event first, and super runs only if it returns false.
     */
    override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        return gameControllerDelegate.dispatchGenericMotionEvent(ev) || super.dispatchGenericMotionEvent(
            ev
        )
    }

    /**
     * When the delegate does not consume a key, super routes it to onKeyDown or onKeyUp.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return gameControllerDelegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    fun hideFloatCheckBox(){
        if (checkBox!=null){
            if (checkBox!!.isChecked){
                checkBox!!.isChecked=false
            }
        }
    }

    /**
     * prepareSettlement runs before the dialog is shown. Only onSettled acts: it ignores the price
     * and finishes with the fragment's remaining duration.
     */
    fun showOffMachineDialog(){
        mobileirdcViewModel.prepareSettlement()
        //创建离机结算弹窗
        val dialog = OffMachineSettlementDialog()
        dialog.setup(
            object : OffMachineSettlementDialog.Listener {
                override fun onOption(duration: Int) {

                }
                override fun onSettled(price: Long) {
                    val remainingDuration = mobileirdcTencentFragment.getRemainingDuration()
                    finishWithRemainingTime(remainingDuration)
                }

                override fun onClose() {
                }
            },
            mobileirdcViewModel
        )
        dialog.show(this.supportFragmentManager, "OffMachineSettlementDialog")
    }

    /**
     * showTouch is true only for one hard-coded game id or when there is no current game id (null
     * becomes an empty string). The database is read on the calling thread.
     */
    private fun showOperationSettings(isKpt: Boolean) {
        var showTouch = false
        val currentGame = AppDatabase.getInstance().appDao().getCurrentGame()
        val gameId = currentGame?.tencentGameId ?: ""
        if (gameId == "game-aqobhzgs" || gameId == ""){
            showTouch = true
            OperationSettingsDialog(showTouch).show(this.supportFragmentManager, "OperationSettingsDialog")
        }else{
            OperationSettingsDialog(showTouch).show(this.supportFragmentManager, "OperationSettingsDialog")
        }

    }
    /**
     * Does nothing until the float view exists. Bandwidth is divided by 8 before display, so 8000
     * shows as 1000, and delay is truncated to an Int.
     */
    fun updateFloatStats(fps: Long, bandwidth: Long, delay: Long) {
        if (::floatViewUtils.isInitialized) {
            floatPosition = fps.toInt()
            floatViewUtils.updateBandwidth(floatPosition, bandwidth / 8)
            floatViewUtils.updateDelay(delay.toInt())
        }
    }

    /**
     * Opens the channel URL in the web activity and finishes without calling setResult.
     */
    fun openSpecialProduct() {
        val url = ChannelSdk.getInstance().specialProductUrl
        BannerWebViewActivity.start(this, url)
        // 结束当前page
        finishAfterTransition()
    }

    companion object {

        private const val SESSION_KEY = "session"

        /**
         * Starts for result with request code 888. tencentRemoteSession becomes the SESSION_KEY
         * extra that onCreate requires to be non-null.
         */
        fun start(activity: Activity, tencentRemoteSession: String) {
            val intent = Intent(activity, MobileirdcTencentActivity::class.java)
            intent.putExtra(SESSION_KEY, tencentRemoteSession)
            activity.startActivityForResult(intent, 888)
        }

    }

    /**
     * A duration below 180 sets result 992, and 180 or more sets 998. For example, 179 gives 992
     * and 180 gives 998.
     */
    fun finishWithRemainingTime(duration: Long) {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        
        // 剩余时长不足 180 时返回 992，否则返回 998
        if (duration < 180) {
            setResult(992, intent)
        } else {
            setResult(998, intent)
        }

        finishAfterTransition()
    }

}
