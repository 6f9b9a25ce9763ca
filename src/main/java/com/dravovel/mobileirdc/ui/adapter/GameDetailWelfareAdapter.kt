/*
 * Binds each welfare reward entry into its own row and hides the divider under the last entry.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.databinding.ItemGameWelfareRewardListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class GameDetailWelfareAdapter(context: Context, items: ObservableArrayList<WelfareRewordBean>) : BaseBindAdapter<WelfareRewordBean, ItemGameWelfareRewardListBinding>(context, items){

    override fun getLayoutId(viewType: Int): Int = R.layout.item_game_welfare_reward_list

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGameWelfareRewardListBinding,
        item: WelfareRewordBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.welfareReward = item
        // items comes from BaseBindAdapter; with three entries only position 2 loses the divider.
        // Both branches set the visibility, so a reused row that was once last shows its divider
        // again.
        if (position == items.size - 1) {
            binding.spaceLine.visibility = View.GONE
        } else {
            binding.spaceLine.visibility = View.VISIBLE
        }
    }
}
