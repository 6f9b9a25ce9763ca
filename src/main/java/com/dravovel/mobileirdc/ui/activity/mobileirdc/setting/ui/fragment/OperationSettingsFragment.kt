/*
 * Lets the user pick a game operation mode and a device operation mode from two lists, and turn
 * vibration on or off. Each choice is saved under an SPStaticUtils key and passed on through the
 * activity-scoped SettingsViewModel's LiveData and callbacks. A game mode pick also posts an
 * EventBus close request. lazyLoadData asks this fragment's own view model to fetch both mode
 * lists. Its update events then refresh the matching adapter and restore the saved selection,
 * using the adapters that initView creates.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsBinding
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.EquipmentOperationModeAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.GameOperationModeAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

class OperationSettingsFragment : BaseFragment<OperationSettingsViewModel, FragmentOperationSettingsBinding>(),
    GameOperationModeAdapter.OnIndexCustomClickListener,
    EquipmentOperationModeAdapter.OnEquipmentOperationModeClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Scoped to the host activity, so values set here reach observers outside this fragment.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private lateinit var gameOperationModeAdapter: GameOperationModeAdapter
    private lateinit var equipmentOperationModeAdapter: EquipmentOperationModeAdapter

    override fun getLayoutId(): Int = R.layout.fragment_operation_settings

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickProxy = OnClickViewEventListener()
        gameOperationModeAdapter = GameOperationModeAdapter(this.requireContext(), viewModel.gameOperationModes)
        gameOperationModeAdapter.setOnIndexCustomClickListener(this)
        binding.gameOperationModeList.adapter = gameOperationModeAdapter
        (binding.gameOperationModeList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Position 0 only asks the dialog to close. Any other position stores false under
        // hide_keyboard_switch and sets the keyboard switch value to 0. Both paths then post the
        // close event.
        gameOperationModeAdapter.setOnItemClickListener { _: Any?, position: Int ->
            if (position == 0) {
                settingsViewModel.closeDialogLiveData.value = true
            } else {
                SPStaticUtils.put("hide_keyboard_switch", false)
                settingsViewModel.keyboardSwitchLiveData.value = 0
            }
            EventBusManager.postBoolean("close_operation_setting_dialog", true)
        }
        equipmentOperationModeAdapter = EquipmentOperationModeAdapter(this.requireContext(), viewModel.equipmentOperationModes)
        binding.equipmentOperationModeList.adapter = equipmentOperationModeAdapter
        (binding.equipmentOperationModeList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        equipmentOperationModeAdapter.setOnItemClickListener { _: Any?, position: Int ->
            if (position == 0) {
                // Position 0 is stored as 2 and any other position as 1; the observer on
                // equipmentModeUpdateEvent reverses this mapping when it restores the selection.
                SPStaticUtils.put("mouse_mode_switch", 2)
            } else {
                SPStaticUtils.put("mouse_mode_switch", 1)
            }
            settingsViewModel.mouseModeCallback.call()
        }
        equipmentOperationModeAdapter.setOnEquipmentOperationModeClickListener(this)
        binding.vibrationSwitch.setOnCheckedChangeListener(this)
        // Because the listener is already attached, this assignment fires onCheckedChanged when
        // the stored value differs from the switch's current state. That call writes back the same
        // value, which defaults to true.
        binding.vibrationSwitch.isChecked = SPStaticUtils.getBoolean("vibration_switch", true)
    }

    override fun createObserver() {
        viewModel.gameModeUpdateEvent.observe(this) {
            // The number of modes is passed as the decoration's first argument, and 11dp,
            // converted to pixels, is passed as the spacing.
            binding.gameOperationModeList.addItemDecoration(
                GridSpacingItemDecoration(
                    viewModel.gameOperationModes.size,
                    resources.getDimension(R.dimen.dp_11).toInt(),
                    false
                )
            )
            gameOperationModeAdapter.notifyDataSetChanged()
            // The selection comes from equipment_Operation_Mode, which falls back to -1 when it
            // has never been saved.
            gameOperationModeAdapter.setSelPosition(SPStaticUtils.getInt("equipment_Operation_Mode", -1))
        }

        viewModel.equipmentModeUpdateEvent.observe(this) {
            binding.equipmentOperationModeList.addItemDecoration(
                GridSpacingItemDecoration(
                    viewModel.equipmentOperationModes.size,
                    resources.getDimension(R.dimen.dp_11).toInt(),
                    false
                )
            )
            equipmentOperationModeAdapter.notifyDataSetChanged()
            // The stored 1, which is also the default, selects position 1, and any other value,
            // such as 2, selects position 0.
            val mouseModeSwitch = SPStaticUtils.getInt("mouse_mode_switch", 1)
            if (mouseModeSwitch == 1) {
                equipmentOperationModeAdapter.setSelPosition(1)
            } else {
                equipmentOperationModeAdapter.setSelPosition(0)
            }
        }
    }

    override fun lazyLoadData() {
        viewModel.fetchGameOperationModes()
        viewModel.fetchEquipmentOperationModes()
    }

    override fun onIndexCustomClick(position: Int) {
        // postValue queues the update for the main thread instead of setting it immediately.
        settingsViewModel.selectedIndex.postValue(position)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Writes the new checked state so that initView restores it the next time the fragment is
        // created.
        if (isChecked) {
            SPStaticUtils.put("vibration_switch", true)
        } else {
            SPStaticUtils.put("vibration_switch", false)
        }
    }

    companion object {
        /**
         * Returns a new fragment on every call.
         */
        fun getInstance(): OperationSettingsFragment = OperationSettingsFragment()
    }

    override fun onEquipmentOperationModeClick() {
        // Forwards the click to whatever observes equipmentModeCallback.
        settingsViewModel.equipmentModeCallback.call()
    }

    /**
     * Set as the binding's clickProxy so that the layout can route clicks here.
     */
    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            // Only the demonstration view is handled, and clicks from any other id do nothing.
            when (v.id) {
                R.id.view_operation_demonstration -> {
                    // The callback passed to the dialog is empty, so nothing runs here when it is
                    // invoked.
                    val guideOperationDemonstrationDialog = GuideOperationDemonstrationDialog { }
                    guideOperationDemonstrationDialog.show(
                        requireActivity().supportFragmentManager,
                        "GuideOperationDemonstrationDialog"
                    )
                }
            }
        }
    }
}
