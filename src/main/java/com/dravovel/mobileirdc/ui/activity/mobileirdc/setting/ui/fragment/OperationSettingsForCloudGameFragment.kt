/*
 * Settings screen for cloud-game controls that turns taps, switches and sliders into stored
 * preferences, database rows and events on the activity-scoped SettingsViewModel or the app-level
 * keyboardModeEvent. initView builds both mode lists and wires every control, restoring each from
 * SPStaticUtils or CacheDoubleStaticUtils. lazyLoadData and the two change events in
 * createObserver then set the highlighted items. Both the stored game keyboard mode and the
 * transparency slider look up the current connect config's cloudGameId, so these steps need that
 * config to exist.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsForCloudGameBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.EquipmentOperationModeForCloudGameAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.GameOperationModeForCloudGameAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyboardTransparencyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OperationEvent
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

/**
 * 云游戏设置-操作设置
 */
class OperationSettingsForCloudGameFragment : BaseFragment<OperationSettingsViewModel, FragmentOperationSettingsForCloudGameBinding>(), CompoundButton.OnCheckedChangeListener {

    /**
     * Factory with no arguments; each call returns a new fragment with no arguments bundle.
     */
    companion object {
        fun getInstance(): OperationSettingsForCloudGameFragment {
            return OperationSettingsForCloudGameFragment()
        }
    }

    /**
     * Assigned in initView; lazyLoadData and the createObserver callbacks use it, so neither may
     * run before initView or it throws UninitializedPropertyAccessException.
     */
    private lateinit var gameOperationModeAdapter: GameOperationModeForCloudGameAdapter
    private lateinit var equipmentOperationModeAdapter: EquipmentOperationModeForCloudGameAdapter
    /**
     * Scoped to the host activity by activityViewModels, so the events posted here reach any other
     * component that takes the same activity-scoped instance.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun layoutId(): Int = R.layout.fragment_operation_settings_for_cloud_game

    override fun initView(savedInstanceState: Bundle?) {
        binding.listener = OnClickViewEventListener()

        // Both adapters take the view model's lists directly, so after refresh fills them, the
        // change observers only need notifyDataSetChanged.
        gameOperationModeAdapter = GameOperationModeForCloudGameAdapter(requireContext(), viewModel.gameOperationModes)
        binding.gameOperationModeList.adapter = gameOperationModeAdapter
        (binding.gameOperationModeList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        gameOperationModeAdapter.setSelectLimitListener(object : GameOperationModeForCloudGameAdapter.SelectLimitListener {
            override fun onSelect(item: GameOperationModeBean, position: Int) {
                // Positions 0 and 1 store a keyboard-mode row with codes 2305/2306, which
                // lazyLoadData maps back to positions 0/1, and push the position to
                // keyboardModeEvent. Any other position writes no row and instead emits an
                // OperationEvent with code 1793.
                when (position) {
                    0 -> {
                        // The !! throws NullPointerException when there is no current connect
                        // config or its cloudGameId is null.
                        AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
                            CurrentlyKeyboardModeData(
                                AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId!!,
                                2305,
                                1
                            )
                        )
                        // 变更键盘模式
                        appViewModel.keyboardModeEvent.value = position
                    }
                    1 -> {
                        AppDatabase.getInstance().currentlyKeyboardModeDao().insertCurrentlyKeyboardMode(
                            CurrentlyKeyboardModeData(
                                AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId!!,
                                2306,
                                2
                            )
                        )
                        // 变更键盘模式
                        appViewModel.keyboardModeEvent.value = position
                    }
                    else -> {
                        var operationEvent = settingsViewModel.operationEvent
                        operationEvent.value = OperationEvent(gameOperationModeAdapter.getSelPosition(), 1793)
                    }
                }
                // Runs after every branch, so picking any game mode stores the hide-keyboard flag
                // as false without touching the switch.
                SPStaticUtils.put("hide_keyboard_switch", false)
            }

            // Emits an OperationEvent tagged 1794 with the game adapter's current selection, not
            // an equipment position.
            override fun onEquipmentOperationModeSetting() {
                var operationEvent = settingsViewModel.operationEvent
                operationEvent.value = OperationEvent(gameOperationModeAdapter.getSelPosition(), 1794)
                SPStaticUtils.put("hide_keyboard_switch", false)
            }
        })
        equipmentOperationModeAdapter = EquipmentOperationModeForCloudGameAdapter(requireContext(), viewModel.equipmentOperationModes)

        binding.equipmentOperationModeList.adapter = equipmentOperationModeAdapter
        (binding.equipmentOperationModeList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Position 0 stores mouse mode 2 and any other position stores 1; the equipment observer
        // in createObserver reverses this mapping.
        equipmentOperationModeAdapter.setOnItemClickListener { _, position ->
            if (position == 0) {
                SPStaticUtils.put("mouse_mode_switch", 2)
            } else {
                SPStaticUtils.put("mouse_mode_switch", 1)
            }
            settingsViewModel.mouseModeEvent.call()
        }
        // Listeners are attached before the states are restored below, so setting isChecked to a
        // value that differs from the current state calls onCheckedChanged. That re-saves the
        // preference and, for the hide switch, emits hideKeyboardEvent.
        binding.vibrationSwitch.setOnCheckedChangeListener(this)
        binding.hideKeyboardSwitch.setOnCheckedChangeListener(this)

        binding.vibrationSwitch.isChecked = SPStaticUtils.getBoolean("vibration_switch", true)
        binding.hideKeyboardSwitch.isChecked = SPStaticUtils.getBoolean("hide_keyboard_switch", false)
        // Both the slider and its label default to 50 when nothing is stored.
        binding.keyTransparencyAdjust.progress = SPStaticUtils.getInt("change_keyboard_transparency", 50)
        binding.transparencyPercentage.text = "${SPStaticUtils.getInt("change_keyboard_transparency", 50)}%"
        binding.keyTransparencyAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.transparencyPercentage.text = "$progress%"
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            // The value is saved and posted only on release, and only if a keyboard-mode row
            // exists for the current game. Without one, the label shows the new percentage but
            // nothing is stored, so the old value returns next time.
            override fun onStopTrackingTouch(seek: SeekBar) {
                val progress: Int = seek.progress
                val currentKeyboardMode = AppDatabase.getInstance().currentlyKeyboardModeDao().getCurrentlyKeyboardModeByGameId(AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId!!)
                if (currentKeyboardMode != null) {
                    settingsViewModel.transparencyEvent.postValue(KeyboardTransparencyBean(currentKeyboardMode.keyboardType, progress))
                    SPStaticUtils.put("change_keyboard_transparency", seek.progress)
                }
            }
        })

        // The value is cast straight to Int; a stored value of another type would throw
        // ClassCastException. It defaults to 10.
        val mouseSpeed = CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10) as Int
        var savedMouseProgress = mouseSpeed.toInt() - 1

        // The slider is zero-based while the stored speed starts at 1, so the default speed 10
        // becomes progress 9. The label is progress divided by the slider max times 100, truncated
        // by toInt.
        binding.mouseSensitivityAdjust.progress = mouseSpeed.toInt() - 1
        binding.mouseSensitivityPercentage.text = "${((mouseSpeed.toInt() - 1) / binding.mouseSensitivityAdjust.max.toDouble() * 100).toInt()}%"
        binding.mouseSensitivityAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.mouseSensitivityPercentage.text = "${(progress / seekBar.max.toDouble() * 100).toInt()}%"
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                val progress: Int = seek.progress
                // savedMouseProgress tracks the last value saved, so this compares against it.
                if (progress != savedMouseProgress) {
                    // The stored speed is progress + 1, the inverse of the "- 1" used when
                    // restoring, so progress 0 is saved as 1. The store is skipped when the value
                    // equals the last one saved, but mouseSpeedEvent still posts either way.
                    CacheDoubleStaticUtils.put("mose_move_speed_int", progress + 1)
                    savedMouseProgress = progress
                }
                // postValue delivers on the main thread later, so observers see the progress after
                // this method returns.
                settingsViewModel.mouseSpeedEvent.postValue(progress)
            }
        })
    }

    /**
     * Bound to the layout through binding.listener. Only the demonstration view is handled, and
     * clicks on any other id do nothing.
     */
    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            if (v.id == R.id.view_operation_demonstration) {
                // The dialog is given an empty callback and shown on the activity's fragment
                // manager rather than this fragment's child manager.
                val dialog = GuideOperationDemonstrationDialog { }
                dialog.show(requireActivity().supportFragmentManager, "GuideOperationDemonstrationDialog")
            }
        }
    }

    override fun lazyLoadData() {
        // A non-null customKeyboard value selects the custom-mode name, and anything else clears
        // it; this must be set before refresh so the rebuilt lists can use it.
        if (settingsViewModel.customKeyboard.value != null) {
            viewModel.modeName = "我的自定义"
        } else {
            viewModel.modeName = ""
        }
        viewModel.refresh()
        // Only the three known codes move the selection; any other code, or a missing row, leaves
        // the adapter as it is.
        val currentKeyboardMode = AppDatabase.getInstance().currentlyKeyboardModeDao().getCurrentlyKeyboardModeByGameId(AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId!!)
        if (currentKeyboardMode != null) {
            when (currentKeyboardMode.keyboardMode) {
                2305 -> {
                    gameOperationModeAdapter.setSelPosition(0)
                }
                2306 -> {
                    gameOperationModeAdapter.setSelPosition(1)
                }
                2307 -> {
                    gameOperationModeAdapter.setSelPosition(2)
                }
            }
        }
    }

    override fun createObserver() {
        viewModel.gameModeChangeEvent.observe(this) {
            // The column count equals the list size, so all items share one row.
            binding.gameOperationModeList.addItemDecoration(GridSpacingItemDecoration(viewModel.gameOperationModes.size, resources.getDimension(R.dimen.dp_11).toInt(), false))
            gameOperationModeAdapter.notifyDataSetChanged()
            // The stored index is passed as is, including the -1 default when nothing was saved.
            val operationModeSwitch = SPStaticUtils.getInt("equipment_Operation_Mode", -1)
            gameOperationModeAdapter.setSelPosition(operationModeSwitch)
        }
        viewModel.equipmentModeChangeEvent.observe(this) {
            binding.equipmentOperationModeList.addItemDecoration(GridSpacingItemDecoration(viewModel.equipmentOperationModes.size, resources.getDimension(R.dimen.dp_11).toInt(), false))
            equipmentOperationModeAdapter.notifyDataSetChanged()
            // Mouse mode 1, the default, highlights position 1, and any other stored value
            // highlights position 0.
            val mouseModeSwitch: Int = SPStaticUtils.getInt("mouse_mode_switch", 1)
            if (mouseModeSwitch == 1) {
                equipmentOperationModeAdapter.setSelPosition(1)
            } else {
                equipmentOperationModeAdapter.setSelPosition(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both branches store isChecked unchanged. The hide switch also sets hideKeyboardEvent
     * synchronously through value, so this must run on the main thread; the vibration switch only
     * saves its flag.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.hide_keyboard_switch -> {
                if (isChecked) {
                    settingsViewModel.hideKeyboardEvent.value = isChecked
                    SPStaticUtils.put("hide_keyboard_switch", true)
                } else {
                    settingsViewModel.hideKeyboardEvent.value = isChecked
                    SPStaticUtils.put("hide_keyboard_switch", false)
                }
            }
            R.id.vibration_switch -> {
                if (isChecked) {
                    SPStaticUtils.put("vibration_switch", true)
                } else {
                    SPStaticUtils.put("vibration_switch", false)
                }
            }
            else -> {
            }
        }
    }
}
