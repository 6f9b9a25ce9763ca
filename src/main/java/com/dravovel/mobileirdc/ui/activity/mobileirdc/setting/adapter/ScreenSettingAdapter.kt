/*
 * Binds ScreenSettingBean items into a single-choice list in which one row shows the selected
 * state and the highlight title colour. selPosition holds the chosen row. A click moves it to the
 * clicked row and rebinds the previously chosen row so that row drops its highlight. It then
 * restyles the clicked row in place and passes the item to the inherited click listener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemScreenSettingListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean

/**
 * @Description: adapter 修改默认选择项
 */
class ScreenSettingAdapter(context: Context, items: ObservableArrayList<ScreenSettingBean>) :
    BaseBindAdapter<ScreenSettingBean, ItemScreenSettingListBinding>(context, items) {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is chosen until
     * setSelPosition or a click changes it.
     */
    private var selPosition = 0
    /**
     * Holds the previous selection during a click so that row can be rebound after selPosition
     * moves.
     */
    private var temp = -1

    /**
     * Only stores the index and redraws nothing; the change shows the next time rows are bound.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_screen_setting_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemScreenSettingListBinding,
        item: ScreenSettingBean,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.screenSettingBean = item
        // Reset to the default colour first because a recycled view may still carry the highlight
        // from another row.
        binding.settingTitle.setTextColor(Color.parseColor("#223146"))
        if (position == selPosition) binding.settingTitle.setTextColor(Color.parseColor("#FFFFFF"))
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition

            //刷新之前的选中,和当前选中的item
            notifyItemChanged(temp)
            binding.settingTitle.setTextColor(Color.parseColor("#FFFFFF"))
            itemClickListener?.run {
                onItemClick(item, position)
            }
        }
    }
}
