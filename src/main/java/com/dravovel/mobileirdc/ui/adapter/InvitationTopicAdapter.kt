/*
 * Shows conversation topics with single selection. selectedPosition holds the chosen row, or -1
 * for none, and bindItem marks a row selected when its layout position matches. A tap selects the
 * tapped row at once, rebinds the previously chosen row so it clears, and then reports the item to
 * the listener from BaseBindAdapter.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean
import com.dravovel.mobileirdc.databinding.ItemTopicOfConversationBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class InvitationTopicAdapter(context: Context, items: ObservableArrayList<TopicOfConversationBean>) :
    BaseBindAdapter<TopicOfConversationBean, ItemTopicOfConversationBinding>(context, items){

    private var selectedPosition = -1
    /**
     * Kept only so the click handler knows which earlier row to rebind.
     */
    private var previousPosition = -1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_topic_of_conversation

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemTopicOfConversationBinding,
        item: TopicOfConversationBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.conversation = item
        // Set on every bind, so a reused view does not keep a stale selected state.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            previousPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(previousPosition)
            itemClickListener?.onItemClick(item, position)
        }
    }

    /**
     * Rebinds every row so the new choice shows; setSelectedPositionQuietly instead leaves the
     * views untouched until the caller refreshes them.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int = selectedPosition

    /** 只更新选中位置，不触发 notifyDataSetChanged() */
    fun setSelectedPositionQuietly(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

}
