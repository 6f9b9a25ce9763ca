package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter.SignInRewardSecondAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.helper.SignRewardBuilder
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel.SignViewModel
import com.dravovel.mobileirdc.event.AppViewModel

/**
 * Shown once today's sign-in is done: the round's progress and tomorrow's reward, with a switch for the
 * sign-in reminder; turning it on while the app may not post notifications asks for that first.
 */
class TomorrowRewardTipsDialog : BaseVmDialog<SignViewModel, DialogTomorrowRewardTipsBinding>() {

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            dismiss()
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_tomorrow_reward_tips

    override fun getDialogBackground(): Int = R.color.transparent

    override fun initView() {
        mBinding.clickListener = OnClickViewEventListener()
        mBinding.noticeSwitch.isChecked = SPStaticUtils.getBoolean(NOTICE_KEY, false)
        mBinding.noticeSwitch.setOnCheckedChangeListener { _, checked ->
            SPStaticUtils.put(NOTICE_KEY, checked)
            if (checked && !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                SignInNotificationAuthorityDialog().show(parentFragmentManager, "SignInNotificationAuthorityDialog")
            }
        }
    }

    override fun createObserver() {
        mViewModel.getSignCountData().observe(this) { count ->
            // curent_total counts today's sign-in, so tomorrow is day curent_total + 1 and its reward is the list's first.
            val rewards = SignRewardBuilder.getSignRewardForCount(count.curent_total, getAppViewModel<AppViewModel>().getSignRewardConfig())
            mBinding.progressView.signedDays = count.curent_total
            mBinding.days.text = getString(R.string.sign_round_days, count.curent_total, SignRewardBuilder.DEFAULT_CONFIG.size)
            mBinding.rewardList.adapter = SignInRewardSecondAdapter(requireContext(), rewards.take(1))
        }
    }

    override fun initData() {
        mViewModel.requestSignCount()
    }

    companion object {
        const val NOTICE_KEY = "sign_notice_switch"
    }
}
