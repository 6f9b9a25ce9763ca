/*
 * Adapter that shows TopicOfConversationBean rows through data binding and keeps one row
 * highlighted. The highlighted row is tracked by selectedPosition, which starts at 0, so the first
 * row is highlighted before any click. A click moves the highlight to the tapped row and rebinds
 * only the row that was highlighted before. It then passes the item to itemClickListener.
 * updateSelectedPosition lets outside code move the highlight and redraw every row.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean
import com.dravovel.mobileirdc.databinding.ItemTopicOfConversationBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TopicConversationAdapter(context: Context, items: ObservableArrayList<TopicOfConversationBean>) : BaseBindAdapter<TopicOfConversationBean, ItemTopicOfConversationBinding>(context, items) {

    // 选中的位置
    var selectedPosition: Int = 0
    // 上次选中的位置
    private var lastSelectedPosition: Int = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_topic_of_conversation
    }

    override fun convert(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        binding: ItemTopicOfConversationBinding,
        item: TopicOfConversationBean,
        position: Int
    ) {
        super.convert(holder, binding, item, position)
        binding.conversation = item

        // Each rebind recomputes the highlight from selectedPosition, which is how the previously
        // chosen row loses it after notifyItemChanged.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition

        // Example: if row 2 is highlighted and row 5 is tapped, row 5 is marked selected directly,
        // lastSelectedPosition becomes 2 and selectedPosition becomes 5. Row 2 is then rebound and
        // drawn unselected. Tapping the row that is already highlighted rebinds that same row, and
        // it stays selected.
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
     * Used when the selection changes from outside a click; notifyDataSetChanged rebinds all rows
     * so exactly the new position is drawn selected.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
