/*
 * Shows the rewards passed in at construction in a non-fullscreen dialog with a transparent
 * background, closed by a single confirm button. initView appends those rewards to the view
 * model's welfareRewards list, builds the adapter over that list, and adds a
 * GridSpacingItemDecoration whose first argument is the list size.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.databinding.DialogWelfareRewardAcquisitionBinding
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.adapter.WelfareRewardsAdapter

class WelfareRewardAcquisitionDialog(private var filterRewardData: ArrayList<WelfareRewordBean>) :
    BaseVmDialog<WelfareViewModel, DialogWelfareRewardAcquisitionBinding>() {
    override fun isFullscreen(): Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_welfare_reward_acquisition

    private lateinit var welfareRewardsAdapter: WelfareRewardsAdapter

    override fun initView() {
        mDatabind.listener = ClickHandler()
        // addAll appends rather than replaces, so anything welfareRewards already holds stays
        // ahead of the new items and is shown too.
        mViewModel.welfareRewards.addAll(filterRewardData)
        // The adapter reads the view model's list, not filterRewardData, so it shows whatever that
        // list holds after the append.
        welfareRewardsAdapter = WelfareRewardsAdapter(requireContext(), mViewModel.welfareRewards)
        mDatabind.rewardList.addItemDecoration(
            GridSpacingItemDecoration(
                mViewModel.welfareRewards.size, resources.getDimension(R.dimen.dp_10).toInt(), false
            )
        )
        mDatabind.rewardList.adapter = welfareRewardsAdapter
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    inner class ClickHandler() {
        fun onClick(v: View) {
            when (v.id) {
                // The confirm id is the only one handled, and taps on any other view do nothing.
                R.id.welfare_reward_acquisition_sure -> {
                    dismiss()
                }
            }
        }
    }
}
