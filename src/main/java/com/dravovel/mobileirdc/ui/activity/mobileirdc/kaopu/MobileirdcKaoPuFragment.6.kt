package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.data.common.CommonConfig
import com.dravovel.mobileirdc.data.dao.CurrentlyKeyboardModeDao
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.GameHelpItem
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.WalletComponent
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.dialog.MouseSpeedSettingDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.briteto.jyengine.WhaleCloud
import popup.OnSelectListener
import webevent.WebEventMessage
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.NumberFormat

class MobileirdcKaoPuFragment : BaseControlFragment<KaoPuFragmentViewModel, FragmentMobileirdcByKaopuBinding>(),
    KeyboardController.Callback,
    VirtualHandleView.VirtualHandleListener,
    GameInputListener {
    private var keyboardView: KeyboardController? = null
    private var virtualHandleView: VirtualHandleView? = null

    private var keyEditManager: KeyEditManager? = null
    private var animationPlayed = false
    private var countDownTimer: WalletComponent? = null
    // 1 = keys taken from the keyboard view, 2 = keys taken from the virtual handle
    private var counterB = 0
    private var operationSettingsDialog: OperationSettingsDialog? = null
    private lateinit var keyList: ArrayList<JVkeyBean>

    // Shows the game help entrance only when the game has help configs or operation guides
    private fun updateGameHelpEntrance() {
        // A config that fails to parse counts as an empty list, so a broken field hides the
        // entrance instead of crashing.
        val configUrlList = runCatching {
            GsonUtils.fromJson<List<GameHelpItem>>(
                getCurrentCloudGame().config_url,
                GsonUtils.getListType(GameHelpItem::class.java)
            )
        }.getOrElse { ArrayList() }
        val perationList = runCatching {
            GsonUtils.fromJson<List<GameHelpItem>>(
                getCurrentCloudGame().peration,
                GsonUtils.getListType(GameHelpItem::class.java)
            )
        }.getOrElse { ArrayList() }
        if (configUrlList.isNotEmpty() || perationList.isNotEmpty()) {
            getMDatabind().gameHelpEntrance.visibility = View.VISIBLE
        } else {
            getMDatabind().gameHelpEntrance.visibility = View.GONE
        }
    }

    /**
     * Commands other than change_bitrate and hangup are ignored. Both handled commands need a
     * JSONObject body; a missing body or field throws from the JSON getters.
     */
    private fun handleWhaleCommand(cmdJson: JSONObject) {
        val cmd = cmdJson.getString("cmd")
        when (cmd) {
            "change_bitrate" -> {
                val body = cmdJson.get("body") as JSONObject
                val levelConfig = body.getString("level_config")
                LogUtils.i("setServiceLevel: $levelConfig")
                WhaleCloud.getInstance().setServiceLevel(levelConfig)
            }

            "hangup" -> {
                val body = cmdJson.get("body") as JSONObject
                val hangupConfig = body.getString("hangup_config")
                LogUtils.i("requestHangup: $hangupConfig")
                val whaleCloud = WhaleCloud.getInstance()
                val param = JSONObject()
                // The key sent to the engine is "hang_up_config", which differs from the incoming
                // "hangup_config".
                param.put("hang_up_config", hangupConfig)
                whaleCloud.requestHangup(param.toString())
            }
        }
    }

    /**
     * Starts from the handle layout. keyConfig stays empty when the control mode is -1 or the
     * handle id is 0, and then no keys are loaded.
     */
    private fun loadKeyboardConfig() {
        getMDatabind().jkLayout.visibility = View.GONE
        getMDatabind().virtualHandleView.visibility = View.VISIBLE
        val controlMode = getCurrentConnectConfig().getControlMode()
        var keyConfig = ""
        if (controlMode != -1) {
            //手柄类型
            when (getCurrentCloudGame().handle_id) {
                0 -> {
                }

                100001 -> {
                    keyConfig = AssetJsonReader.getJson("virtualHandle.json", getMActivity())
                }

                else -> {
                    // For other handle ids the stored handle config is used and the handle switch
                    // is shown unchecked with the simple-handle label.
                    keyConfig = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("hand_key_config", "")
                    getMDatabind().handleSwitch.visibility = View.VISIBLE
                    getMDatabind().handleSwitch.isChecked = false
                    getMDatabind().handleSwitch.text = getString(R.string.simple_handle)
                }
            }
        }

        // An empty config leaves the keys the handle view already has.
        if (!TextUtils.isEmpty(keyConfig)) {
            val keyList = GsonUtils.fromJson<List<JVkeyBean>>(
                keyConfig,
                GsonUtils.getListType(
                    JVkeyBean::class.java
                )
            )
            virtualHandleView?.updateKeys(12290, keyList as MutableList<JVkeyBean>)
        }
    }

    private fun startHintAnimation() {
        // The hint slides in from one view height above and plays only once per fragment instance.
        if (!animationPlayed) {
            animationPlayed = true
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                0F
            )
            animation.duration = 1000L
            getMDatabind().remainingGameDurationBinding.virtualKeyLayout.startAnimation(animation)
            getMDatabind().remainingGameDurationBinding.virtualKeyLayout.visibility = View.VISIBLE
        }
    }
    private fun updateOperationModeView() {
        // Any stored mode other than 0 or 1, including the default -1, leaves the visibility
        // unchanged.
        when (SPStaticUtils.getInt("equipment_Operation_Mode", -1)) {
            0 -> {
                getMDatabind().jkLayout.visibility = View.VISIBLE
                getMDatabind().virtualHandleView.visibility = View.GONE
            }
            1 -> {
                getMDatabind().jkLayout.visibility = View.GONE
                getMDatabind().virtualHandleView.visibility = View.VISIBLE
            }
        }
    }
    //显示余额锁定view
    private fun showBalanceLockView() {
        LogUtils.i("showMobileirdcInsufficientBalanceLockView")
        getMDatabind().insufficientBalanceLockView.visibility = View.VISIBLE
        if(countDownTimer == null ){
            getMDatabind().insufficientBalanceLockView.setBackgroundImg(getGame().logoDetail)
            // The timer is created only once, until cancelCountDown clears it; showing the lock
            // view again while a timer runs keeps the running countdown and background. The
            // remaining time is in seconds and is scaled to milliseconds here, and it must be set
            // before this runs, or the non-null assertion throws.
            countDownTimer = object : WalletComponent(
                getShareViewModel().getRemainingTime().value!! * 1000,
                1000L,

                ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 125000 ms left gives 125 seconds, shown as "02:05"; the "#00"
                    // pattern pads both parts to two digits.
                    val seconds = millisUntilFinished / 1000
                    val formatter: NumberFormat = DecimalFormat("#00")
                    val param1: String = formatter.format(seconds / 60)
                    val param2: String = formatter.format(seconds % 60)
                    getMDatabind().insufficientBalanceLockView.setCountDown("$param1:$param2")
                    // The remaining time is written back each tick, so a timer created later
                    // starts from what was left here rather than from the original amount.
                    getShareViewModel().getRemainingTime().value = seconds
                }
                // When the countdown ends, the keyboard is hidden and a get-off event is sent to
                // the remote session.
                override fun onFinish() {
                    hideKeyboard()
                    getActivityViewModel().setRemoteEvent("EVENT_GET_OFF")
                }
            }.apply { start() }
        }
    }

    private fun showMouseSpeedDialog() {
        XPopup.Builder(getContext())
            .popupAnimation(PopupAnimation.NoAnimation)
            .Oooo0oO(false)
            .OoooO(false)
            .Oooo0o(false)
            .o00oO0O(object : OnSelectListener() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    val mouseSpeedSettingDialog = (popupView as MouseSpeedSettingDialog)
                    // The sensitivity is applied only when the dialog reports result 1; any other
                    // dismissal keeps the current speed. The stored speed defaults to 10.
                    if (mouseSpeedSettingDialog.dismissResult == 1) {
                        setSensitivity(
                            com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable(
                                "mose_move_speed_int", CommonConfig.getIntegerCreator(), 10
                            )
                        )
                        ToastUtils.showShort("鼠标速度修改成功")
                    }
                }
            }).OoooO0(false)
            .asCustom(MouseSpeedSettingDialog(getMActivity()))
            .show()
    }

    // Keeps the keys currently shown, then loads the keyboard from mod_keyboard.json if it exists
    private fun backupKeysAndLoadModKeyboard() {
        // The shared key list is cleared first, so if both controllers have no keys the backup
        // stays empty and counterB keeps its previous value.
        keyList.clear()
        val keyboardKeys = keyboardView?.getKeys() ?: ArrayList()
        // The keyboard keys take priority; the handle keys are read only when the keyboard has
        // none.
        if (keyboardKeys.isNotEmpty()) {
            counterB = 1
            keyList.addAll(keyboardKeys)
        } else {
            val handleKeys = virtualHandleView?.getKeys() ?: ArrayList()
            if (handleKeys.isNotEmpty()) {
                counterB = 2
                keyList.addAll(handleKeys)
            }
        }
        val modKeyboard = com.blankj.utilcode.util.ResourceUtils.readAssets2String("mod_keyboard.json")
        // When the file does not exist, the current layout is left as it is and only the backup is
        // refreshed.
        if (modKeyboard != null) {
            val modKeys = GsonUtils.fromJson<List<JVkeyBean>>(
                modKeyboard,
                GsonUtils.getListType(JVkeyBean::class.java)
            )
            getMDatabind().jkLayout.visibility = View.VISIBLE
            getMDatabind().virtualHandleView.visibility = View.GONE
            keyboardView?.setKeys(modKeys)
        }
    }

    private fun onKeyboardModeChanged(keyboard: WebEventMessage.Keyboard.ModeEvent) {
        val gameId = getGame().gameId
        getMDatabind().handleSwitch.visibility = View.GONE
        getMDatabind().keyEditingBinding.editPanel.visibility = View.GONE
        operationSettingsDialog?.dismiss()
        val dao: CurrentlyKeyboardModeDao =
            AppDatabase.Companion.getInstance().keyboardModeDao()
        // Only modes 1 and 2 are handled; any other mode still hides the switch and edit panel and
        // dismisses the settings dialog, but changes no layout and saves nothing.
        when (keyboard.mode) {
            1 -> {
                SPStaticUtils.put("key_board_status", false)
                val keyboardStr =
                    keyboard.config!!
                if (!TextUtils.isEmpty(keyboardStr)) {
                    getMDatabind().jkLayout.visibility = View.VISIBLE
                    getMDatabind().virtualHandleView.visibility = View.GONE
                    keyboardView?.setKeys(
                        GsonUtils.fromJson(
                            keyboard.config,
                            GsonUtils.getListType(
                                JVkeyBean::class.java
                            )
                        )
                    )
                }
                //保存游戏id 和 当前模式
                dao.insert(
                    CurrentlyKeyboardModeData(
                        gameId,
                        2307,
                        1
                    )
                )
            }

            2 -> {
                getMDatabind().jkLayout.visibility = View.GONE
                getMDatabind().virtualHandleView.visibility = View.VISIBLE
                val handleStr =
                    keyboard.config!!
                if (!TextUtils.isEmpty(handleStr)) {
                    val keyList = GsonUtils.fromJson<List<JVkeyBean>>(
                        keyboard.config,
                        GsonUtils.getListType(
                            JVkeyBean::class.java
                        )
                    )
                    // The parsed list is cast to MutableList because updateKeys takes one; 12290
                    // is passed unchanged, as in loadKeyboardConfig.
                    virtualHandleView?.updateKeys(12290, keyList as MutableList<JVkeyBean>)
                }
                //保存游戏id 和 当前模式
                dao.insert(
                    CurrentlyKeyboardModeData(
                        getCurrentConnectConfig().getControlMode(),
                        2307,
                        2
                    )
                )
            }
        }
    }
    private fun showPayDialog(bean: PayEntranceAppBean) {
        val dialog = PayWebHorizontalDialogFragment.newInstance(bean)
        dialog.setPayWebListener(ProductSelectCallback(bean, this))
        dialog.show(
            childFragmentManager, PayWebHorizontalDialogFragment.tag()
        )
    }

    private fun onKeyboardModeSelected(mode: Int) {

        operationSettingsDialog?.dismiss()
        // Mode 0 loads the saved keyboard config; any other mode falls back to the handle config.
        if (mode == 0) {
            getMDatabind().handleSwitch.visibility = View.GONE
            SPStaticUtils.put("key_board_status", false)
            val keyboardStr = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString(
                "keyboard_config", ""
            )
            // An empty saved keyboard config hides the switch but leaves the current layout
            // visible.
            if (keyboardStr.isNotEmpty()) {
                getMDatabind().jkLayout.visibility = View.VISIBLE
                getMDatabind().virtualHandleView.visibility = View.GONE
                keyboardView?.setKeys(
                    GsonUtils.fromJson(
                        keyboardStr,
                        GsonUtils.getListType(
                            JVkeyBean::class.java
                        )
                    )
                )
            }
        } else {
            loadKeyboardConfig()
        }
        keyEditManager?.hideCombinationPanel()
    }

    private fun onPayEntranceClick(bean: PayEntranceAppBean?) {
        // Missing bean fields are logged as -1 or an empty url, so the click is logged even with
        // no bean.
        getLogViewModel().logEvent(
            "ad_click", 0, hashMapOf<String, Any?>(
                "position_id" to (bean?.position ?: -1),
                "ad_id" to (bean?.id ?: -1),
                "payKind" to (bean?.payKind ?: -1),
                "payUrl" to (bean?.payUrl ?: "")
            )
        )
        // A null bean opens the duration pay page. Pay kinds other than 1, 2, 3 and 6 are logged
        // but do nothing else.
        if (bean != null) {
            when (bean.payKind) {
                1 -> {
                    BannerWebViewActivity.startActivityForResult(this, bean, 888)
                }

                2, 3 -> {
                    showPayDialog(bean)
                }

                6 -> {
                    getSignData()

                    //签到
                }
            }
        } else {
            BannerWebViewActivity.startWebActivity(this, ApiConfig.webPayUrlForDuration(), 888)
        }

    }

    private fun showSaveKeyboardConfigDialog(keyboardConfigString: String) {
        SaveKeyboardConfigDialog.show(
            getMActivity(),
            keyboardConfigString,
            getKeyboardViewModel(),
            getShareViewModel(),
            this,
            SaveKeyboardConfigCallback(keyboardConfigString, this)
        )
    }

    private fun showOperationSettingsDialog() {
        operationSettingsDialog = OperationSettingsDialog(false)
        operationSettingsDialog?.show(getMActivity().supportFragmentManager, "OperationSettingsDialog")
    }

    private fun showSelectKeyboardDialog() {
        SelectKeyboardDialog1.show(
            getMActivity(), getKeyboardViewModel(), viewLifecycleOwner
        )
    }

    private fun cancelCountDown() {
        // Setting the timer to null lets the next showBalanceLockView create a new timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private class ProductSelectCallback(
        private val data: PayEntranceAppBean, private val fragment: MobileirdcKaoPuFragment
    ) : PayWebHorizontalDialogFragment.WebListener {
        override fun show() {}

        override fun dismiss() {
            // The pay entrance item is dismissed only when the bean has a position.
            data.position?.let {
                fragment.getMDatabind().payEntrance.dismiss(it)
            }
        }
    }

    private class SaveKeyboardConfigCallback(
        private val keyboardCfg: String, private val fragment: MobileirdcKaoPuFragment
    ) :
        OnDialogCallback {

        override fun isCombinationOpen(isOpen: Boolean) {
            // 100 and 101 turn the combination control on and off.
            fragment.onSwitchCtrl(if (isOpen) 100 else 101)
        }

        @SuppressLint("CheckResult")
        override fun onDismiss() {
            fragment.getShareViewModel().getKeyboardCfgStr().postValue(keyboardCfg)
            fragment.showMobileirdcMouseView()
        }

        override fun onDismissJustHide() {

            // Both controllers are cleared before the list reloads, so keys from the old config
            // are not kept.
            fragment.keyboardView?.clear()
            fragment.virtualHandleView?.clear()
            fragment.loadKeyboardList()
            // 立即应用导入的配置（以当前可见的控制器为准）
            fragment.keyboardView?.rebuildCollisionGrid()
            fragment.virtualHandleView?.rebuildCollisionGrid()
        }

        override fun onDismissUInTestMode(isEditing: Boolean, isTestMode: Boolean) {
            // Leaving test mode always ends editing and hides the edit panel, whatever isEditing
            // says.
            if (isTestMode) {
                fragment.keyboardView?.setEditingMode(false)
                fragment.virtualHandleView?.setEditingMode(false)

                // 隐藏编辑按钮列表
                fragment.getMDatabind().keyEditingBinding.editPanel.visibility = View.GONE
            } else {
                fragment.keyboardView?.setEditingMode(isEditing)
                fragment.virtualHandleView?.setEditingMode(isEditing)
            }
        }

        override fun onDismissInTestMode(keyboardCfg: String, isEditing: Boolean) {
            // The config is imported only into the keyboard view, while both views enter editing
            // mode.
            fragment.keyboardView?.let {
                it.importConfig(keyboardCfg)
                it.setEditingMode(true)
            }
            fragment.keyboardView?.setEditingMode(true)
            fragment.virtualHandleView?.setEditingMode(true)
            fragment.getMDatabind().keyEditingBinding.testButton.setText(R.string.test)
        }


        /**
         * The keyboard view is shown and the handle view hidden, so only the imported keyboard is
         * edited.
         */
        override fun onConfigClick(json: String) {
            // 清理所有按键视图
            fragment.keyboardView?.cleanupAllKeys(fragment.getMDatabind().jkLayout)
            fragment.virtualHandleView?.cleanupAllKeys(fragment.getMDatabind().virtualHandleView)
            // 重新加载键盘列表
            fragment.loadKeyboardList()
            // 隐藏测试按钮
            fragment.getMDatabind().keyEditingBinding.testButton.visibility = View.GONE
            fragment.getMDatabind().keyEditingBinding.editPanel.visibility = View.VISIBLE
            fragment.keyboardView?.importConfig(json)
            // 直接进入编辑模式
            fragment.getMDatabind().jkLayout.visibility = View.VISIBLE
            fragment.getMDatabind().virtualHandleView.visibility = View.GONE
            fragment.keyboardView?.setEditingMode(true)
        }

        /**
         * This mirrors onConfigClick with the handle view: the config is imported into the handle
         * and only the handle is shown for editing.
         */
        override fun onHandleClick(json: String) {
            fragment.keyboardView?.cleanupAllKeys(fragment.getMDatabind().jkLayout)
            fragment.virtualHandleView?.cleanupAllKeys(fragment.getMDatabind().virtualHandleView)
            fragment.loadKeyboardList()
            fragment.getMDatabind().keyEditingBinding.testButton.visibility = View.GONE
            fragment.getMDatabind().keyEditingBinding.editPanel.visibility = View.VISIBLE
            fragment.virtualHandleView?.importConfig(json)
            fragment.getMDatabind().jkLayout.visibility = View.GONE
            fragment.getMDatabind().virtualHandleView.visibility = View.VISIBLE
            fragment.virtualHandleView?.setEditingMode(true)
        }
    }
}
