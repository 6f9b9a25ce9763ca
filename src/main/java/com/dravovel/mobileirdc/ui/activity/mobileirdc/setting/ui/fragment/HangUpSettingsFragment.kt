/*
 * Keeps the standby time in one place, the seek bar's progress in minutes, and shows it in
 * hangUpTime on every change. Preset chips from StandbyTimeAdapter, the minus and plus buttons and
 * dragging all move that progress. Hang up reads it, stores type 1 and the minutes in
 * SettingsViewModel, and asks MobileDialogMenuViewModel to hang up for the same time in seconds.
 * Both failed-selection callbacks from the adapter call jumpToPay(1) instead of changing the time.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentHangUpSettingsBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileDialogMenuViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.ScreenSettingForVipAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.StandbyTimeAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.HangUpSettingsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

/**
 * 自动挂机: the standby time (5, 10 or 15 minutes, or set on the seek bar in minutes) and the
 * buttons that hang the machine up for that time, leave for a while, recharge or get off.
 */
class HangUpSettingsFragment : BaseFragment<HangUpSettingsViewModel, FragmentHangUpSettingsBinding>(),
    ScreenSettingForVipAdapter.SelectLimitListener {
    /**
     * Scoped to the host activity, so the values and events posted here go to that activity's
     * single instance.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val mobileDialogMenuViewModel: MobileDialogMenuViewModel by activityViewModels()
    /**
     * Created in initView; the observer in createObserver calls notifyDataSetChanged on it, so
     * initView must run first.
     */
    private lateinit var standbyTimeAdapter: StandbyTimeAdapter

    override fun getLayoutId(): Int = R.layout.fragment_hang_up_settings

    override fun initView(savedInstanceState: Bundle?) {
        val clickHandler = HangUpClickHandler()
        binding.clickListener = clickHandler
        // The layout binds no click to the two step buttons.
        binding.settingDurationReduction.setOnClickListener(clickHandler::onViewClick)
        binding.settingDurationPlus.setOnClickListener(clickHandler::onViewClick)
        standbyTimeAdapter = StandbyTimeAdapter(requireContext(), this, mViewModel.getStandbyTimeList())
        binding.standbyTimeList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.standbyTimeList.adapter = standbyTimeAdapter
        // Caps the bar at 60. SeekBar clamps progress to its range, so minus at 0 stays 0 and plus
        // at 60 stays 60.
        binding.settingAdjust.max = MAX_MINUTES
        binding.settingAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showMinutes(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Starts at the first preset, 5 minutes. showMinutes is also called directly because
        // setProgress reports nothing to the listener when the value doesn't change.
        binding.settingAdjust.progress = STANDBY_MINUTES[0]
        showMinutes(binding.settingAdjust.progress)
    }

    override fun createObserver() {
        mViewModel.getStandbyTimeLiveData().observe(viewLifecycleOwner) {
            standbyTimeAdapter.notifyDataSetChanged()
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadStandbyTimes()
    }

    /**
     * The minute unit is hard-coded into the label, hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    private fun showMinutes(minutes: Int) {
        binding.hangUpTime.text = "${minutes}分钟"
    }

    override fun onSelectionSuccessfully(item: ScreenSettingForVipBean, position: Int) {
        // Maps the chip position to 5, 10 or 15 minutes. A position past 2 would throw, so the
        // adapter's list must not grow beyond STANDBY_MINUTES.
        binding.settingAdjust.progress = STANDBY_MINUTES[position]
    }

    override fun onSelectionFailedOfNoVip(item: ScreenSettingForVipBean, position: Int) {
        settingsViewModel.jumpToPay(1)
    }

    override fun onSelectionFailedOfNoSVip(item: ScreenSettingForVipBean, position: Int) {
        // Same target as the other failure: both call jumpToPay(1), while the recharge button uses
        // 2.
        settingsViewModel.jumpToPay(1)
    }

    inner class HangUpClickHandler {
        fun onViewClick(v: View) {
            when (v) {
                binding.settingDurationReduction -> binding.settingAdjust.progress -= 1
                binding.settingDurationPlus -> binding.settingAdjust.progress += 1
                binding.hangUp -> {
                    // Example: progress 10 stores 10 minutes and hangs up for 600 seconds.
                    val minutes = binding.settingAdjust.progress
                    settingsViewModel.setHangUpType(1)
                    settingsViewModel.setHangUpTime(minutes)
                    mobileDialogMenuViewModel.hangup(minutes * 60)
                }
                // These branches only set true on shared LiveData; whatever observes it in the
                // host acts on it.
                binding.leaveTemporarily -> settingsViewModel.leaveTemporarilyEvent.value = true
                binding.rechargeImmediately -> settingsViewModel.jumpToPay(2)
                binding.settingDismount -> mobileDialogMenuViewModel.settlementLiveData.value = true
            }
        }
    }

    companion object {
        /**
         * Upper bound of the seek bar, in minutes.
         */
        private const val MAX_MINUTES = 60
        /**
         * Preset minutes indexed by chip position; index 0 also sets the starting value.
         */
        private val STANDBY_MINUTES = intArrayOf(5, 10, 15)

        fun getInstance(): HangUpSettingsFragment = HangUpSettingsFragment()
    }
}
