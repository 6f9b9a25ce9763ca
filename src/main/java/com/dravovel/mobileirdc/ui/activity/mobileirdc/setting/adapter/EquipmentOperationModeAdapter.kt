/*
 * Shows a list of equipment operation modes in which one row at a time is highlighted, and every
 * row except the first has its own settingSetMouse button. The selected index is kept in
 * selPosition. Binding reads it to colour the title and set the row's selected state. A row tap
 * writes it, rebinds the previously selected row so that row loses its highlight, and passes the
 * choice to the item listener. The settingSetMouse button reports through a separate listener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean

class EquipmentOperationModeAdapter(context: Context, items: ObservableArrayList<EquipmentOperationModeBean>)
    : BaseBindAdapter<EquipmentOperationModeBean, ItemEquipmentOperationModeListBinding>(context, items) {
    /**
     * Holds the previously selected index during a tap, so the old row can be rebound and a second
     * tap on the same row can be detected.
     */
    private var temp = -1
    private var selPosition = -1
    /**
     * This field is lateinit, so tapping settingSetMouse before
     * setOnEquipmentOperationModeClickListener has run throws.
     */
    private lateinit var onEquipmentOperationModeClickListener: OnEquipmentOperationModeClickListener

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemEquipmentOperationModeListBinding,
        item: EquipmentOperationModeBean,
        i: Int
    ) {
        super.onBindItem(holder, binding, item, i)
        binding.equipmentOperationModeBean = item

        // Row 0 never shows the settingSetMouse button, and the same check is applied again for
        // the selected row and on tap.
        if (i == 0) {
            binding.settingSetMouse.visibility = View.GONE
        } else {
            binding.settingSetMouse.visibility = View.VISIBLE
        }
        // The title is reset to the unselected colour first, because a recycled view may still be
        // white from a row that was selected earlier.
        binding.title.setTextColor(Color.parseColor("#223146"))
        // 设置标题被选中时的颜色
        if (i == selPosition) {
            binding.title.setTextColor(Color.parseColor("#FFFFFF"))
            if (i == 0) {
                binding.settingSetMouse.visibility = View.GONE
            } else {
                binding.settingSetMouse.visibility = View.VISIBLE
            }
        }
        // 保持选中状态
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        // Example: with row 0 selected and row 2 tapped, temp becomes 0 and selPosition becomes 2.
        // Row 0 is rebound and turns dark again, while row 2 turns white here directly, without a
        // rebind.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            binding.title.setTextColor(Color.parseColor("#FFFFFF"))
            if (i == 0) {
                binding.settingSetMouse.visibility = View.GONE
            } else {
                binding.settingSetMouse.visibility = View.VISIBLE
            }
            itemClickListener?.run {
                // Tapping the row that was already selected leaves temp equal to i, so the item
                // listener is not called a second time.
                if (temp != i) {
                    this.onItemClick(item, i)
                }
            }
        }

        binding.settingSetMouse.setOnClickListener {
            onEquipmentOperationModeClickListener.onEquipmentOperationModeClick()
        }
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_equipment_operation_mode_list
    }

    fun setOnEquipmentOperationModeClickListener(onEquipmentOperationModeClickListener: OnEquipmentOperationModeClickListener) {
        this.onEquipmentOperationModeClickListener = onEquipmentOperationModeClickListener
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are rebound.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

    interface OnEquipmentOperationModeClickListener {
        fun onEquipmentOperationModeClick()
    }
}
