/*
 * Binds a single-choice list of key tabs. It highlights the selected row and hides the divider
 * under the last row. The chosen index is kept in selPosition. A click goes through select, which
 * moves the index, rebinds the previously chosen row so it repaints as unselected, paints the
 * clicked row and reports it to the SelectLimitListener. The last row can be chosen only while
 * KeyEditManager.isShowRockViewSelect is true, and it is drawn in a dimmed color otherwise.
 * setSelPosition changes the selection from outside and rebinds every row.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemOtherKeyTabListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.KeyEditManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 按键设置个性化tabAdapter
 */
class OtherKeyTabAdapter : BaseBindAdapter<KeyTabBean, ItemOtherKeyTabListBinding> {
    private var selectLimitListener: SelectLimitListener
    /**
     * Index of the row selected before the latest click; stays -1 until select has run once.
     */
    private var temp = -1

    //选中位置(单选)
    private var selPosition: Int = 0

    constructor(context: Context, items: ObservableArrayList<KeyTabBean>, selectLimitListener: SelectLimitListener) : super(context, items) {
        this.selectLimitListener = selectLimitListener
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemOtherKeyTabListBinding, item: KeyTabBean, position: Int) {
        super.onBindItem(holder, binding, item, position)
        binding.keyTabBean = item
        // The last row has no divider below it, so every other row must reset it to visible
        // because recycled views may carry GONE.
        if (position == itemCount - 1){
            binding.otherKeyTabDivider.visibility = View.GONE
        }else{
            binding.otherKeyTabDivider.visibility = View.VISIBLE
        }
        // Colors are set in order and later checks override earlier ones. With 5 rows, selPosition
        // 4 and the flag false, row 4 ends in the dimmed color even though it is selected.
        binding.otherKeyTabTitle.setTextColor(Color.parseColor("#FFFFFF"))
        if (position == selPosition) {
            binding.otherKeyTabTitle.setTextColor(Color.parseColor("#F9D64A"))
        }
        if (position == itemCount - 1 && !KeyEditManager.isShowRockViewSelect) {
            binding.otherKeyTabTitle.setTextColor(Color.parseColor("#748290"))
        }
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {
            // Taps on the last row do nothing while the flag is false, so onSelect never fires for
            // that row then.
            if (position == itemCount - 1) {
                if (KeyEditManager.isShowRockViewSelect) {
                    select(holder, binding, item, position)
                }
            } else
                select(holder, binding, item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    private fun select(holder: RecyclerView.ViewHolder, binding: ItemOtherKeyTabListBinding, item: KeyTabBean, position: Int) {
        holder.itemView.isSelected = true
        //记录上一个选中的pos
        temp = selPosition
        //记录当前选中的pos
        selPosition = holder.layoutPosition
        // Only the old row is rebound; the clicked row is repainted directly below rather than
        // through a rebind.
        notifyItemChanged(temp)
        //tv选中之后的颜色
        binding.otherKeyTabTitle.setTextColor(Color.parseColor("#F9D64A"))
        selectLimitListener.onSelect(item, position)
    }

    /**
     * Rebinds all rows because the previously highlighted row is not known here.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
        notifyDataSetChanged()
    }


    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_other_key_tab_list
    }

    interface SelectLimitListener {
        fun onSelect(item: KeyTabBean, position: Int)
    }
}
