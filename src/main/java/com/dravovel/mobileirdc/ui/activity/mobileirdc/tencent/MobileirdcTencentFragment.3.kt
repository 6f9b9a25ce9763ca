package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.dialog.TooLongNotControlLandscapeDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener

class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener, IStatsListener, IPcTcgSdk.IRTCResult, KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {

    private lateinit var tencentSdk: IPcTcgSdk

    private lateinit var gameView: TencentGameView

    private lateinit var jKeyBoardView: JKeyBoardView

    private lateinit var contentContainer: ViewGroup

    private lateinit var noviceGuideStrategy: ViewGroup

    private lateinit var fullTextKeyboard: DLKeyboardView

    private lateinit var gameHeaderView: View

    private lateinit var gameFooterView: View

    private lateinit var bottomPanel: View

    private lateinit var statusText: TextView
    private lateinit var overlayFrame: FrameLayout

    private lateinit var flJklayout: ViewGroup

    private lateinit var handleLayoutView: View

    private lateinit var insufficientBalanceLockView: MobileirdcInsufficientBalanceLockView // 余额不足的遮罩层
    private lateinit var layoutKeyboard: View

    private var virtualHandleController: VirtualHandleView? = null
    private var virtualHandleContainer: FrameLayout? = null

    private val logViewModel by lazy { LogViewModel() } // 日志 ViewModel
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var keyEditManager: KeyEditManager? = null
    private var balanceComponent: WalletComponent? = null
    private var cursorX: Int = 0
    private var cursorY: Int = 0
    private var keyboardPanel: KeyboardController? = null
    private var signDialog: SignDialog? = null
    private var connectTime = 0L
    private lateinit var contentLayout: ViewGroup
    private lateinit var handleLayout: ViewGroup
    private lateinit var viewRemainingGameDurationArea: ViewGroup
    private lateinit var dimmerView: View
    private val cloudTencentViewModel by lazy { CloudTencentViewModel() }
    /**
     * Reads arguments on first access; must not be touched before the fragment's arguments are
     * set.
     */
    private val bundleLazy = lazy { arguments }
    private val settingsViewModel by lazy { SettingsViewModel() }
    private val keyboardViewModel by lazy { KeyboardViewModel() }
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Cached sizes stay null until first measured.
     */
    private var cachedWidth: Int? = null
    private var cachedHeight: Int? = null
    private var isLandscapeLocked: Boolean = false
    private val broadcastReceiver = GameCallback()
    private var keyboardTransparency: Int = 0


    companion object {

        private const val SESSION_KEY = "session"
        /**
         * Builds the fragment with the session string stored under SESSION_KEY in its arguments,
         * so it survives fragment recreation.
         */
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            val args = Bundle().apply {
                putString(SESSION_KEY, tencentRemoteSession)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Loads saved settings and keyboard layouts into settingsViewModel.
     */
    private fun initData() {
        settingsViewModel.loadSettings()
        settingsViewModel.loadKeyboardLayouts()
    }

    /**
     * Every 1.5 hours of play, reminds the user to rest and asks to confirm to keep playing.
     */
    private fun checkUserOnline(onlineSeconds: Long) {
        // One reminder per 5400 s (1.5 h) block: connectTime holds the last block index seen, so
        // the dialog shows once when the index changes, e.g. 5400..10799 s all give 1.
        val reminderIndex = onlineSeconds / 5400L
        // connectTime starts at 0, so the first interval (under 5400 s) never triggers a reminder.
        if (connectTime != reminderIndex) {
            connectTime = reminderIndex
            val secondsPerHour: Long = 3600
            val hours = onlineSeconds / secondsPerHour
            // Tenths of an hour past the whole hours, truncated: 5400 s gives hours 1 and (1800 /
            // 3600 * 10) = 5, shown as "1.5"; 7200 s gives tenths 0 and shows just "2".
            val tenths = ((onlineSeconds - secondsPerHour * hours) / 60.0f / 60.0f * 10).toInt()
            val message = "\u60a8\u5df2\u7d2f\u8ba1\u7545\u73a9" +
                    (if (tenths == 0) "$hours\u5c0f\u65f6" else "$hours.$tenths\u5c0f\u65f6") +
                    "\uff0c\u8bf7\u6ce8\u610f\u4f11\u606f\u300260\u79d2\u540e\u81ea\u52a8\u4e3a\u4f60\u4e0b\u673a\uff0c\u70b9\u786e\u5b9a\u7ee7\u7eed\u7545\u73a9\u3002"
            // requireContext throws if the fragment is detached when the stats callback arrives.
            val context = requireContext()
            // The confirm callback casts the host to MobileirdcTencentActivity; hosting this
            // fragment in any other activity throws ClassCastException on confirm.
            TooLongNotControlLandscapeDialog.show(context, message, {
                LogUtils.i("longTimeOnlineCheck")
                (activity as MobileirdcTencentActivity).continuePlaying()
            }, {})
        }
    }

    private fun pressLeftTrigger(value: Boolean?) {
        // Full trigger pull: 255 with pressed=true; the matching release sends 0 with
        // pressed=false. The value argument is not read.
        val event = AppManager.Instance.leftTriggerEvent(255, true)
        // Requires tencentSdk to be initialised first, otherwise lateinit access throws.
        tencentSdk.sendRawEvent(event)
    }

    private fun pressRightTrigger(value: Boolean?) {
        val event = AppManager.Instance.rightTriggerEvent(255, true)
        tencentSdk.sendRawEvent(event)
    }

    private fun releaseRightTrigger(value: Boolean?) {
        // Release pairs with pressRightTrigger; a press without a later release leaves the trigger
        // held on the remote side.
        val event = AppManager.Instance.rightTriggerEvent(0, false)
        tencentSdk.sendRawEvent(event)
    }

    private fun releaseLeftTrigger(value: Boolean?) {
        val event = AppManager.Instance.leftTriggerEvent(0, false)
        tencentSdk.sendRawEvent(event)
    }
}
