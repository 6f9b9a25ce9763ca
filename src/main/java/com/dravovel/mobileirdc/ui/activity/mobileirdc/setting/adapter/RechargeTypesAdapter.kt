/*
 * Lists RechargeTypesBean rows in a RecyclerView with single selection. onBindItem flags the row
 * whose layout position matches selPosition as selected. A tap stores the old selection in temp,
 * moves selPosition to the tapped row, rebinds the old row so its highlight clears, then forwards
 * the item and its bound position to itemClickListener if one is set.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemRechargeTypeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean

class RechargeTypesAdapter(context: Context, items: ObservableArrayList<RechargeTypesBean>) :
    BaseBindAdapter<RechargeTypesBean, ItemRechargeTypeListBinding>(context, items) {
    /**
     * Begins at 0, so the first row is highlighted until the user taps another.
     */
    private var selPosition = 0
    private var temp = -1
    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_recharge_type_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemRechargeTypeListBinding,
        item: RechargeTypesBean,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.rechargeTypeBean = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener { view ->
            holder.itemView.isSelected = true
            // Saving the old position first is needed because selPosition is overwritten next;
            // going from row 2 to row 5 rebinds row 2 only.
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            itemClickListener?.onItemClick(item, position)
        }
    }
}
