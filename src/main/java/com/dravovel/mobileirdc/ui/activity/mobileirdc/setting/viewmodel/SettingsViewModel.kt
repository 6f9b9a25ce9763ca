package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyboardTransparencyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OperationEvent

/**
 * The state that the streaming screen shares with its settings dialog, its pages and the key
 * editor: the key editor's tabs (schemes 8193 keyboard and 8194 gamepad; key kinds 12289 keyboard,
 * 12290 mouse, 12291 rocker), the picture and sound settings, the pay entrances (by the type the
 * screen's payEntranceType observer switches on) and the messages sent to the cloud machine.
 */
class SettingsViewModel : BaseViewModel() {
    val keyTabList = ObservableArrayList<KeyTabBean>()
    val otherKeyTabList = ObservableArrayList<KeyTabBean>()
    val keyTabType = MutableLiveData<Int>()
    val currentKeyTabType = MutableLiveData<Int>()
    val keyTabChangedEvent = SingleLiveEvent<Boolean>()
    val keyTabRefresh = SingleLiveEvent<Boolean>()
    val otherKeyTabChangedEvent = SingleLiveEvent<Boolean>()
    val otherKeyTabRefresh = SingleLiveEvent<Boolean>()

    val operationEvent = MutableLiveData<OperationEvent>()
    val selectedIndex = MutableLiveData<Int>()
    val customKeyboard = MutableLiveData<String?>()
    val keyboardSwitchLiveData = MutableLiveData<Int>()
    val hideKeyboardEvent = MutableLiveData<Boolean>()
    val transparencyEvent = MutableLiveData<KeyboardTransparencyBean>()
    val mouseSpeedEvent = MutableLiveData<Int>()
    val mouseModeEvent = SingleLiveEvent<Any>()
    /** The cloud-PC operation page's name for [mouseModeEvent]: a mouse mode was stored. */
    val mouseModeCallback get() = mouseModeEvent
    val equipmentModeCallback = SingleLiveEvent<Any>()
    val closeDialogLiveData = MutableLiveData<Boolean>()
    val leaveTemporarilyEvent = SingleLiveEvent<Boolean>()

    val pictureQuality = MutableLiveData<Int>()
    val pictureAdaptation = MutableLiveData<Int>()
    val fps = MutableLiveData<Int>()
    val muteState = MutableLiveData<Boolean>()

    val gameArchiveStatus = MutableLiveData<Boolean>()
    val archiveLiveData = MutableLiveData<Boolean>()
    val showArchive = MutableLiveData<Boolean>()
    val fileStartLiveData = MutableLiveData<Boolean>()
    val useDetail = MutableLiveData<UseDetailData>()

    val payEntranceType = MutableLiveData<Int>()
    val recoveryPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val hotPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val cardSavePayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val rechargePayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val giftsPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val activityPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val memberPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val gameTicketPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val hotVipPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val memberPrivilegePayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val insufficientBalancePayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val lockPayEntrance = MutableLiveData<PayEntranceAppBean?>()
    val payEntranceLiveData = MutableLiveData<PayEntranceAppBean?>()
    val howToAdd = MutableLiveData<PayEntranceAppBean?>()
    val howToOpenVip = MutableLiveData<PayEntranceAppBean?>()

    private val handleMessage = MutableLiveData<String>()
    private val walletBalance = MutableLiveData<String>()
    private val withdrawalResult = SingleLiveEvent<Boolean>()

    fun loadKeyTabs() {
        keyTabList.clear()
        keyTabList.add(KeyTabBean(8193, "键盘"))
        keyTabList.add(KeyTabBean(8194, "手柄"))
        keyTabChangedEvent.value = true
    }

    fun loadKeyTabList() = loadKeyTabs()

    fun loadOtherKeyTabs() {
        otherKeyTabList.clear()
        otherKeyTabList.add(KeyTabBean(12289, "键盘"))
        otherKeyTabList.add(KeyTabBean(12290, "鼠标"))
        otherKeyTabList.add(KeyTabBean(12291, "摇杆"))
        otherKeyTabChangedEvent.value = true
    }

    fun loadOtherKeyTabList() = loadOtherKeyTabs()

    /** The picture and sound settings as last stored. */
    fun loadSettings() {
        pictureQuality.value = SPStaticUtils.getInt("picture_quality", 10000)
        fps.value = SPStaticUtils.getInt("fps", 30)
        pictureAdaptation.value = SPStaticUtils.getInt("key_screen_size_for_tencent", 2049)
        muteState.value = SPStaticUtils.getBoolean("mute_state", false)
    }

    fun getScreenSettings() = loadSettings()
    fun getMicrophoneSettings() = loadSettings()

    /** The use of the session in progress, whose id the streaming screen keeps under "connect_id". */
    fun getFreeTime() {
        rxLifeScope.launch {
            val connectId = CacheDoubleStaticUtils.getString("connect_id") ?: ""
            HttpRequestManger.getInstance().requestUseDetail(connectId).data?.let { useDetail.value = it }
        }
    }

    fun getSuspensionSettings() = loadSettings()
    fun getSoftwareLockStatus() = payEntrance(13, lockPayEntrance)
    fun getAutoHangUpStatus() = payEntrance(18, howToAdd)
    fun getAutoHangup() = payEntrance(19, howToOpenVip)
    fun getSaveWaterMarkStatus() = loadSettings()

    fun setHangUpType(type: Int) = SPStaticUtils.put("hang_up_type", type)
    fun setHangUpTime(time: Int) = SPStaticUtils.put("hang_up_time", time)

    /** Asks the streaming screen to open the pay entrance of this type. */
    fun jumpToPay(type: Int) {
        payEntranceType.value = type
    }

    fun showOpenMemberDialog(type: Int) = jumpToPay(type)

    fun loadPayEntrances() {
        payEntrance(1, recoveryPayEntrance)
        payEntrance(2, hotPayEntrance)
        payEntrance(3, cardSavePayEntrance)
        payEntrance(4, rechargePayEntrance)
        payEntrance(6, giftsPayEntrance)
        payEntrance(7, activityPayEntrance)
        payEntrance(8, memberPayEntrance)
        payEntrance(9, gameTicketPayEntrance)
        payEntrance(10, hotVipPayEntrance)
        payEntrance(11, memberPrivilegePayEntrance)
        payEntrance(12, insufficientBalancePayEntrance)
        payEntrance(13, lockPayEntrance)
        payEntrance(18, howToAdd)
        payEntrance(19, howToOpenVip)
    }

    fun requestPayEntrance() = payEntrance(17, payEntranceLiveData)

    private fun payEntrance(position: Int, target: MutableLiveData<PayEntranceAppBean?>) {
        rxLifeScope.launch {
            val userType = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()?.userType ?: 0
            target.value = HttpRequestManger.getInstance().getPayEntranceApp(position, userType, ChannelManager.getChannel()).data
        }
    }

    fun getHandleMessage(): MutableLiveData<String> = handleMessage

    /** Messages for the cloud machine go over the room's websocket. */
    fun sendMessage(message: String) = MobileirdcWebSocketManage.getInstance().sendMessage(message)
    fun sendInputEvent(event: String) { inputEvent.value = com.dravovel.mobileirdc.event.SingleEvent(org.json.JSONObject(event)) }
    fun sendHandleData(packet: String) = sendMessage(packet)

    fun updateWalletBalance(balance: String) {
        walletBalance.value = balance
    }

    fun withdrawalResult(): LiveData<Boolean> = withdrawalResult

    // ---- money ----
    /** A withdrawal was applied for ([success]) or refused: the wallet screen closes its dialog and reloads. */
    fun notifyWithdrawalResult(success: Boolean) {
        withdrawalResult.value = success
    }

    // Tencent cloud gaming: the settings and keyboard layouts the cloud-game screen reads
    /** The Tencent cloud-game settings as JSON; empty until set, then the stored preference is read. */
    val settings = MutableLiveData<String?>()
    /** A keyboard layout was saved: the screen reloads its keys. */
    val keyboardChangedEvent = SingleLiveEvent<Boolean>()
    /** The stored layout the screen applies next: 1 keyboard ("keyboard_config"), 2 virtual handle ("hand_key_config"). */
    val keyboardConfig = MutableLiveData<keyboard.KeyboardStatusResponse.Data.UserCloudGameKeyboardStatus?>()
    val payEntranceSecondary = MutableLiveData<PayEntranceAppBean?>()
    private val durationPayEntrance = MutableLiveData<PayEntranceAppBean?>()

    /** The entrance that sells play time (position 16), asked for on first use. */
    fun getDurationPayEntrance(): LiveData<PayEntranceAppBean?> {
        if (durationPayEntrance.value == null) payEntrance(16, durationPayEntrance)
        return durationPayEntrance
    }

    fun loadKeyboardLayouts() {
        val keys = CacheDoubleStaticUtils.getString("keyboard_config", "")
        val handle = CacheDoubleStaticUtils.getString("hand_key_config", "")
        val mouseMode = SPStaticUtils.getInt("mouse_mode_switch", 1)
        keyboardConfig.value = when {
            keys.isNotEmpty() -> keyboard.KeyboardStatusResponse.Data.UserCloudGameKeyboardStatus(1, keys, mouseMode)
            handle.isNotEmpty() -> keyboard.KeyboardStatusResponse.Data.UserCloudGameKeyboardStatus(2, handle, mouseMode)
            else -> null
        }
    }

    /** Reads the stored layout again and tells the screen (AppViewModel.restoreSettingsEvent). */
    fun reloadKeyboard() {
        loadKeyboardLayouts()
        (com.blankj.utilcode.util.Utils.getApp() as com.dravovel.mobileirdc.mvvm.base.BaseApp).getAppViewModelProvider()
            .get(com.dravovel.mobileirdc.event.AppViewModel::class.java).restoreSettingsEvent.call()
    }

    /** Stores [keyboardConfig] (JVkeyBean JSON) as the keyboard ([type] 1) or the virtual handle (2) layout. */
    fun saveKeyboardConfig(keyboardConfig: String, type: Int) {
        CacheDoubleStaticUtils.put(if (type == 1) "keyboard_config" else "hand_key_config", keyboardConfig)
        keyboardChangedEvent.value = true
    }

    /** The keys the user collected, kept as "name:scanCode" under "key_collect". */
    fun addKey(key: String, value: Int) =
        SPStaticUtils.put("key_collect", SPStaticUtils.getStringSet("key_collect", emptySet()) + "$key:$value")

    fun removeKey(key: String, value: Int) =
        SPStaticUtils.put("key_collect", SPStaticUtils.getStringSet("key_collect", emptySet()) - "$key:$value")

    // input: the key editor's mode switch reads the saved customization and posts which tip the keyboard dialog shows (1..4); declining to save asks for the reset tips again
    val customizationInfo = MutableLiveData<com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyCustomizationInfo?>()
    val keyboardDialogState = MutableLiveData<Int>()
    val resetTipsEvent = MutableLiveData<Boolean>()

    // kaopu: the KaoPu screen's inputs ({"event", "value"}) go from its activity to its fragment, which sends them to the engine
    val inputEvent = MutableLiveData<com.dravovel.mobileirdc.event.SingleEvent<Any>>()
}
