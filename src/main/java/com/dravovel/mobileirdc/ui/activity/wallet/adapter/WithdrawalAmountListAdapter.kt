/*
 * Binds each WithdrawalAmountBean to an item_withdrawal_amount_list row and keeps one selected
 * row, tracked by layout position. A click marks the tapped row selected, stores its position,
 * rebinds the previously selected row, then passes the item and bound position to the inherited
 * itemClickListener.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemWithdrawalAmountListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.withdrawal.model.WithdrawalAmountBean

class WithdrawalAmountListAdapter(
    context: Context,
    items: ObservableArrayList<WithdrawalAmountBean>,
) : BaseBindAdapter<WithdrawalAmountBean, ItemWithdrawalAmountListBinding>(context, items) {
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    private var selPosition = 0
    private var temp = -1
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_withdrawal_amount_list
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemWithdrawalAmountListBinding,
        item: WithdrawalAmountBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.withdrawalAmountBean = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition
            // Rebinding the old row checks its selected flag against the new selPosition, which
            // clears it. Tapping the row that is already selected rebinds that same row, and it
            // stays selected.
            notifyItemChanged(temp)
            itemClickListener?.onItemClick(item, position)
        }
    }

    /**
     * Changes the selection without notifying, so rows show the change only when they are next
     * bound.
     */
    fun setSelPosition(position: Int) {
        this.selPosition = position
    }
}
