/*
 * Shows a single-choice list of operation modes for cloud gaming, with the chosen row's title
 * drawn in white. The only state is selPosition. Binding reads it to colour titles and mark the
 * row as selected, and a tap updates it and rebinds the old row. getSelPosition lets callers read
 * the current choice. Unlike EquipmentOperationModeAdapter, a tap passes the item to the listener
 * even when that row was already selected.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeForCloudGameListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean

class EquipmentOperationModeForCloudGameAdapter(context: Context, items: ObservableArrayList<EquipmentOperationModeBean>)
    : BaseBindAdapter<EquipmentOperationModeBean, ItemEquipmentOperationModeForCloudGameListBinding>(context, items) {
    private var temp = -1
    /**
     * -1 means nothing is selected, so no row matches during binding.
     */
    private var selPosition = -1

    fun getSelPosition(): Int {
        return selPosition
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemEquipmentOperationModeForCloudGameListBinding,
        item: EquipmentOperationModeBean,
        i: Int
    ) {
        super.onBindItem(holder, binding, item, i)
        binding.operationModeBean = item
        binding.title.setTextColor(Color.parseColor("#223146"))
        // 设置标题被选中时的颜色
        if (i == selPosition) {
            binding.title.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // 保持选中状态
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        // temp keeps the old index so that notifyItemChanged can rebind that row back to the dark
        // title colour, while the tapped row turns white directly.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            binding.title.setTextColor(Color.parseColor("#FFFFFF"))
            itemClickListener?.run {
                this.onItemClick(item, i)
            }
        }
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_equipment_operation_mode_for_cloud_game_list
    }

    /**
     * Only stores the index and triggers no rebind, so visible rows keep their current colours
     * until they are bound again.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

}
