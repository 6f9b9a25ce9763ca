/*
 * Adapter that binds WelfareMenuBean items into the welfare menu list and keeps one row
 * highlighted, starting with row 0. bindItem sets each row's highlight from selectedPosition. A
 * click sets the new selection and rebinds only the previously highlighted row so it clears. It
 * then reports the item to itemClickListener. updateSelectedPosition changes the selection from
 * outside and rebinds all rows.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean
import com.dravovel.mobileirdc.databinding.ItemWelfareListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WelfareAdapter(context: Context, items: ObservableArrayList<WelfareMenuBean>) : BaseBindAdapter<WelfareMenuBean, ItemWelfareListBinding>(context, items) {

    // 选中的位置
    var selectedPosition: Int = 0
    // 上次选中的位置
    private var lastSelectedPosition: Int = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_welfare_list
    }

    override fun bindItem(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        binding: ItemWelfareListBinding,
        item: WelfareMenuBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)

        binding.welfareMenu = item

        // The highlight is recomputed on every bind, so a rebind of the old row via
        // notifyItemChanged is enough to clear it.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition

        // The tapped row is marked selected right away without a rebind. Example: if the selection
        // is 0 and row 3 is tapped, lastSelectedPosition becomes 0, selectedPosition becomes 3,
        // and row 0 is rebound as unselected.
        holder.itemView.setOnClickListener { view ->
            // 更新选中状态
            holder.itemView.isSelected = true
            lastSelectedPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(lastSelectedPosition)

            // 触发条目点击回调
            itemClickListener?.onItemClick(item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Sets the selection directly and redraws every row, for cases where the choice does not come
     * from a tap.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
