package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.databinding.DialogCloudPhoneGameSettingsMenuBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel

/**
 * The in-game menu of a phone cloud game: sound on or off, add duration, open VIP, leave for a while or get off.
 * It shares the game screen's SettingsViewModel, which the screen observes for the mute state and the pay entrance.
 */
class CloudPhoneGameSettingsDialog : DialogFragment() {

    private val settingsViewModel: SettingsViewModel by ViewModelLazy(
        SettingsViewModel::class, CloudPhoneGameSettingsDialogStore1(this), CloudPhoneGameSettingsDialogFactory2(this)
    )

    private var onLeaveTemporarily: () -> Unit = {}
    private var onGetOff: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCloudPhoneGameSettingsMenuBinding.inflate(inflater, container, false)
        binding.voiceSwitch.isChecked = SPStaticUtils.getBoolean(KEY_VOICE_STATUS, true)
        binding.voiceSwitch.setOnCheckedChangeListener { _, isChecked ->
            SPStaticUtils.put(KEY_VOICE_STATUS, isChecked)
            settingsViewModel.muteState.value = !isChecked
        }
        binding.listener = object : OnClickViewEventListener {
            override fun onClick(view: View) {
                dismiss()
                when (view) {
                    binding.leaveTemporarily -> onLeaveTemporarily()
                    binding.settingDismount -> onGetOff()
                    // 4 and 8 are the recharge and member pay entrances that the game screen opens
                    binding.toAddDuration -> settingsViewModel.payEntranceType.value = 4
                    binding.toOpenVip -> settingsViewModel.payEntranceType.value = 8
                }
            }
        }
        return binding.root
    }

    fun interface OnClickViewEventListener {
        fun onClick(view: View)
    }

    companion object {
        private const val KEY_VOICE_STATUS = "key_phone_game_voice_status"

        fun show(activity: FragmentActivity, onLeaveTemporarily: () -> Unit, onGetOff: () -> Unit): CloudPhoneGameSettingsDialog =
            CloudPhoneGameSettingsDialog().also {
                it.onLeaveTemporarily = onLeaveTemporarily
                it.onGetOff = onGetOff
                it.show(activity.supportFragmentManager, "CloudPhoneGameSettingsDialog")
            }
    }
}
