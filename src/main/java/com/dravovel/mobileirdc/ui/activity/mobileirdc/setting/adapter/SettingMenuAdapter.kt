/*
 * Keeps a single selected entry in a menu list of SettingMenuBean items, marked only through the
 * row view's selected state. A click marks the row, moves selPosition to it and rebinds the
 * previously selected row. It calls the inherited click listener only when the previous index
 * differs from the clicked row's position. getSelPosition lets callers read the current choice.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemSettingMenuListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean

/**
 * @Description: adapter 修改默认选择项
 */
class SettingMenuAdapter(context: Context, items: ObservableArrayList<SettingMenuBean>) :
    BaseBindAdapter<SettingMenuBean, ItemSettingMenuListBinding>(context, items) {

    /**
     * Starts at 0, so the first menu entry is selected until a click or setSelPosition changes it.
     */
    private var selPosition = 0
    private var temp = -1


    fun getSelPosition(): Int{
        return selPosition
    }

    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_setting_menu_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemSettingMenuListBinding,
        item: SettingMenuBean,
        position: Int,
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.settingMenuBean = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition

            //刷新之前的选中,和当前选中的item
            notifyItemChanged(temp)
            // Example: with selPosition 2, tapping row 2 sets temp to 2, so no callback fires;
            // tapping row 4 afterwards sets temp to 2 and reports row 4.
            if (itemClickListener != null && temp != position) {
                itemClickListener?.onItemClick(item, position)
            }

        }
    }
}
