/*
 * Binds a single-choice list of resolutions and paints the row at selPosition as selected. A click
 * moves selPosition to the clicked row and rebinds the previously chosen row so it loses its
 * highlight. It then paints the clicked row and forwards the bean to itemClickListener from the
 * base adapter. setSelPosition only stores the new index and triggers no rebind, so rows already
 * on screen keep their old look until they are bound again.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemResolutionSettingListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ResolutionBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 分辨率设置adapter
 */
class ResolutionSettingAdapter : BaseBindAdapter<ResolutionBean, ItemResolutionSettingListBinding> {
    //选中位置(单选)
    private var selPosition: Int = 0
    /**
     * Previous selection, captured at click time; -1 until the first click.
     */
    private var temp = -1

    constructor(context: Context, items: ObservableArrayList<ResolutionBean>) : super(context, items)

    override fun getLayoutItemId(viewType: Int): Int = R.layout.item_resolution_setting_list

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemResolutionSettingListBinding, item: ResolutionBean, position: Int) {
        super.onBindItem(holder, binding, item, position)
        binding.resolutionBean = item
        // Starts from the unselected color because recycled views may still show the selected one.
        binding.settingTitle.setTextColor(Color.parseColor("#223146"))
        if (position==selPosition){
            binding.settingTitle.setTextColor(Color.parseColor("#FFFFFF"))
        }
        holder.itemView.isSelected = holder.layoutPosition == selPosition

        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            //记录上一个选中的pos
            temp = selPosition
            //记录当前选中的pos
            selPosition = holder.layoutPosition
            // Rebinding the old row clears its highlight; the clicked row is painted directly
            // below.
            notifyItemChanged(temp)
            //选中之后的颜色
            binding.settingTitle.setTextColor(Color.parseColor("#FFFFFF"))
            itemClickListener?.onItemClick(item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Takes effect only for rows bound after this call; nothing is refreshed here.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }
}
