package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.observeData
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleAdapter
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.NumberFormat

class MobileirdcTencentFragment : Fragment(),
    IHitInputBoxListener,
    IStatsListener, IPcTcgSdk.IRTCResult, KeyboardController.Callback, VirtualHandleView.VirtualHandleListener,
    GameInputListener {
    private lateinit var contentContainer: ViewGroup
    private lateinit var gameView: TencentGameView
    private var displayState: Int = 0
    private lateinit var connectedForMoreThan30MinutesArea: ViewGroup
    private lateinit var flJklayout: ViewGroup
    private lateinit var handleLayout: ViewGroup
    private lateinit var overlayView: View
    private var balanceComponent: WalletComponent? = null
    private var connectTimer: WalletComponent? = null
    private var keyboardPanel: KeyboardController? = null
    private var virtualHandleController: VirtualHandleView? = null
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var keyEditManager: KeyEditManager? = null
    private var walletComponent: WalletComponent? = null
    private lateinit var fullTextKeyboard: DLKeyboardView
    private lateinit var contentLayout: ViewGroup
    private var cachedWidth: Int? = null
    private var keyboardTransparency: Int = 0


    companion object {
        private const val SESSION_KEY = "session"
        /**
         * The session string is stored in the arguments so it survives fragment recreation.
         */
        fun newInstance(tencentRemoteSession: String) = MobileirdcTencentFragment().apply {
            arguments = Bundle().apply {
                putString(SESSION_KEY, tencentRemoteSession)
            }
        }
    }


    private fun hideOverlay() {
        VirtualHandleAdapter.setEnabled(true)
        keyEditManager?.selectKeyTab(1)
        val jsonString = AssetJsonReader.readJson("virtualHandle.json", requireContext())

        // An empty or missing asset leaves the current layout visibility unchanged.
        if (!TextUtils.isEmpty(jsonString)) {
            val jVkeyBeans = GsonUtils.fromJson<List<JVkeyBean>>(
                jsonString,
                GsonUtils.getListType(JVkeyBean::class.java)
            )
            // Showing the handle layout and hiding the keyboard layout keeps only one control set
            // visible.
            handleLayout.visibility = View.VISIBLE
            flJklayout.visibility = View.GONE
            // The parsed list is cast to a mutable list because loadKeys takes MutableList.
            virtualHandleController?.loadKeys(12289, jVkeyBeans as MutableList<JVkeyBean>)
        }
    }

    private fun applyKeyboardConfig() {
        KeyboardController.setEnabled(true)
        keyEditManager?.selectKeyTab(0)
        // The keyboard state is persisted before the config is read, so it is recorded even when
        // no keys load.
        SPStaticUtils.put("key_board_status", true)

        val keyboardConfigString: String = CacheDoubleStaticUtils.getString(
            "keyboard_config",
            ""
        )

        // With no stored keyboard config the keyboard is still enabled and its tab selected, but
        // no keys are loaded and visibility is left unchanged.
        if (keyboardConfigString.isNotEmpty()) {
            val keyboardBeans = GsonUtils.fromJson<List<JVkeyBean>>(
                keyboardConfigString,
                GsonUtils.getListType(JVkeyBean::class.java)
            )

            // The reverse of the handle case: the keyboard layout is shown and the handle layout
            // hidden.
            handleLayout.visibility = View.GONE
            flJklayout.visibility = View.VISIBLE
            keyboardPanel?.loadKeys(keyboardBeans)
        }
    }

    private fun cancelGameDurationTimer() {
        balanceComponent?.cancel()
        balanceComponent = null
    }

    private fun getCursorState(): Int = contentView.getCursorMode()

    private fun startGameDurationCountdown(gameDurationMinutes: Long) {
        // Only one countdown runs at a time; a second call while one is active is ignored until
        // cancelGameDurationTimer clears it.
        if (balanceComponent == null) {
            // The duration is given in minutes and converted to milliseconds; for example 30
            // minutes gives 1,800,000 ms with a tick every second.
            balanceComponent = object : WalletComponent(60000 * gameDurationMinutes, 1000L) {
                override fun onFinish() {
                    onBalanceCountdownFinished()
                    (activity as MobileirdcTencentActivity).onGameDurationFinished(getRemainingDuration())
                }

                override fun onTick(millisUntilFinished: Long) {
                    // For example 125,400 ms left gives 125 seconds, shown as "02:05"; minutes are
                    // not capped at 59.
                    val seconds = millisUntilFinished / 1000
                    val formatter: NumberFormat = DecimalFormat("#00")
                    val minutesStr = formatter.format(seconds / 60)
                    val secondsStr = formatter.format(seconds % 60)

                    remainingGameDuration.text = "$minutesStr:$secondsStr"
                }
            }
            balanceComponent?.start()
        }
    }

    /** Hides the operation layouts while the full text keyboard is shown and restores them when it is gone. */
    private fun onFullTextKeyboardLayoutChanged() {
        val visibility = fullTextKeyboard.visibility
        // The tag caches the last handled visibility, so repeated layout callbacks with an
        // unchanged keyboard state do nothing; only a real change hides or restores the layouts.
        if (fullTextKeyboard.tag != visibility) {
            fullTextKeyboard.tag = visibility
            when (visibility) {
                View.VISIBLE -> hideLayouts()
                // INVISIBLE matches neither branch, so the layouts stay as they were.
                View.GONE -> applyOperationMode()
            }
        }
    }

    private fun onConnectedTipClick() {
        connectedForMoreThan30MinutesArea.visibility = View.GONE
    }

    private fun onCursorModeChanged(changed: Boolean?) {
        applyCursorMode()
    }

    fun getSignData() {
        // The event is cleared before the request, so a stale value is not delivered to the new
        // observer.
        appViewModel.signDataEvent.call()
        appViewModel.requestSignData()
        observeData(appViewModel.signDataEvent, this) { data: NewSignData? ->
            data?.let { signData ->
                if (signDialog?.Oooo0() != true) {
                    signDialog = SignDialog.create(
                        requireContext(),
                        signData,
                        appViewModel,
                        this
                    )
                }
            }
        }
    }

    fun cancelFadeTimer() {
        walletComponent?.cancel()
        walletComponent = null
    }

    fun setKeyboardFading(isInactive: Boolean) {
        val transparency = SPStaticUtils.getInt("change_keyboard_transparency", 50)
        if (isInactive) {

            // With transparency already at zero there is nothing to fade, so no timer is created.
            if (keyboardTransparency == 0) return

            // The fade always restarts from the saved transparency (default 50), not from the
            // current value.
            keyboardTransparency = transparency

            // The existing timer is reused, so repeated calls do not stack fades; onFinish clears
            // it so the next call builds a new one.
            if (walletComponent == null) {
                // Lowers the transparency of the on-screen controls one step per tick
                walletComponent = object : WalletComponent(1700, 2) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (keyboardTransparency != 0) {
                            keyboardTransparency--
                            keyboardPanel?.setTransparency(keyboardTransparency)
                            virtualHandleController?.setTransparency(keyboardTransparency)
                        }
                    }

                    override fun onFinish() {
                        cancelFadeTimer()
                    }
                }
            }
            walletComponent?.start()
        } else {
            // Becoming active restores full saved transparency at once and stops any running fade.
            keyboardTransparency = transparency
            cancelFadeTimer()
            keyboardPanel?.setTransparency(transparency)
            virtualHandleController?.setTransparency(transparency)
        }
    }

    fun clickF8() {
        // Presses and releases key code 119 (F8) on the remote machine
        lifecycleScope.launch {
            // Value 1 is sent first and value 0 after 50 ms, making a press and release pair.
            sendKeyEvent(119, 1)
            // The pause gives the remote side a distinct press before the release.
            delay(50)
            sendKeyEvent(119, 0)
        }
    }

    override fun onTouchEvent(event: MotionEvent?) {
        gameView.dispatchTouchEvent(event)
    }

    override fun onHandleKeySelected(view: CustomHandleKeyView) {
        keyEditManager?.selectHandleKey(view)
    }

    override fun onKeyViewSelected(view: CustomKeyView) {
        keyEditManager?.selectKeyView(view)
    }

    override fun onRelativeMove(leftDx: Float, leftDy: Float) {
        gameView.moveRelativeTo(leftDx, leftDy)
    }
}
