package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.manage.RawEventManager
import com.dravovel.mobileirdc.app.utils.KeyCommandMapping
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ext.FragmentRegistry
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.TencentGameView
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardListener
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import java.util.concurrent.Executors
import me.jessyan.autosize.AutoSize

/**
 * @description 腾讯云游戏窗口
 */
class MobileirdcTencentFragment : Fragment(),
    IHitInputBoxListener, IStatsListener, IPcTcgSdk.IRTCResult, KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener,
    GameInputListener {

    companion object

    private lateinit var tencentSdk: IPcTcgSdk
    private lateinit var gameView: TencentGameView
    private var currentGame = 0
    private lateinit var fullTextKeyboard: DLKeyboardView
    private lateinit var flJklayout: ViewGroup
    private lateinit var handleLayoutView: View
    private lateinit var mobileirdcInsufficientBalanceLockView: MobileirdcInsufficientBalanceLockView
    private var virtualHandleController: VirtualHandleView? = null
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private var keyEditManager: KeyEditManager? = null
    private var walletComponent: WalletComponent? = null
    private var keyboardPanel: KeyboardController? = null
    private var keyboardSource = 0
    private lateinit var handleLayout: ViewGroup
    private lateinit var viewRemainingGameDurationArea: ViewGroup

    val currentGameStatus: SpareadGame? by lazy { arguments?.getParcelable<SpareadGame>("current_game") }
    private val handler = Handler(Looper.getMainLooper())
    private val cloudTencentViewModel: CloudTencentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CloudTencentViewModel::class.java)
    }
    private val rootLayout: FrameLayout? by lazy { activity?.let { FrameLayout(it) } }
    private val gameType: Int by lazy { arguments?.getInt("current_game_type") ?: 0 }

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val broadcastReceiver = GameCallback()

    private val scheduler by lazy { Executors.newSingleThreadScheduledExecutor() }

    private var keyBeans = ArrayList<JVkeyBean>()

    fun stopGameDuration() {
        cancelGameDurationTimer()
        cancelCountDown()
        mobileirdcInsufficientBalanceLockView.visibility = View.GONE
        viewRemainingGameDurationArea.visibility = View.GONE
    }

    fun hideOperationLayouts() {
        handleLayout.visibility = View.GONE
        flJklayout.visibility = View.GONE
    }

    // action: 0 抬起，1 按下
    fun sendKeyEvent(keyCode: Int, action: Int) {
        when (action) {
            0 -> tencentSdk.sendKeyboardEvent(keyCode, false, null)
            1 -> tencentSdk.sendKeyboardEvent(keyCode, true, null)
        }
    }

    fun getUseTime(): Long {
        return cloudTencentViewModel.getUseDetailData().value?.timeValue ?: 0L
    }

    fun onMouseLeftUp() {
        tencentSdk.sendMouseLeft(false)
    }

    fun onKeyUp(keyCode: Int) {
        tencentSdk.sendKeyboardEvent(keyCode, false, null)
    }

    fun onKeyDown(keyCode: Int) {
        tencentSdk.sendKeyboardEvent(keyCode, true, null)
    }

    fun onOperationModeSelected(mode: Int) {}

    fun openOperationSettings() {
        fullTextKeyboard.hide()
        SPStaticUtils.put("source_code", 257)
        showOperationSettingsDialog()
    }

    fun restoreKeyLayout() {
        keyboardPanel?.refresh()
        if (keyboardSource != 0 && keyBeans.isNotEmpty()) {
            when (keyboardSource) {
                1 -> {
                    flJklayout.visibility = View.VISIBLE
                    handleLayoutView.visibility = View.GONE
                    keyboardPanel?.setKeyList(keyBeans)
                }

                2 -> {
                    flJklayout.visibility = View.GONE
                    handleLayoutView.visibility = View.VISIBLE
                    virtualHandleController?.sendHandleData(12290, keyBeans)
                }
            }
        }
    }

    fun onOperationSettingsClosed() {}

    fun onMouseRightUp() {
        tencentSdk.sendMouseRight(false)
    }

    fun onMouseScroll(delta: Int) {
        tencentSdk.sendMouseScroll(delta)
    }

    fun setVolumeEnabled(enabled: Boolean) {
        if (::tencentSdk.isInitialized) {
            tencentSdk.setVolume(if (enabled) 1.0f else 0.0f)
        }
    }

    fun loadKeyLayout() {
        keyBeans.clear()
        val keyList: List<JVkeyBean> = keyboardPanel?.getKeyList() ?: ArrayList()
        if (keyList.isNotEmpty()) {
            keyboardSource = 1
            keyBeans.addAll(keyList)
        } else {
            val handleKeys: List<JVkeyBean> = virtualHandleController?.getHandleKeys() ?: ArrayList()
            if (handleKeys.isNotEmpty()) {
                keyboardSource = 2
                keyBeans.addAll(handleKeys)
            }
        }
        val json = ResourceUtils.readAssets2String("mod_keyboard.json")
        if (json != null) {
            val modKeys: List<JVkeyBean> = GsonUtils.fromJson(json, GsonUtils.getListType(JVkeyBean::class.java))
            flJklayout.visibility = View.VISIBLE
            handleLayoutView.visibility = View.GONE
            keyboardPanel?.setKeyList(modKeys)
        }
    }

    fun checkNoviceGuide() {
        if (gameType == 91 && SPStaticUtils.getInt("show_novice_guide_strategy_dialog", 1) < 4) {
            showNoviceGuide()
        }
    }

    fun onMouseRightDown() {
        tencentSdk.sendMouseRight(true)
    }

    fun showTextKeyboard() {
        if (fullTextKeyboard.visibility == View.GONE) {
            fullTextKeyboard.visibility = View.VISIBLE
            fullTextKeyboard.showSoftInput()
            fullTextKeyboard.setListener(object : DLKeyboardListener {
                override fun onKeyUp(keyCode: Int) {
                    when (keyCode) {
                        // 12 为关闭键
                        12 -> {
                            fullTextKeyboard.visibility = View.GONE
                        }

                        in 160..165 -> {
                            // 转换为映射后的键值
                            KeyCommandMapping.getKeyMap()[keyCode]?.let { result ->
                                tencentSdk.sendKeyboardEvent(result, false, null)
                            }
                        }

                        else -> {
                            tencentSdk.sendKeyboardEvent(keyCode, false, null)
                        }
                    }
                }

                override fun onKeyDown(keyCode: Int) {
                    when (keyCode) {
                        12 -> {
                            fullTextKeyboard.hide()
                        }

                        in 160..165 -> {
                            KeyCommandMapping.getKeyMap()[keyCode]?.let { result ->
                                tencentSdk.sendKeyboardEvent(result, true, null)
                            }
                        }

                        else -> {
                            tencentSdk.sendKeyboardEvent(keyCode, true, null)
                        }
                    }
                }

                override fun onText(text: String?) {
                }

                override fun onKeyIgnored(keyCode: Int) {
                }
            })
        }
    }

    fun moveMouseDelta(dx: Float, dy: Float) {
        gameView.moveDelta(dx, dy)
    }

    fun onMouseLeftDown() {
        tencentSdk.sendMouseLeft(true)
    }

    // 0 键盘模式，1 手柄模式
    fun applyOperationMode() {
        when (SPStaticUtils.getInt("equipment_Operation_Mode", -1)) {
            0 -> {
                handleLayout.visibility = View.GONE
                flJklayout.visibility = View.VISIBLE
            }

            1 -> {
                handleLayout.visibility = View.VISIBLE
                flJklayout.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AutoSize.autoConvertDensity(activity, 667f, true)
        return rootLayout!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fullTextKeyboard.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        if (scheduler != null) {
            scheduler.shutdownNow()
        }
        tencentSdk.sendRawEvent(RawEventManager.getResetEvent())
        if (::tencentSdk.isInitialized) {
            tencentSdk.unRegisterHitInputListener(this@MobileirdcTencentFragment)
            tencentSdk.unRegisterStatsListener(this@MobileirdcTencentFragment)
        }

        handler.removeCallbacksAndMessages(null)
        gameView.release()
        operationSettingsDialog?.dismiss()
        operationSettingsDialog = null

        cancelCountDown()
        cancelGameDurationTimer()

        // 注销广播接收器
        broadcastReceiver.unregister(requireActivity())

        FragmentRegistry.getInstance().remove(MobileirdcTencentFragment::class.java)
    }

    override fun onFailed(s: String?) {
        LogUtils.d("\u817e\u8baf\u865a\u62df\u624b\u67c4\u8fde\u63a5\u5931\u8d25")
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onInputBox() {
        showTextKeyboard()
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        if (::tencentSdk.isInitialized) {
            tencentSdk.pause(null)
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (::tencentSdk.isInitialized) {
            tencentSdk.resume(null)
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }
}
