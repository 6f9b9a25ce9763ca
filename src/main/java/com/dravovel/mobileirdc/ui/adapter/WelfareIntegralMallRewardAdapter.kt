/*
 * Data-binding list adapter for points-mall reward items: each row's layout variable is set to its
 * IntegralShopItem, and a tap on the row forwards that item and its position to the item click
 * listener before recording the click for analytics.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.IntegralShopItem
import com.dravovel.mobileirdc.databinding.ItemWelfareIntegralRewardListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WelfareIntegralMallRewardAdapter(context: Context,
                                       items: ObservableArrayList<IntegralShopItem>) : BaseBindAdapter<IntegralShopItem, ItemWelfareIntegralRewardListBinding>(context, items) {
    override fun getLayoutId(i: Int): Int {
        return R.layout.item_welfare_integral_reward_list
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, binding: ItemWelfareIntegralRewardListBinding, mData: IntegralShopItem, position: Int) {
        super.bindItem(viewHolder, binding, mData, position)
        binding.rewardItem = mData
        // The position is captured at bind time, so it is the index the row had when it was last
        // bound.
        viewHolder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(mData, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
