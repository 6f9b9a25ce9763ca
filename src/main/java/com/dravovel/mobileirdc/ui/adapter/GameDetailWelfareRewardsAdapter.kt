/*
 * Binds each welfare reward entry to item_game_detail_welfare_reward_list through data binding.
 * List storage, view holder creation and click wiring are left to BaseBindAdapter.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.databinding.ItemGameDetailWelfareRewardListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class GameDetailWelfareRewardsAdapter(context: Context, items: ObservableArrayList<WelfareRewordBean>) : BaseBindAdapter<WelfareRewordBean, ItemGameDetailWelfareRewardListBinding>(context, items){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_game_detail_welfare_reward_list
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGameDetailWelfareRewardListBinding,
        item: WelfareRewordBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        // Unlike GameDetailWelfareAdapter, this row has no divider logic, so every entry renders
        // the same way.
        binding.welfareReward = item
    }
}
