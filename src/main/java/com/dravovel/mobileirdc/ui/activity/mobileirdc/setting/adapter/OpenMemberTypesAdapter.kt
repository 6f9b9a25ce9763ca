/*
 * Binds each RechargeTypesBean to a row of a RecyclerView list and keeps one selected row.
 * onBindItem marks the row whose layout position equals selPosition. A tap moves selPosition to
 * the tapped row, rebinds the old row so it clears, then passes the item and its bound position to
 * itemClickListener when one is set.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemOpenMemberTypeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean

class OpenMemberTypesAdapter(context: Context, items: ObservableArrayList<RechargeTypesBean>) :
    BaseBindAdapter<RechargeTypesBean, ItemOpenMemberTypeListBinding>(context, items) {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var selPosition = 0
    private var temp = -1
    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_open_member_type_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemOpenMemberTypeListBinding,
        item: RechargeTypesBean,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.memberType = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener { view ->
            holder.itemView.isSelected = true
            // temp keeps the previous selection so notifyItemChanged(temp) rebinds that row and it
            // reads unselected; moving from row 0 to row 3 rebinds row 0.
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            itemClickListener?.onItemClick(item, position)
        }
    }
}
