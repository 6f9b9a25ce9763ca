/*
 * Shows a dialog listing welfare reward entries from the list the caller passes in, using a
 * GameDetailWelfareRewardsAdapter bound to the reward list view. Taps reach the layout through a
 * data-bound RewardDesClickListener. Tapping reward_des first notifies the caller's
 * GameWelfareRewardAcquisitionListener and then closes the dialog. The dialog is not full screen
 * and asks for a transparent background.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import androidx.databinding.ObservableArrayList
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.databinding.DialogGameWelfareRewardAcquisitionBinding
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.adapter.GameDetailWelfareRewardsAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 游戏福利列表弹窗
 */

class GameWelfareRewardAcquisitionDialog(
    filterRewardData: ObservableArrayList<WelfareRewordBean>,
    gameWelfareRewardAcquisitionListener: GameWelfareRewardAcquisitionListener
) : BaseVmDialog<WelfareViewModel, DialogGameWelfareRewardAcquisitionBinding>() {

    /**
     * This same list object is handed to the adapter in initView.
     */
    private var rewardData = filterRewardData

    /**
     * Assigned only in initView, so reading it before initView runs throws.
     */
    private lateinit var welfareRewardsAdapter: GameDetailWelfareRewardsAdapter

    private var listener = gameWelfareRewardAcquisitionListener


    override fun getDialogBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun initView() {
        // The layout binding calls onClick on this object, which is how reward_des taps reach the
        // caller.
        mDatabind.setListener(RewardDesClickListener())
        welfareRewardsAdapter = GameDetailWelfareRewardsAdapter(requireContext(), rewardData)
        mDatabind.rewardList.adapter = welfareRewardsAdapter
    }


    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_welfare_reward_acquisition
    }


    interface GameWelfareRewardAcquisitionListener {
        fun onRewardAcquired()
    }

    inner class RewardDesClickListener {
        @SensorsDataInstrumented
        fun onClick(v: View) {
            if (v.id == R.id.reward_des) {
                // The caller is notified before dismiss, so its reaction runs while the dialog is
                // still showing.
                this@GameWelfareRewardAcquisitionDialog.listener.onRewardAcquired()
                dismiss()
            }
            // Records the click for Sensors analytics on every tap, whether or not the id matched.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
