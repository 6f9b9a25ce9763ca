/*
 * Shows key tabs and highlights the one at selPosition, which starts at the first tab. A click
 * does not move the highlight itself; it only reports the tab to the SelectLimitListener. The
 * highlight changes when the host calls setSelPosition.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemKeyTabListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 按键tab  adapter
 */
class KeyTabAdapter(context: Context, items: ObservableArrayList<KeyTabBean>,  private val selectLimitListener: SelectLimitListener) :
    BaseBindAdapter<KeyTabBean, ItemKeyTabListBinding>(context, items) {

    private var selPosition = 0 //选中的position
    private var temp = -1

    interface SelectLimitListener {
        fun onSelect(item: KeyTabBean,position: Int)
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemKeyTabListBinding, item: KeyTabBean,position: Int) {
        super.onBindItem(holder, binding, item,position)
        binding.keyTab = item
        // Every bind resets the colour so recycled views don't keep the highlighted colour.
        binding.keyTabTitle.setTextColor(Color.parseColor("#B8BFC7"))
        if (position== selPosition){
            binding.keyTabTitle.setTextColor(Color.parseColor("#F9D64A"))
        }
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        // The position passed on is the one captured at bind time, not read when the click
        // happens.
        holder.itemView.setOnClickListener {v->
            selectLimitListener.onSelect(item,position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_key_tab_list
    }

    /**
     * Rebinds every row so both the old and the new tab recolour.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
        notifyDataSetChanged()
    }

}
