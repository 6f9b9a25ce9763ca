package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.hardware.input.InputManager
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.dialog.TooLongNotControlLandscapeDialog
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.briteto.jyengine.WhaleCloud
import com.briteto.jyengine.input.tController
import com.briteto.jyengine.input.tMouse
import event.KeyConfigEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileirdcKaoPuFragment : BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener, GameInputListener {

    private var lastClickTime: Long = 0L
    private var lastKeyTime: Long = 0L
    private var keyboardController: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null
    private var keyEditManager: KeyEditManager? = null
    private var isKeyboardVisible = false
    @Volatile
    private var isProcessing = false
    private var retryCount = 0
    private lateinit var inputManager: InputManager
    private var isFirstLayout = false
    private var walletFloatComponent: WalletComponent? = null
    private var walletComponent: WalletComponent? = null

    // Index of the last 1.5 hour play period that was reminded
    private var lastOnlineReminderPeriod: Long = 0L
    private var currentKeyboardMode = 0
    private var operationSettingsDialog: OperationSettingsDialog? = null

    private val logTag: String? = MobileirdcKaoPuFragment::class.simpleName
    private val appDatabase: AppDatabase by lazy { AppDatabase.getInstance() }
    private val mouse = tMouse()
    private lateinit var cursorData: ByteArray
    private val controller: tController
    private var keyboardWidth: Int? = null
    private var keyboardHeight: Int? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var gamepadEventText: String
    private val layoutChangeListener: View.OnLayoutChangeListener

    //current config key event data
    private var keyList = arrayListOf<JVkeyBean>()

    companion object {
        fun newInstance(): MobileirdcKaoPuFragment {
            return MobileirdcKaoPuFragment()
        }
    }

    /**
     * Presses and releases F8 on the remote machine
     */
    private fun clickF8() {
        lifecycleScope.launch {
            // 119 is sent as the key code for F8; 1 presses it and 0 releases it, so the release
            // must always follow the press.
            sendKeyEvent(119, 1)
            // The short pause lets the remote side register the press as a separate event before
            // the release arrives.
            delay(50L)
            sendKeyEvent(119, 0)
        }
    }

    /**
     * Sends the stream quality matching the saved resolution and frame rate
     */
    private fun syncVideoQuality() {
        // The saved frame rate defaults to 30 and the saved resolution index defaults to 0 when
        // nothing is stored.
        val fps = SPStaticUtils.getInt("fps", 30)
        val resolution = SPStaticUtils.getInt("resolution", 0)
        val width = DeviceUtils.getResolutionWidth(resolution)
        val height = DeviceUtils.getResolutionHeight(resolution)
        var qualityCommand = ""
        // Only 1280x720 and 1920x1080 at exactly 30 or 60 fps map to a quality command; any other
        // saved combination leaves the command empty.
        if (width == 1280 && height == 720) {
            if (fps == 30) {
                qualityCommand = AppManager.getQualityCommand(1)
            } else if (fps == 60) {
                qualityCommand = AppManager.getQualityCommand(2)
            }
        } else if (width == 1920 && height == 1080) {
            if (fps == 30) {
                qualityCommand = AppManager.getQualityCommand(3)
            } else if (fps == 60) {
                qualityCommand = AppManager.getQualityCommand(5)
            }
        }
        // An empty command is never sent, so an unsupported combination keeps the current stream
        // quality.
        if (qualityCommand.isNotEmpty()) {
            MobileirdcWebSocketManage.getInstance().sendMessage(2, qualityCommand)
        }
    }

    /**
     * Shows the long play reminder once every 1.5 hours of play
     */
    private fun checkUserOnline(onlineSeconds: Long) {
        // Play time is split into 5400 second (1.5 hour) periods, so 5400 to 10799 seconds is
        // period 1 and the dialog shows once when that period is entered.
        val period = onlineSeconds / 5400L
        // The period starts at 0, so nothing is shown during the first 1.5 hours, and the same
        // period never shows the dialog twice.
        if (lastOnlineReminderPeriod != period) {
            lastOnlineReminderPeriod = period
            val hourSeconds: Long = 3600
            val hours = onlineSeconds / hourSeconds
            // first decimal place of the played hours
            val tenths = ((onlineSeconds - hourSeconds * hours) / 60.0f / 60.0f * 10).toInt()
            val message = "\u60a8\u5df2\u7d2f\u8ba1\u7545\u73a9" +
                (if (tenths == 0) "$hours\u5c0f\u65f6" else "$hours.$tenths\u5c0f\u65f6") +
                "\uff0c\u8bf7\u6ce8\u610f\u4f11\u606f\u300260\u79d2\u540e\u81ea\u52a8\u4e3a\u4f60\u4e0b\u673a\uff0c\u70b9\u786e\u5b9a\u7ee7\u7eed\u7545\u73a9\u3002"
            // The first callback stops the game and posts a stop event; the second callback is
            // empty, so dismissing the dialog that way keeps the session running.
            TooLongNotControlLandscapeDialog.show(mActivity, message, {
                LogUtils.i("longTimeOnlineCheck")
                getActivityViewModel().postStopEvent("event_check_User_Online")
                WhaleCloud.getInstance().stopGame("checkUserOnline")
            }, {})
        }
    }

    private fun onResolutionChanged(value: Int) {
        syncVideoQuality()
    }

    private fun onKeyboardModeChanged(changed: Boolean) {
        updateMouseVisibility()
    }

    private fun onGamepadControlEvent(gamePadControlEvent: String) {
        applyGamepadStatus(gamePadControlEvent)
    }

    /**
     * Applies a received key configuration, or restores the saved keyboard mode of the game
     */
    private fun onKeyConfigReceived(event: KeyConfigEvent) {
        // The loading view is hidden and the keyboard menu is shown whether or not a configuration
        // arrives.
        mDatabind.layoutLoading.visibility = View.GONE
        mDatabind.layoutFloatMenu.layoutKeyboard.visibility = View.VISIBLE
        operationSettingsDialog?.dismiss()
        val keyConfig = event.keyConfig
        if (keyConfig != null) {
            // A configuration with empty content is ignored, and no saved mode is restored in its
            // place.
            if (!TextUtils.isEmpty(keyConfig.content)) {
                handleKeyConfigMessage(keyConfig)
            }
        } else {
            // With no configuration in the event, the saved keyboard mode for this game is looked
            // up instead.
            val gameId = getGame().gameId
            val data: CurrentlyKeyboardModeData? =
                AppDatabase.getInstance().currentlyKeyboardModeDao().queryByGameId(gameId)
            // 2305 shows the keyboard layout and 2306 applies the virtual handle; no saved row or
            // any other value changes neither.
            when (data?.keyboardMode) {
                2305 -> showKeyboardLayout()
                2306 -> applyVirtualHandleConfig()
            }
        }
    }

    private fun onGetOffClick(view: View) {
        getActivityViewModel().postEvent("EVENT_GET_OFF")
    }

    private fun hideGuide() {
        mDatabind.layoutGuide.visibility = View.GONE
        mDatabind.ivGuide.visibility = View.GONE
    }

}
