/*
 * Shows membership meal options with the first one selected by default. The single selection is
 * kept inside the adapter, and clicks are reported through the base class's optional
 * itemClickListener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemOpenMemberMealListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  开通会员 会员套餐adapter
 */
class OpenMemberMealAdapter(context: Context, items: ObservableArrayList<OpenMemberBean.DataDTO>) :
    BaseBindAdapter<OpenMemberBean.DataDTO, ItemOpenMemberMealListBinding>(context, items) {

    private var selPosition = 0 //默认选中的是第一个
    private var temp = -1

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemOpenMemberMealListBinding,
        item: OpenMemberBean.DataDTO,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)

        binding.productData = item
        // Selection is compared by layoutPosition, so the highlight follows the row's current
        // place in the list.
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        // The clicked view is marked selected at once, and only the previously selected row is
        // rebound. For example, clicking row 2 while row 0 is selected rebinds row 0, which then
        // clears its highlight.
        holder.itemView.setOnClickListener { v->
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            itemClickListener?.onItemClick(item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_open_member_meal_list
    }

}
