package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import androidx.databinding.ObservableArrayList
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean

/**
 * The in-game operation settings. Game operation modes, by position: the default keyboard, the
 * custom keyboard (named by modeName when one is loaded) and the gamepad, stored as the codes
 * 2305 to 2307; a cloud PC's (fetched) are the keyboard and the gamepad, by position as
 * equipment_Operation_Mode holds them (0, 1). Equipment modes, by position: the touchscreen
 * (stored as mouse_mode_switch 2) and the mouse (1), the codes the streams read. Fetching fills a list and fires its update event, refresh rebuilds both lists
 * and fires the change events. The settings dialog's menu (mTabList) holds its pages by type: 1
 * operation, 2 screen, 3 game archive, 4 auto hang-up.
 */
class OperationSettingsViewModel : BaseViewModel() {
    val gameOperationModes = ObservableArrayList<GameOperationModeBean>()
    val equipmentOperationModes = ObservableArrayList<EquipmentOperationModeBean>()
    var modeName = ""

    val mTabList = ObservableArrayList<SettingMenuBean>()
    val menuChangedEvent = SingleLiveEvent<Boolean>()

    val gameModeUpdateEvent = SingleLiveEvent<Boolean>()
    val equipmentModeUpdateEvent = SingleLiveEvent<Boolean>()
    val gameModeChangeEvent = SingleLiveEvent<Boolean>()
    val equipmentModeChangeEvent = SingleLiveEvent<Boolean>()

    fun getOperationSettingsMenu() {
        mTabList.clear()
        mTabList.add(SettingMenuBean("操作设置", R.mipmap.key_char_normal, 1))
        mTabList.add(SettingMenuBean("屏幕设置", R.mipmap.key_char_normal, 2))
        mTabList.add(SettingMenuBean("游戏存档", R.mipmap.key_char_normal, 3))
        mTabList.add(SettingMenuBean("自动挂机", R.mipmap.key_char_normal, 4))
        menuChangedEvent.value = true
    }

    fun fetchGameOperationModes() {
        loadGameOperationModes()
        gameOperationModes.removeAt(1)
        gameModeUpdateEvent.value = true
    }

    fun fetchEquipmentOperationModes() {
        loadEquipmentOperationModes()
        equipmentModeUpdateEvent.value = true
    }

    fun refresh() {
        loadGameOperationModes()
        loadEquipmentOperationModes()
        gameModeChangeEvent.value = true
        equipmentModeChangeEvent.value = true
    }

    private fun loadGameOperationModes() {
        gameOperationModes.clear()
        gameOperationModes.add(GameOperationModeBean("默认键盘", R.mipmap.key_char_normal, 2305))
        gameOperationModes.add(GameOperationModeBean(modeName.ifEmpty { "自定义键盘" }, R.mipmap.key_char_normal, 2306))
        gameOperationModes.add(GameOperationModeBean("虚拟手柄", R.mipmap.img_handle_rocker_default, 2307))
    }

    private fun loadEquipmentOperationModes() {
        equipmentOperationModes.clear()
        equipmentOperationModes.add(EquipmentOperationModeBean("触屏模式", 2))
        equipmentOperationModes.add(EquipmentOperationModeBean("鼠标模式", 1))
    }

    // Tencent cloud gaming: the operation mode chosen in the settings (0 keyboard, 1 virtual handle)
    val operationModeEvent = SingleLiveEvent<Int>()
}
