/*
 * Draws a row of topic content filters with single selection. selectedPosition starts at the first
 * row and decides which row's view is marked selected when bound. A tap marks its own row selected
 * at once, records the old position, rebinds only the old row so it clears, and then tells
 * itemClickListener. Callers can move the selection with a full redraw or silently, in which case
 * views keep their look until their next bind.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData
import com.dravovel.mobileirdc.databinding.ItemTopicRelatedContentFilterBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class TopicFilterAdapter(
    context: Context,
    items: ObservableArrayList<TopicContentFilterData>
) : BaseBindAdapter<TopicContentFilterData, ItemTopicRelatedContentFilterBinding>(
    context,
    items
) {

    private var selectedPosition: Int = 0
    /**
     * Holds the selection as it was before the latest tap, and is -1 until the first tap.
     */
    private var previousPosition = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_topic_related_content_filter
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemTopicRelatedContentFilterBinding,
        item: TopicContentFilterData,
        i: Int
    ) {
        super.bindItem(holder, binding, item, i)
        binding.filter = item
        // 位置为1的项隐藏标签
        if (i == 1) {
            binding.filterTag.visibility = View.GONE
        } else {
            binding.filterTag.visibility = View.VISIBLE
        }
        // The check uses layoutPosition, so a recycled view takes on the current selected state
        // each time it is bound.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.setOnClickListener {
            // The tapped row is updated directly rather than through notifyItemChanged, so only
            // the old row needs a rebind. For example, with selection 0, a tap on row 2 sets the
            // selection to 2 and rebinds row 0 as unselected.
            holder.itemView.isSelected = true
            previousPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(previousPosition)
            itemClickListener?.onItemClick(item, i)
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return this.selectedPosition
    }

    /**
     * Changes the selection without notifying the adapter. Views keep their current look until
     * each one is next bound.
     */
    fun setSelectedPositionSilently(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
