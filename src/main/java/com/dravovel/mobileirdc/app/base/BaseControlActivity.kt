/*
 * Turns local input (gamepad, hardware keys and a captured mouse) into string messages for a
 * remote session, all sent through the subclass's sendMessage(type, data). A subclass must call
 * initControl with its control view first. That call sets up pointer capture on the view, creates
 * the game controller delegate, and registers a device listener that forwards device changes to
 * the delegate. Key and motion dispatch ask the delegate first and fall back to the key handlers,
 * which send "devices_button" or "devicesMouse" JSON, while joystick data goes out as
 * "VirtualHandle". The activity also shows floating overlays and finishes with a result, and
 * onDestroy releases the overlay helper and the delegate and unregisters the listener.
 */
package com.dravovel.mobileirdc.app.base

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import android.content.Intent
import android.hardware.input.InputManager
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.app.utils.GamepadKeyChecker
import com.dravovel.mobileirdc.app.utils.GamepadKeyMap
import com.dravovel.mobileirdc.app.utils.handler2.GameControllerDelegate
import com.dravovel.mobileirdc.app.utils.handler2.GameControllerDelegateImpl
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.mvvm.base.activity.BaseVmDbActivity
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.dialog.HaveFunFullControlDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig as ConnectConfig
import keyboard.KeyboardTranslator
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

/**
 * 控制界面
 */
abstract class BaseControlActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>(), ActivityCompat.OnRequestPermissionsResultCallback {

    private var toggleCheckBox: CheckBox? = null

    /**
     * Set only by showFloatView and released in onDestroy, so showFloatView has to run before the
     * activity is destroyed.
     */
    lateinit var mobileirdcFloatViewUtils: MobileirdcFloatViewUtils

    /**
     * Created in initGameControllerDelegate and read by the dispatch overrides and the device
     * listener, so initControl must run before any input reaches the activity.
     */
    private lateinit var gameControllerDelegate: GameControllerDelegate

    override fun showLoading(message: String) {
    }

    /**
     * Receives every outgoing message in this class: type names the kind (for example
     * "devicesMouse", "devices_button", "VirtualHandle") and data is the body, usually a JSON
     * string.
     */
    abstract fun sendMessage(type: String, data: String)

    open fun initControl(controlView: View) {
        configurePointerCapture(controlView)
        initGameControllerDelegate()
        // The delegate is created before the listener is registered because the listener's
        // callbacks forward to it at once; a null handler means callbacks run on the calling
        // thread's looper.
        val inputManager = getSystemService(INPUT_SERVICE) as InputManager
        inputManager.registerInputDeviceListener(inputDeviceListener, null)
    }

    /**
     * Passes each device add, change and remove on to the delegate unchanged; onDestroy
     * unregisters it.
     */
    private val inputDeviceListener: InputManager.InputDeviceListener = object : InputManager.InputDeviceListener {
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

    fun getDataStore(): ConnectConfig {
        // The !! makes this throw if the DAO returns no current config.
        return AppDatabase.getInstance().currentConnectConfigDao.getCurrentConnectConfig()!!
    }

    private fun getSpareadGame(): SpareadGame {
        return com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", com.dravovel.mobileirdc.data.common.CacheKeys.currentCloudGameCreator)
    }

    private fun initGameControllerDelegate() {
        // The delegate is attached to this activity before its listener is set, and each
        // controller event it reports is packed into one virtual handle message.
        gameControllerDelegate = GameControllerDelegateImpl()
        gameControllerDelegate.attach(this)


        gameControllerDelegate.setOnControllerEventListener(object : GameControllerDelegate.OnControllerEventListener {
            override fun onControllerEvent(
                vendorName: String,
                productName: Int,
                deviceId: Int,
                code: Float,
                value: Float,
                leftJoystickX: Float,
                leftJoystickY: Float,
                rightJoystickX: Float,
                rightJoystickY: Float
            ) {
                // 摇杆值 [-1, 1] 换算到 ±32766
                val handleData = AppManager.buildVirtualHandleData(
                    deviceId,
                    code.toInt(),
                    value.toInt(),
                    (leftJoystickX * 32766).toInt(),
                    (leftJoystickY * 32766).toInt(),
                    (rightJoystickX * 32766).toInt(),
                    (rightJoystickY * 32766).toInt()
                )
                // For example, a leftJoystickX of 0.5 becomes 16383 and -1 becomes -32766; toInt
                // truncates toward zero, and code and value are truncated the same way.
                sendVirtualHandle(handleData)
            }
        })
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {

    }

    /**
     * 方向键监听
     */
    override fun dispatchGenericMotionEvent(motionEvent: MotionEvent): Boolean {
        // If the delegate consumes the motion event, framework dispatch is skipped; otherwise
        // normal handling continues.
        return gameControllerDelegate.dispatchGenericMotionEvent(motionEvent) ||
                super.dispatchGenericMotionEvent(motionEvent)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Because super.dispatchKeyEvent is what calls onKeyDown and onKeyUp, those handlers only
        // see keys the delegate returned false for.
        return gameControllerDelegate.dispatchKeyEvent(event) ||
                super.dispatchKeyEvent(event)
    }


    protected override fun onDestroy() {
        super.onDestroy()
        mobileirdcFloatViewUtils.release()
        gameControllerDelegate.onDestroy()
        (getSystemService(INPUT_SERVICE) as InputManager).unregisterInputDeviceListener(
            inputDeviceListener
        )
    }

    /**
     * 按键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys go straight to the framework so device volume still works during control.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        val deviceId = event.deviceId
        // -1 is KeyCharacterMap.VIRTUAL_KEYBOARD, so such synthetic keys are reported unhandled
        // without reaching super.
        if (deviceId == -1) {
            return false
        }

        return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    private fun handleKeyDown(keycode: Int, event: KeyEvent): Boolean {
        // Keys from the on-screen virtual hard key area are left to the framework.
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY != 0) {
            return false
        }

        // A back key with scan code 273 is sent as a press of mouse button 2; any other back key
        // falls through to the keyboard translation below.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (event.scanCode == 273) {
                sendDevicesMouseEvent(2, true, 0f, 0f)
                return true
            }
        } else if (GamepadKeyChecker.isGamepadKey(event.keyCode, event.scanCode)) {
            //按键
            val kCode = GamepadKeyMap.getKeyCodeMap()[keycode]
            // A gamepad key with no entry in the map falls through to the keyboard translation
            // instead of being dropped.
            if (kCode != null) {
                sendDevicesButtonEvent(kCode, true)
                return true
            }
        }

        val button = KeyboardTranslator.translate(event.keyCode)
        // A key that KeyboardTranslator maps to 0 is reported unhandled, so onKeyDown passes it to
        // super; any non-zero result is consumed here without a message.
        if (button == 0) {
            return false
        }

        event.repeatCount

        return true
    }


    /**
     * 按键抬起监听
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Volume key releases are passed to super.onKeyUp.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyUp(keyCode, event)
        }
        var handled = handleKeyUp(keyCode, event)
        if (!handled) {
            handled = super.onKeyUp(keyCode, event)
        }
        return handled
    }

    /**
     * Mirrors handleKeyDown with the same filters and mapping but sends isDown false, so a key
     * that sent a press there sends its release here.
     */
    private fun handleKeyUp(keycode: Int, event: KeyEvent): Boolean {
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY != 0) {
            return false
        }

        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (event.scanCode == 273) {
                sendDevicesMouseEvent(2, false, 0f, 0f)
                return true
            }
        } else if (GamepadKeyChecker.isGamepadKey(event.keyCode, event.scanCode)) {
            //按键
            val kCode = GamepadKeyMap.getKeyCodeMap()[keycode]
            if (kCode != null) {
                sendDevicesButtonEvent(kCode, false)
                return true
            }
        }

        val button = KeyboardTranslator.translate(event.keyCode)
        if (button == 0) {
            return false
        }

        event.repeatCount

        return true
    }

    private fun configurePointerCapture(view: View) {
        // Captured-pointer listeners exist only from API 26, so on older versions the view gets no
        // mouse handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.isFocusable = true
            view.setDefaultFocusHighlightEnabled(false)
            view.setOnCapturedPointerListener { v, event ->
                val actionButton = event.actionButton
                // Button codes sent are primary 1, secondary or back 2, and tertiary or 128 as 3;
                // presses send isDown true, releases send false, and other buttons send nothing.
                when (event.action) {
                    MotionEvent.ACTION_BUTTON_PRESS -> {
                        when (actionButton) {
                            MotionEvent.BUTTON_PRIMARY -> {
                                sendDevicesMouseEvent(1, true, 0f, 0f)
                            }

                            MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                                sendDevicesMouseEvent(2, true, 0f, 0f)
                            }

                            MotionEvent.BUTTON_TERTIARY, 128 -> {
                                sendDevicesMouseEvent(3, true, 0f, 0f)
                            }
                        }
                    }


                    MotionEvent.ACTION_BUTTON_RELEASE -> {
                        when (actionButton) {
                            MotionEvent.BUTTON_PRIMARY -> {
                                sendDevicesMouseEvent(1, false, 0f, 0f)
                            }

                            MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                                sendDevicesMouseEvent(2, false, 0f, 0f)
                            }

                            MotionEvent.BUTTON_TERTIARY, 128 -> {
                                sendDevicesMouseEvent(3, false, 0f, 0f)
                            }
                        }
                    }

                    //滑轮
                    MotionEvent.ACTION_SCROLL -> {
                        val scroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL)

                        // A positive vertical wheel value sends code 4 and a negative one sends 5,
                        // each as a single event with isDown false; a value of zero, such as a
                        // horizontal-only scroll, sends nothing.
                        if (scroll > 0.0f) {
                            sendDevicesMouseEvent(4, false, 0f, 0f)
                        } else if (scroll < 0f) {
                            sendDevicesMouseEvent(5, false, 0f, 0f)
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Under pointer capture, x and y carry relative movement since the last
                        // event, sent as code 6.
                        sendDevicesMouseEvent(6, false, event.x, event.y)
                    }
                }
                // Returning true consumes every captured event, including unmapped actions.
                true
            }
        }
    }

    private fun sendVirtualHandle(body: String) {
        sendMessage("VirtualHandle", body)
    }

    /**
     * Builds one "devicesMouse" message; for example, a primary press carries mouseButton 1,
     * isDown true and zero moves.
     */
    private fun sendDevicesMouseEvent(
        clickType: Int,
        isDown: Boolean = false,
        moveX: Float = 0f,
        moveY: Float = 0f
    ) {

        val jsonObject = JSONObject()
        jsonObject.put("mouseButton", clickType)
        jsonObject.put("isDown", isDown)
        jsonObject.put("moveX", moveX)
        jsonObject.put("moveY", moveY)
        sendMessage("devicesMouse", jsonObject.toString())
    }

    /**
     * clickType is the value from GamepadKeyMap, sent with its press state as "devices_button".
     */
    private fun sendDevicesButtonEvent(clickType: Int, isDown: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("keyCode", clickType)
        jsonObject.put("keyIsDown", isDown)
        sendMessage("devices_button", jsonObject.toString())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPointerCapture(content: View) {
        // Capture takes effect only while the window has focus, and only then does the listener
        // from configurePointerCapture receive events.
        content.requestPointerCapture()
    }

    fun showFloatView(rootLayout: ViewGroup, mobileirdcFloatViewUtilsListener: MobileirdcFloatViewUtils.MobileirdcFloatViewUtilsListener) {
        val easyFloatUtil =
            MobileirdcFloatViewUtils(this, rootLayout, mobileirdcFloatViewUtilsListener)
        // Stored before init so onDestroy can release it.
        mobileirdcFloatViewUtils = easyFloatUtil
        easyFloatUtil.init()
    }

    fun clearToggleCheck() {
        // The safe calls make this do nothing when no checkbox is set.
        if (toggleCheckBox?.isChecked == true) {
            toggleCheckBox?.isChecked = false
        }
    }

    /**
     * Overridden without calling super, so the system back action never finishes the activity;
     * finishRemoteActivity is the exit path here.
     */
    override fun onBackPressed() {

    }

    fun showModFloatView() {
        // The overlay shows only on this activity, snaps to a horizontal edge after dragging, and
        // starts at x 0 with y at 200 mm converted to pixels.
        EasyFloat.with(this)
            .setLayout(R.layout.item_mod_float_view1)
            .setTag("mod_float_view")
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setDragEnable(true)
            .setLocation(0, AutoSizeUtils.mm2px(this, 200f))
            .registerCallback {
                createResult { isCreated, msg, view ->
                    val haveFunIv = view?.findViewById<View>(R.id.iv_have_fun)
                    // Debounced so rapid taps open the dialog once; one lambda shows a toast and
                    // the other sends "SEND_KEYBOARD_F8" with body "1234".
                    ClickUtils.applySingleDebouncing(haveFunIv) {
                        //有趣模式
                        HaveFunFullControlDialog.show(this@BaseControlActivity, { Toaster.show("当前暂时无法重启游戏") }) {
                            sendMessage(
                                "SEND_KEYBOARD_F8",
                                "1234"
                            )
                        }
                    }
                }
            }
            .show()
    }

    fun finishRemoteActivity(code: Int) {
        LogUtils.i("finishRemoteActivity resultCode: $code")
        val isCloud = getDataStore().isCloud()

        val intent = Intent()
        // The extra holds the negation of the stored config's isCloud(), and finishAfterTransition
        // plays any exit transition before finishing.
        intent.putExtra("is_cloud_game", !isCloud)

        setResult(code, intent)
        finishAfterTransition()
    }
}
