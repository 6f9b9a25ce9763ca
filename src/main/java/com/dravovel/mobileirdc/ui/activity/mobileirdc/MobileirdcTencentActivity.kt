/*
 * Runs one remote streaming session inside a fragment and turns local input into commands for it:
 * keys and game-controller buttons, mouse events from pointer capture, and Bluetooth or USB
 * devices as they connect. The caller launches it through start() with a session string and
 * request code 888. onCreate adds the fragment, sets up input and observers, and asks the
 * WebSocket for session info. A float view is built once the first frame arrives. Each way out
 * sets a numeric result code with "is_cloud_game" false and then finishes, and onDestroy undoes
 * the registrations and resets the shared preference keys.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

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

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.app.utils.USBKeyBoardMapping
import com.dravovel.mobileirdc.app.utils.PhysicalKeyUtils
import com.dravovel.mobileirdc.app.utils.handler.ControllerHandler
import com.dravovel.mobileirdc.app.utils.handler.KeyCodeUtil
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.MobileirdcViewModel
import com.dravovel.mobileirdc.ext.BluetoothUtils
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtilsSimpleListener
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog

import me.jessyan.autosize.AutoSize
import com.dravovel.mobileirdc.ui.fragment.HangUpFragment
import desktop.DesktopParamsBuilder
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implements CustomAdapt so that AutoSize takes this activity's screen adaptation from getSizeInDp
 * and isBaseOnWidth at the bottom of the class.
 */
class MobileirdcTencentActivity : AppCompatActivity(),
    CustomAdapt {

    val TAG = "MobileirdcTencentActivity"

    /**
     * The order of steps matters: mobileirdcTencentFragment must be assigned before initView and
     * the app-status listener, because both call into it. fragmentContainer is assigned last,
     * which is fine because its first reader, initFloatView, only runs later from an observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobileirdc_by_tencent)
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }

        FloatViewUtils.hideFloatView()
        FloatViewUtils.dismissFloatView()
        val transaction = supportFragmentManager.beginTransaction()
        // Throws if the activity was started without the session extra. start() always supplies
        // it.
        val stringExtra = intent.getStringExtra(EXTRA_SESSION)!!
        mobileirdcTencentFragment = MobileirdcTencentFragment.newInstance(stringExtra)
        // commit() is asynchronous, so the fragment's views may not exist yet when initView runs
        // just below. Input only reaches the fragment later, through listeners.
        transaction.add(R.id.fragment_container, mobileirdcTencentFragment)
        transaction.commit()
        initView()
        createObservable()
        MobileirdcWebSocketManage.instance.sendMessage(WebSocketMessages.buildGetSessionInfoMessage())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(appStatusChangeListener)
        fragmentContainer = findViewById<ViewGroup>(R.id.fragment_container)
        // The global-layout listener is removed again in onDestroy with the same instance.
        fragmentContainer.viewTreeObserver.addOnGlobalLayoutListener(
            fragmentContainerOnGlobalLayoutListener
        )
        // A pending queue record is read once and removed at once, so the reminder shows at most
        // one time. It shows only for queueState 0.
        val historyQueueInfo = com.blankj.utilcode.util.CacheDiskStaticUtils.getSerializable("history_queue_info", null)
        if (historyQueueInfo != null) {
            com.blankj.utilcode.util.CacheDiskStaticUtils.remove("history_queue_info")
            if (historyQueueInfo is HistoryQueueInfo) {
                if (historyQueueInfo.queueState == 0) {
                    QueueReminderDialog.show(this, historyQueueInfo.vipQueueNum, historyQueueInfo.queueState)
                }
            }
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The density is recomputed for each view inflation against a 667dp width, the long side of
        // this landscape screen, as MobileirdcActivity and MobileirdcKaoPuActivity do.
        AutoSize.autoConvertDensity(this, 667f, true)
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * The provider is built on the application object with a repository-backed factory. The view
     * model therefore outlives this activity, which is why onDestroy calls stop() on it. It is
     * created lazily, on first use in createObservable.
     */
    private val cloudTencentViewModel by lazy {
        val app = application as App
        val factory = CloudTencentFactory(app, CloudTencentRepository.getInstance())
        ViewModelProvider(app, factory).get(CloudTencentViewModel::class.java)
    }
    /**
     * Taken from the application-wide provider. The throw only happens on first access, and only
     * if the Application is not a BaseApp.
     */
    private val mobileirdcViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(MobileirdcViewModel::class.java)
    }
    private val appViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    private val logViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Assigned in onCreate. Any listener that fires before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileirdcTencentFragment: MobileirdcTencentFragment

    /**
     * Stays null until initBlueBroadCast runs. onDestroy unregisters it only when it is set.
     */
    private var receiver: TencentBluetoothMonitorReceiver? = null
    /**
     * Null until the first frame arrives, so every ?. call on it does nothing before that.
     */
    private var mobileirdcFloatViewUtils: MobileirdcFloatViewUtils? = null

    private lateinit var fragmentContainer: View
    /**
     * The most recent frame rate passed in through setFloatInfo, already cut down to Int.
     */
    private var fps = 0
    /**
     * Set to true when a broadcast identifies a mouse. The fallback report in the captured-pointer
     * listener is then skipped.
     */
    private var isUsbDetectsMouse: Boolean = false
    private var isUsbDetectsKeyBoard: Boolean = false
    /**
     * Set once the fallback "no device detected" report has been sent, so that report goes out at
     * most once per activity.
     */
    private var isSendUsbConnectMouse = false
    private var isSendUsbConnectKeyBoard = false
    private var clickBlueKeyBoardFlag: Boolean = false


    /**
     * The container's tag caches the last width handled. For example, a first layout at width 1334
     * stores 1334, and later passes at 1334 return at once. A change in height or position alone
     * does not resend the bounds to the float view.
     */
    private val fragmentContainerOnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val tag = fragmentContainer.tag
            val width = fragmentContainer.width

            if (tag != null && tag is Int && width == tag) {
                //避免触发多次处理
                return@OnGlobalLayoutListener
            }
            fragmentContainer.tag = width

            mobileirdcFloatViewUtils?.setParentPoint(
                fragmentContainer.x,
                fragmentContainer.y,
                fragmentContainer.x + fragmentContainer.width,
                fragmentContainer.y + fragmentContainer.height
            )
        }

    /**
     * Remote audio is enabled while the app is in the foreground and muted while it is in the
     * background.
     */
    private val appStatusChangeListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            mobileirdcTencentFragment.setVolumeEnabled(true)
        }

        override fun onBackground(activity: Activity?) {

            mobileirdcTencentFragment.setVolumeEnabled(false)
        }
    }

    /**
     * On connect, the device type picks the report code: type 1 reports code 1 and marks a
     * keyboard, type 2 reports code 2 and marks a mouse, and type 3 reports code 3 and hides the
     * on-screen operation layouts. Any other type does nothing. On disconnect, both branches
     * restore the operation mode and differ only in the toast text. Neither branch clears the
     * detection flags.
     */
    @SuppressLint("MissingPermission")
    private fun blueConnectStatus(isConnected: Boolean, intent: Intent) {
        if (isConnected) {
            // Throws if the broadcast carries no device extra.
            val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!

            when (BluetoothUtils.getDeviceType(bluetoothDevice.bluetoothClass)) {
                1 -> {
                    LogUtils.e("触发能检测到蓝牙", "键盘事件上报")
                    appViewModel.reportExternalDevice(1, bluetoothDevice.name)
                    ToastUtils.showShort("蓝牙设备已连接")
                    isUsbDetectsKeyBoard = true
                }

                2 -> {
                    LogUtils.e("触发能检测到蓝牙", "鼠标事件上报")
                    appViewModel.reportExternalDevice(2, bluetoothDevice.name)
                    ToastUtils.showShort("蓝牙设备已连接")
                    isUsbDetectsMouse = true
                }

                3 -> {
                    ToastUtils.showShort("蓝牙手柄已连接")
                    LogUtils.e("触发能检测到蓝牙", "手柄事件上报")
                    appViewModel.reportExternalDevice(3, bluetoothDevice.name)
                    // 处理设备隐藏 隐藏虚拟数字键
                    mobileirdcTencentFragment.hideOperationLayouts()

                }

                else -> {
                }
            }
        } else {
            clickBlueKeyBoardFlag = false
            if (CloudPcUtils.detectDevicesIsGameController()) {
                ToastUtils.showShort("蓝牙手柄已断开")
                mobileirdcTencentFragment.applyOperationMode()
            } else {
                // 处理再次显示虚拟数字键
                mobileirdcTencentFragment.applyOperationMode()
                ToastUtils.showShort("蓝牙设备已断开")
            }

        }
    }

    /**
     * Called once from onCreate. Observers bound to this activity start delivering only once it is
     * started, and stop when it is destroyed.
     */
    private fun createObservable() {

        // initFloatView runs for each value emitted here, whatever that value is. Each run builds
        // a new float view.
        cloudTencentViewModel.firstFrameState
            .observe(this) {
                initFloatView()
                mobileirdcTencentFragment.checkNoviceGuide()
            }
        // Only a true value ends the session, with result 994.
        appViewModel.timeRunOutState.observe(this) {
            if (it) {
                runOutOfTime()
            }
        }
        // The settings dialog's hang-up page asks to leave the game for now.
        ViewModelProvider(this)[com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel::class.java]
            .leaveTemporarilyEvent.observe(this) { leaveTemporarily() }
        // The hang-up page's other two ends: a hang-up the server took shows the hang-up screen, get-off the settlement.
        ViewModelProvider(this)[MobileDialogMenuViewModel::class.java].apply {
            // Only a true value shows the hang-up screen or the settlement dialog.
            hangUpLiveData.observe(this@MobileirdcTencentActivity) { if (it) showHangUp() }
            settlementLiveData.observe(this@MobileirdcTencentActivity) { if (it) showGetOffDialog() }
        }

    }

    /**
     * Created in initControllerHandler. Its listener is cleared in releaseControllerHandler.
     */
    var controllerHandler: ControllerHandler? = null

    /**
     * The steps run in order. Keys from the on-screen navigation bar are returned unhandled to the
     * system. For events from these two source values, BACK becomes a remote right-button press.
     * Physical keys found in tencentKeyCommand go to the fragment. What remains returns true only
     * for repeats of keys whose keyType is not 0, which swallows auto-repeat, and returns false
     * otherwise.
     */
    private fun handleKeyDown(event: KeyEvent): Boolean {
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY == KeyEvent.FLAG_VIRTUAL_HARD_KEY) {
            return false
        } else {
            // For a controller, the handler's onKeyDown is called here and a second time below,
            // where its result is used.
            if (ControllerHandler.isGameController(event.device)) {
                controllerHandler?.onKeyDown(event)
            }

            if (event.source == 8194 || event.source == 131076) {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    mobileirdcTencentFragment.onMouseRightDown()
                    return true
                }
            }

            // A physical key with no entry in the mapping falls through to the checks below.
            if (PhysicalKeyUtils.isPhysicalKey(event.keyCode, event.scanCode)) {
                val keyCode = USBKeyBoardMapping.tencentKeyCommand[event.keyCode]
                if (keyCode != null) {
                    mobileirdcTencentFragment.onKeyDown(keyCode)
                    return true
                }
            }

            // Even when the controller handler consumes the key, this method still returns false,
            // so super.onKeyDown also sees it.
            val handlerConsume =
                if (ControllerHandler.isGameController(event.device)) controllerHandler?.onKeyDown(event) == true
                else false
            if (!handlerConsume) {
                if (KeyCodeUtil.keyType(event.keyCode) == 0) {
                    return false
                }
                if (event.repeatCount > 0) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Mirrors handleKeyDown step by step, so every press sent to the fragment is paired with its
     * matching release: right-button up, mapped key up.
     */
    private fun handleKeyUp(event: KeyEvent): Boolean {
        return if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY == KeyEvent.FLAG_VIRTUAL_HARD_KEY) {
            false
        } else {
            if (ControllerHandler.isGameController(event.device)) {
                controllerHandler?.onKeyUp(event)
            }

            if (event.source == 8194 || event.source == 131076) {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    mobileirdcTencentFragment.onMouseRightUp()
                    return true
                }
            }

            if (PhysicalKeyUtils.isPhysicalKey(event.keyCode, event.scanCode)) {
                val keyCode = USBKeyBoardMapping.tencentKeyCommand[event.keyCode]
                if (keyCode != null) {
                    mobileirdcTencentFragment.onKeyUp(keyCode)
                    return true
                }
            }

            val handlerConsume =
                if (ControllerHandler.isGameController(event.device)) controllerHandler?.onKeyUp(event) == true
                else false

            if (!handlerConsume) {
                if (KeyCodeUtil.keyType(event.keyCode) == 0) {
                    return false
                }
                if (event.repeatCount > 0) {
                    return true
                }
            }
            false
        }
    }

    /**
     * Of the actions registered here, onReceive acts only on ACL connect, ACL disconnect and USB
     * device attach. The other actions are received and ignored.
     */
    private fun initBlueBroadCast() {
        receiver = TencentBluetoothMonitorReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
            addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction("android.hardware.usb.action.USB_STATE")
        }
        registerReceiver(receiver, intentFilter)
    }

    /**
     * The preference key is set to 1 here and back to -1 in onDestroy, so it reads 1 only while
     * this activity lives.
     */
    private fun initControllerHandler() {
        controllerHandler = ControllerHandler(this)
        controllerHandler?.setCloudViewModel(cloudTencentViewModel)
        SPStaticUtils.put(
            "virtual_handle_key_for_tencent",
            1
        ) //这里控制是否启动虚拟按键
    }

    /**
     * An inner class so that it can reach the activity's view models, flags and fragment.
     */
    private inner class TencentBluetoothMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                BluetoothDevice.ACTION_ACL_DISCONNECTED ->
                    blueConnectStatus(false, intent)

                BluetoothDevice.ACTION_ACL_CONNECTED ->
                    blueConnectStatus(true, intent)

                // A product name is matched case-insensitively, and "Mouse" is checked first, so a
                // name containing both words counts as a mouse. A null name, or one with neither
                // word, reports nothing.
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(
                        UsbManager.EXTRA_DEVICE
                    )!!
                    LogUtils.d("外设信息:$usbDevice")
                    if (usbDevice.productName?.contains("Mouse", true) == true) {
                        LogUtils.e("触发能检测到外设", "鼠标事件上报")
                        appViewModel.reportExternalDevice(2, usbDevice.productName!!)
                        isUsbDetectsMouse = true
                    } else if (usbDevice.productName?.contains("Keyboard", true) == true) {
                        LogUtils.e("触发能检测到外设", "键盘事件上报")
                        appViewModel.reportExternalDevice(1, usbDevice.productName!!)
                        isUsbDetectsKeyBoard = true
                    }
                }
            }
        }
    }

    /**
     * Called from the first-frame observer. The menu items wired here are settings, keyboard and
     * leave. "Leave" opens the get-off dialog rather than calling leaveTemporarily().
     */
    private fun initFloatView() {
        val container = findViewById<ViewGroup>(R.id.content_layout)

        val floatViewListener = object : MobileirdcFloatViewUtilsSimpleListener() {
            override fun setting() {
                // 打开菜单
                mobileirdcTencentFragment.openOperationSettings()
            }

            override fun keyboard() {
                // 开启键盘
                mobileirdcTencentFragment.showTextKeyboard()
            }

            override fun leaveTemporarily() {
                showGetOffDialog()
            }

            override fun archive() {
                //当前不需要处理
            }

            // Confirming a repair is forwarded to the fragment as an ignored event.
            override fun onConfirmRepair() {
                LogUtils.i("onConfirmRepair  tencent")
                mobileirdcTencentFragment.onEventIgnored()
            }
        }

        mobileirdcFloatViewUtils =
            MobileirdcFloatViewUtils(
                this,
                container,
                floatViewListener,
            ).apply { init() }
        // The bounds are set here directly, because the layout listener returns early when the
        // width has not changed since its last pass.
        mobileirdcFloatViewUtils?.setParentPoint(
            fragmentContainer.x,
            fragmentContainer.y,
            fragmentContainer.x + fragmentContainer.width,
            fragmentContainer.y + fragmentContainer.height
        )


        mobileirdcFloatViewUtils?.setItemSettingVisible(true)


        mobileirdcFloatViewUtils?.setItemKeyboardVisible(true)
        mobileirdcFloatViewUtils?.setItemRepairVisible(false)
    }

    /**
     * Pointer capture is set up only on API 26 and above. The capture itself is requested later,
     * in onWindowFocusChanged.
     */
    private fun initView() {
        val container = findViewById<ViewGroup>(R.id.content_layout)
        if (Build.VERSION.SDK_INT >= 26) {
            container.isFocusable = true
            container.setDefaultFocusHighlightEnabled(false)
            // The first captured event while no mouse has been detected reports a generic mouse
            // once.
            container.setOnCapturedPointerListener { _, event ->
                if (!isUsbDetectsMouse && !isSendUsbConnectMouse) {
                    LogUtils.e("触发未检测到外设", "鼠标事件上报")
                    appViewModel.reportExternalDevice(2, "鼠标")
                    isSendUsbConnectMouse = true
                }
                val action = event.action
                val buttonState = event.actionButton
                when (action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Under pointer capture, x and y carry relative motion, so they are sent
                        // as a movement delta.
                        val x = event.x
                        val y = event.y
                        mobileirdcTencentFragment.moveMouseDelta(x, y)
                    }

                    MotionEvent.ACTION_SCROLL -> {
                        // The sign is inverted: a positive vertical axis sends -200 and a negative
                        // one sends 200. A zero axis sends nothing.
                        if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0.0f) {
                            mobileirdcTencentFragment.onMouseScroll(-200)
                        } else if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                            mobileirdcTencentFragment.onMouseScroll(200)
                        }
                    }

                    // actionButton is the button that changed in this event. The back button is
                    // mapped to the right button, and the value 128 is treated like the tertiary
                    // button.
                    MotionEvent.ACTION_BUTTON_PRESS -> {
                        when (buttonState) {
                            MotionEvent.BUTTON_PRIMARY -> {
                                mobileirdcTencentFragment.onMouseLeftDown()
                            }

                            MotionEvent.BUTTON_TERTIARY -> {
                                mobileirdcTencentFragment.onIntEventIgnored(1)
                            }

                            MotionEvent.BUTTON_SECONDARY -> {
                                mobileirdcTencentFragment.onMouseRightDown()
                            }

                            MotionEvent.BUTTON_BACK -> {
                                // 按住辅助键
                                mobileirdcTencentFragment.onMouseRightDown()
                            }

                            128 -> {
                                mobileirdcTencentFragment.onIntEventIgnored(1)
                            }
                        }
                    }

                    MotionEvent.ACTION_BUTTON_RELEASE -> {
                        when (buttonState) {
                            MotionEvent.BUTTON_PRIMARY -> {
                                mobileirdcTencentFragment.onMouseLeftUp()
                            }

                            MotionEvent.BUTTON_TERTIARY -> {
                                mobileirdcTencentFragment.onIntEventIgnored(2)
                            }

                            MotionEvent.BUTTON_SECONDARY -> {
                                mobileirdcTencentFragment.onMouseRightUp()
                            }

                            MotionEvent.BUTTON_BACK -> {
                                // 松开辅助键
                                mobileirdcTencentFragment.onMouseRightUp()
                            }

                            128 -> {
                                mobileirdcTencentFragment.onIntEventIgnored(2)
                            }
                        }
                    }
                }
                // Every captured event is reported as consumed, whether or not it matched a case.
                true
            }
        }

        // Both are set up only here, once, from onCreate.
        initControllerHandler()
        initBlueBroadCast()
    }

    /**
     * Events with deviceId -1 return false and skip super.onKeyDown. The first key from a device
     * while no keyboard is detected and no game controller is present sends one keyboard report
     * under that device's name.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (event.deviceId == -1) {
            return false
        }
        val device = InputDevice.getDevice(event.deviceId)

        if (!isUsbDetectsKeyBoard && !isSendUsbConnectKeyBoard && !CloudPcUtils.detectDevicesIsGameController()) {
            LogUtils.e("触发未检测到外设", "键盘事件上报")
            appViewModel.reportExternalDevice(1, device.name)
            isSendUsbConnectKeyBoard = true
        }

        return if (handleKeyDown(event)) {
            true
        } else {
            super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Unlike onKeyDown, there is no deviceId check and no device report here.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (handleKeyUp(event)) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * The back key never closes the activity. The session ends only through the result-setting
     * methods below.
     */
    override fun onBackPressed() {
        //禁止原来的返回键功能
        return
    }

    /**
     * Undoes what onCreate and initView registered. It also resets both preference keys to -1 and
     * stops the application-scoped view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        receiver?.run { unregisterReceiver(this) }
        mobileirdcFloatViewUtils?.release()
        fragmentContainer.viewTreeObserver.removeOnGlobalLayoutListener(
            fragmentContainerOnGlobalLayoutListener
        )
        cloudTencentViewModel.stop()
        releaseControllerHandler()
        SPStaticUtils.put(
            "virtual_handle_key_for_tencent",
            -1
        )
        SPStaticUtils.put("equipment_Operation_Mode", -1)

        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(appStatusChangeListener)
    }

    /**
     * The handler is unregistered from InputManager and its listener cleared. The field itself is
     * left non-null.
     */
    private fun releaseControllerHandler() {
        controllerHandler?.let {
            (getSystemService(Context.INPUT_SERVICE) as InputManager)
                .unregisterInputDeviceListener(it)
            it.setListener(null)
        }
    }

    /**
     * Pointer capture needs window focus, so it is requested 500 ms after focus returns, on the
     * main handler. The bars are hidden again each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= 26) {
                ThreadUtils.getMainHandler().postDelayed({
                    findViewById<View>(R.id.content_layout).requestPointerCapture()
                }, 500)
            }
            ImmersionBar.with(this).apply {
                hideBar(BarHide.FLAG_HIDE_BAR)
                init()
            }
        }
    }

    /**
     * Result 1000. The temporary-leave path, reached from the settings view model and from the
     * hang-up screen.
     */
    fun leaveTemporarily() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(1000, intent)
        finishAfterTransition()
    }

    /**
     * Result 999.
     */
    fun onBackground() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(999, intent)
        finishAfterTransition()
    }

    /**
     * Does nothing until the float view exists. fps and rtt are narrowed to Int.
     */
    fun setFloatInfo(fps: Long, bytesReceivedOnLine: Long, rtt: Long) {
        mobileirdcFloatViewUtils?.let {
            this.fps = fps.toInt()
            it.setFpsText(this.fps, bytesReceivedOnLine)
            it.setCurrentNetworkDelayMs(rtt.toInt())
        }
    }

    /**
     * The use details are requested before the dialog shows. The dialog's getOff callback ignores
     * its own argument and reads the time from the fragment instead.
     */
    fun showGetOffDialog() {
        mobileirdcViewModel.getRemoteUseDetail()
        val dialog = OffMachineSettlementDialog();
        dialog.setGetOffDialogListener(
            object : OffMachineSettlementDialog.GetOffDialogListener {
                override fun getOff(userUseTime: Long) {
                    this@MobileirdcTencentActivity.getOff(mobileirdcTencentFragment.getUseTime())
                }

                override fun sendLog(code: Int) {
                }

                override fun dissmiss() {
                }
            }, mobileirdcViewModel
        )
        dialog.show(supportFragmentManager, "OffMachineSettlementDialog")
    }

    /**
     * 去充值
     */
    fun toCloudPayByTikTokActivity() {
        // Finishes without setResult, so the caller receives the default canceled result.
        BannerWebViewActivity.start(this, ChannelSdk.getInstance().specialProductUrl)
        finishAfterTransition()
    }


    /**
     * Below 180 returns 992, and 180 or more returns 998. For example, 120 gives 992 and 180 gives
     * 998.
     */
    fun getOff(userUseTime: Long) {
        val cgIntent = Intent()
        cgIntent.putExtra("is_cloud_game", false)
        if (userUseTime < 180L) {
            setResult(992, cgIntent)
        } else {
            setResult(998, cgIntent)
        }
        finishAfterTransition()
    }


    /**
     * Result 994, triggered by timeRunOutState becoming true.
     */
    private fun runOutOfTime() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(994, intent)
        finishAfterTransition()
    }

    /**
     * Result 996.
     */
    fun onConnectError() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(996, intent)
        finishAfterTransition()
    }

    /**
     * Result 998, the same code as a long use in getOff(userUseTime).
     */
    fun getOff() {
        val intent = Intent()
        intent.putExtra("is_cloud_game", false)
        setResult(998, intent)
        finishAfterTransition()
    }

    /** 挂机中, in place of the settings: leaving it ends the stream as a leave-for-now; the game handed back by its reconnect closes it. */
    private fun showHangUp() {
        EventBusManager.postBoolean("close_operation_setting_dialog", true)
        val hangUp = HangUpFragment.newInstance()
        hangUp.setHangUpListener(object : HangUpFragment.HangUpFragmentListener {
            override fun onHangUp() = leaveTemporarily()

            override fun onStateChanged(state: DesktopParamsBuilder) {
                if (MobileirdcWebSocketManage.instance.isHangUp) supportFragmentManager.beginTransaction().remove(hangUp).commit()
            }
        })
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, hangUp).commit()
    }

    /** The player confirmed the long-play reminder: back to full-screen play. */
    fun continuePlaying() {
        // Re-hides the system bars the same way onCreate and onWindowFocusChanged do.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    /** Shows the time the balance still buys as a tip beside the float view. */
    fun showRemainingDuration(seconds: Long) {
        // Integer division rounds down. For example, 179 seconds shows 2 minutes.
        mobileirdcFloatViewUtils?.show(getString(R.string.remaining_duration_minutes, seconds / 60))
    }

    /**
     * Read by AutoSize through CustomAdapt: a 667 dp design size, with isBaseOnWidth false.
     */
    override fun getSizeInDp(): Float = 667f
    override fun isBaseOnWidth(): Boolean = false

    /**
     * Request code 888 identifies this activity's results, the codes listed above, in the caller's
     * onActivityResult.
     */
    companion object {
        private const val EXTRA_SESSION = "session"
        fun start(activity: Activity, tencentRemoteSession: String) {
            val intent = Intent(activity, MobileirdcTencentActivity::class.java)
            intent.putExtra(EXTRA_SESSION, tencentRemoteSession)
            activity.startActivityForResult(intent, 888)
        }
    }

}
