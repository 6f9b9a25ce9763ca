/*
 * Shows feedback options as a data-bound list: each row's generated binding receives its item, and
 * tapping a row forwards that item and its position to the base adapter's itemClickListener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemFeedbackListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean as FeedbackItem

class FeedbackListAdapter(context: Context, items: ObservableArrayList<FeedbackItem> ) :
    BaseBindAdapter<FeedbackItem, ItemFeedbackListBinding>(context, items) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feedback_list
    }

    override fun convert(
        holder: RecyclerView.ViewHolder,
        binding: ItemFeedbackListBinding,
        item: FeedbackItem,
        position: Int
    ) {
        // The base binding runs first, so the item data and click handler set below are applied on
        // top of it.
        super.convert(holder, binding, item, position)
        binding.setData(item)
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time, and the safe call skips the tap when
            // no listener is registered.
            itemClickListener?.onItemClick(item, position)
        }
    }
}
