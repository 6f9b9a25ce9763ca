/*
 * Data-binding adapter for welfare reward rows that sets each row's reward bean, alternates the
 * acquisition tip background, and forwards row taps with their bound position to the item click
 * listener, then to analytics.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.databinding.ItemWelfareRewardListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WelfareRewardsAdapter(context: Context,
                            items: ObservableArrayList<WelfareRewordBean>) : BaseBindAdapter<WelfareRewordBean, ItemWelfareRewardListBinding>(context, items) {
    override fun getLayoutId(i: Int): Int {
        return R.layout.item_welfare_reward_list

    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, binding: ItemWelfareRewardListBinding, mData: WelfareRewordBean, position: Int) {
        super.bindItem(viewHolder, binding, mData, position)
        binding.rewardBean = mData
        // Alternates by index: position 0 gives 1 % 2 = 1, the blue background; position 1 gives 2
        // % 2 = 0, the red one; so odd positions are red.
        if ((position + 1) % 2 == 0) {
            binding.acquisitionTip.setBackgroundResource(R.mipmap.welfare_reward_acquisition_tips_red_bg)
        } else {
            binding.acquisitionTip.setBackgroundResource(R.mipmap.welfare_reward_acquisition_tip_blue_bg)
        }

        viewHolder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(mData, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
