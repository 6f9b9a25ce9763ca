package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountDownTimer
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.MouseSpeedSettingDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.tencent.tcgsdk.api.IHitInputBoxListener
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.IStatsListener
import keyboard.KeyboardStatusResponse.Data.UserCloudGameKeyboardStatus
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.min

class MobileirdcTencentFragment : Fragment(), IHitInputBoxListener, IStatsListener, IPcTcgSdk.IRTCResult,
    KeyboardController.Callback, VirtualHandleView.VirtualHandleListener, GameInputListener {

    private lateinit var handleLayout: ViewGroup
    private lateinit var flJklayout: ViewGroup
    private var virtualHandleContainer: FrameLayout? = null
    private var virtualHandleController: VirtualHandleView? = null
    private var keyboardPanel: KeyboardController? = null

    private lateinit var mobileirdcInsufficientBalanceLockView: MobileirdcInsufficientBalanceLockView

    private lateinit var viewRemainingGameDurationArea: ViewGroup
    private lateinit var noviceGuideStrategy: ViewGroup
    private lateinit var noviceGuideStrategyView: View

    private var countDownTimer: CountDownTimer? = null

    private var operationSettingsDialog: OperationSettingsDialog? = null

    private var fpsDropCount = 0

    private var walletComponent: CountDownTimer? = null


    // 编辑按键
    private var keyEditManager: KeyEditManager? = null

    /**
     * The arguments are read on first access, so they must be set before then, as newInstance
     * does.
     */
    private val bundleLazy: Lazy<Bundle?> = lazy { this.arguments }

    private fun showRemainingDurationArea() {
        // The slide-in and the log event run only when the area is not already visible, so
        // repeated calls neither restart the animation nor log twice.
        if (viewRemainingGameDurationArea.visibility != View.VISIBLE) {
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            translateAnimation.duration = 1000
            viewRemainingGameDurationArea.visibility = View.VISIBLE
            viewRemainingGameDurationArea.startAnimation(translateAnimation)
            // When no duration pay entrance is loaded, the event is logged with id -1.
            logViewModel.logEvent(16, settingsViewModel.getDurationPayEntrance().value?.id ?: -1)
        }
    }

    /**
     * 应用指定的键盘配置
     */
    private fun applyKeyboardStatus(keyboardStatus: UserCloudGameKeyboardStatus) {
        virtualHandleContainer?.let { viewHandle ->
            viewHandle.visibility = View.GONE
        }
        operationSettingsDialog?.dismiss()
        // Both modes record the selection under this id, so the mode chosen for the current game
        // is stored in the database.
        val badGameId = getCursorState()
        when (keyboardStatus.mode) {
            1 -> {
                // Entering keyboard mode clears the stored "key_board_status" flag. The same is
                // done in applyKeyboardConfig for mode 0.
                SPStaticUtils.put("key_board_status", false)
                // 键盘模式：显示键盘面板
                val keyList = keyboardStatus.configJson!!
                if (!TextUtils.isEmpty(keyList)) {
                    handleLayout.visibility = View.GONE
                    flJklayout.visibility = View.VISIBLE
                    // 解析并应用键盘配置
                    keyboardPanel?.setKeyList(
                        GsonUtils.fromJson(keyboardStatus.configJson,
                            GsonUtils.getListType(JVkeyBean::class.java)))
                }
                AppDatabase.getInstance().currentlyKeyboardModeDao().insertData(
                    CurrentlyKeyboardModeData(badGameId, 2307, 1))
            }

            2 -> {
                // 手柄模式：显示虚拟手柄
                handleLayout.visibility = View.VISIBLE
                flJklayout.visibility = View.GONE
                val keyList = keyboardStatus.configJson!!
                if (!TextUtils.isEmpty(keyList)) {
                    val list = GsonUtils.fromJson<List<JVkeyBean>>(keyboardStatus.configJson,
                        GsonUtils.getListType(JVkeyBean::class.java))
                    // The cast assumes the Gson result can be treated as a mutable list.
                    virtualHandleController?.setKeys(12289, list as MutableList<JVkeyBean>)
                }
                AppDatabase.getInstance().currentlyKeyboardModeDao().insertData(
                    CurrentlyKeyboardModeData(badGameId, 2307, 2))
            }
        }
    }

    /**
     * 显示余额不足遮罩
     */
    private fun showInsufficientBalanceLock() {
        mobileirdcInsufficientBalanceLockView.visibility = View.VISIBLE
        // The timer is created only once while the lock is shown, so repeated calls just keep the
        // mask visible and do not restart the countdown. cancelCountDown clears the field so the
        // next call starts a new timer.
        if (countDownTimer == null) {
            mobileirdcInsufficientBalanceLockView.setBackgroundImg(getSpareadGame().logoDetail)
            // 余额不足倒计时（秒）
            val countdownSeconds = appViewModel.getInsufficientBalanceCountdown().value!!
            // The countdown is given in seconds and the timer takes milliseconds, ticking once per
            // second. A value of 90 runs for 90000 ms, and the first tick shows "01:30".
            countDownTimer = object : CountDownTimer(countdownSeconds.toLong() * 1000, 1000) { // 转换为毫秒
                override fun onTick(millisUntilFinished: Long) {
                    val timeSeconds = millisUntilFinished / 1000
                    val decimalFormat: NumberFormat = DecimalFormat("#00")
                    // The "#00" pattern pads each part to two digits, so 65 seconds reads "01:05".
                    // Minutes are not capped at 59.
                    val minutes: String = decimalFormat.format(timeSeconds / 60)
                    val seconds: String = decimalFormat.format(timeSeconds % 60)
                    mobileirdcInsufficientBalanceLockView.setCountDown("$minutes:$seconds")
                    // Writing the remaining seconds back means a later timer starts from where
                    // this one stopped, not from the full value.
                    appViewModel.getInsufficientBalanceCountdown().value = timeSeconds
                }

                override fun onFinish() {
                    // The countdown is finished before the game is ended. The cast assumes the
                    // host activity is always MobileirdcTencentActivity and throws otherwise.
                    finishCountDown()
                    (activity as MobileirdcTencentActivity).finishGame(getRemainingDuration())
                }
            }
            countDownTimer?.start()
            logViewModel.logEvent(35, settingsViewModel.getInsufficientBalancePayEntrance().value?.id ?: -1)
        }
    }

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var cachedWidth: Int? = null
    private var cachedHeight: Int? = null

    private fun showMouseSpeedSetting() {
        MouseSpeedSettingDialog.show(requireContext(),object :MouseSpeedSettingDialog.MouseSpeedListener{
            override fun onSpeedSelected(speed: Int) {
                // Speeds above 10 step by whole units (11 gives 2.0, 15 gives 6.0); speeds up to
                // 10 map to tenths (5 gives 0.5). The result is clamped to the range 0.01 to 10,
                // so a speed of 0 or below becomes 0.01 and anything above 19 becomes 10.
                val sensitivity = if (speed > 10) { speed - 9f } else speed/10f
                gameView.setMoveSensitivity(max(0.01f, min(10f, sensitivity)))
            }

        })
    }

    /**
     * 显示新手操作指南
     */
    private fun showNoviceGuide() {
        // 显示操作指南
        noviceGuideStrategy.visibility = View.VISIBLE
        // 设置关闭按钮点击监听
        noviceGuideStrategyView.findViewById<ImageView>(R.id.dnf_close).setOnClickListener {
            hideNoviceGuide()
        }

        noviceGuideStrategyView.findViewById<TextView>(R.id.check_result).setOnClickListener {
            // 打开账号异常处理说明页
            val intent = Intent(requireActivity(), BannerWebViewActivity::class.java)
            val bannerJsonData = BannerData(
                "" + System.currentTimeMillis(),
                0,
                "https://mp.weixin.qq.com/s/MYq1aJp8NS3XzSwS1xOCJg",
                "DNF账号异常处理",
                "",
                0,
                1)
            intent.putExtra("banner_data", bannerJsonData)
            startActivity(intent)
        }


        // 记录弹窗显示次数
        SPStaticUtils.put("show_novice_guide_strategy_dialog",
            SPStaticUtils.getInt("show_novice_guide_strategy_dialog", 1) + 1)
    }


    /**
     * 显示操作设置弹屏
     */
    private fun showOperationSettingsDialog() {
        val gameId = getGameId()
        // An empty game id is treated the same way as this specific game id, and both open the
        // dialog with true.
        if (gameId.isEmpty() || gameId == "game-aqobhzgs"){
            operationSettingsDialog = OperationSettingsDialog(true)
            operationSettingsDialog!!.show(requireActivity().supportFragmentManager,"OperationSettingsDialog")

        }else {
            operationSettingsDialog = OperationSettingsDialog(false)
            operationSettingsDialog!!.show(requireActivity().supportFragmentManager,"OperationSettingsDialog")
        }

    }

    /**
     * 应用键盘配置
     */
    private fun applyKeyboardConfig(mode: Int?) {
        // The settings dialog is closed before the new layout is applied, as is also done in
        // applyKeyboardStatus.
        operationSettingsDialog?.dismiss()
        // A null mode, or any mode other than 0, falls back to the virtual handle layout.
        when (mode) {
            0 -> {
                // 读取已保存的键盘配置
                SPStaticUtils.put("key_board_status", false)
                // An empty saved config leaves the current layout untouched. The combination panel
                // below is still hidden.
                val keyboardConfig = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("keyboard_config", "")
                // 解析并应用键盘配置
                if (keyboardConfig.isNotEmpty()) {
                    handleLayout.visibility = View.GONE
                    flJklayout.visibility = View.VISIBLE
                    keyboardPanel?.setKeyList(
                        GsonUtils.fromJson(keyboardConfig,
                            GsonUtils.getListType(JVkeyBean::class.java)))
                }
            }
            else -> {
                loadVirtualHandleLayout()
            }
        }

        // 关闭 keyEditManager 的 CombinationPanel
        keyEditManager?.hideCombinationPanel()
    }

    /**
     * 展示付费web
     */
    private fun showPayWebDialog(bean: PayEntranceAppBean) {
        val cpgHorizontalDialogFragment = PayWebHorizontalDialogFragment.newInstance(bean)
        cpgHorizontalDialogFragment.setListener(ProductTypeSelectCallback(bean, this))
        cpgHorizontalDialogFragment.show(childFragmentManager,PayWebHorizontalDialogFragment.dialogTag())
    }

    /**
     * 显示保存键盘配置请求对话框
     */
    private fun showSaveKeyboardConfigDialog(keyboardType: String) {
        SaveKeyboardConfigDialog.showDialog(
            context = requireContext(),
            keyboardType = keyboardType,
            keyboardViewModel = keyboardViewModel,
            appViewModel = appViewModel,
            lifecycleOwner = this,
            callback = RestoreKeyboardConfigCallback(keyboardType, this)
        )
    }

    /**
     * 处理广告点击事件
     */
    private fun onAdClick(ad: PayEntranceAppBean?) {
        // The click is logged before it is dispatched. Missing fields are sent as -1 or an empty
        // URL, so a null ad is recorded too.
        logViewModel.logEventWithParams(
            "ad_click",
            0,
            mapOf(
                "position_id" to (ad?.position ?: -1),
                "ad_id" to (ad?.id ?: -1),
                "payKind" to (ad?.payKind ?: -1),
                "payUrl" to (ad?.payUrl ?: "")
            )
        )
        if (ad != null) {
            // A payKind other than 1, 2, 3 or 6 is logged but opens nothing.
            when (ad.payKind) {
                1 -> {
                    BannerWebViewActivity.openBanner(requireContext(), ad)
                }
                6 -> {
                    getSignData()
                }
                2, 3 -> {
                    showPayWebDialog(ad)
                }
            }
        } else {
            // With no ad, the duration purchase page is opened directly.
            BannerWebViewActivity.openUrl(requireContext(), ApiConfig.webPayUrlForDuration())
        }
    }

    /**
     * 以指定模式显示保存键盘配置对话框
     */
    private fun showErrorDialog(keyboardType: String) {
        SaveKeyboardConfigDialog.showDialog(
            context = requireContext(),
            keyboardType = keyboardType,
            keyboardViewModel = keyboardViewModel,
            appViewModel = appViewModel,
            lifecycleOwner = this,
            callback = ApplyKeyboardConfigCallback(keyboardType, this),
            mode = 2
        )
    }

    /**
     * 显示选择键盘对话框
     */
    private fun showSelectKeyboardDialog() {
        SelectKeyboardDialog1.show(
            context = requireContext(),
            keyboardViewModel = keyboardViewModel,
            lifecycleOwner = this
        )
    }

    private fun cancelCountDown() {
        // Cancelling alone is not enough: showInsufficientBalanceLock only builds a timer while
        // the field is null.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        fun newInstance(tencentRemoteSession: String): MobileirdcTencentFragment {
            val fragment = MobileirdcTencentFragment()
            val args = Bundle()
            // The session string is stored under "session" in the fragment arguments.
            args.putString("session",tencentRemoteSession)
            fragment.arguments = args
            return fragment
        }

    }

}
