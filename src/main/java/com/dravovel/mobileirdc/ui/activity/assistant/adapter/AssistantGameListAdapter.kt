/*
 * Binds each account row through data binding, sends the edit and delete buttons to
 * OnAssistantControlListener, and sends row taps to the base class's itemClickListener. One
 * selectable flag covers all rows; changing it rebinds every row so the select marker and tap
 * handling switch together.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.databinding.ItemAssistantListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

/**
 * The saved game accounts: each row may be edited or deleted, and, while selectable, picked.
 */
class AssistantGameListAdapter(
    context: Context,
    items: ObservableArrayList<AssistantAccountData>
) : BaseBindAdapter<AssistantAccountData, ItemAssistantListBinding>(context, items) {

    interface OnAssistantControlListener {
        fun editAssistantAccount(item: AssistantAccountData)
        fun deleteAssistantAccount(item: AssistantAccountData)
    }

    private var controlListener: OnAssistantControlListener? = null
    private var selectable = true

    fun setOnAssistantControlListener(listener: OnAssistantControlListener) {
        controlListener = listener
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        // Each row reads selectable only while bound, so every row must be bound again to show or
        // hide its marker.
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_assistant_list

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemAssistantListBinding,
        item: AssistantAccountData,
        position: Int
    ) {
        binding.accountData = item
        binding.assistantEdit.setOnClickListener { controlListener?.editAssistantAccount(item) }
        binding.assistantDelete.setOnClickListener { controlListener?.deleteAssistantAccount(item) }
        binding.assistantSelect.visibility = if (selectable) View.VISIBLE else View.GONE
        // selectable is checked when the tap happens, not when the row was bound, so taps stop at
        // once after setSelectable(false).
        holder.itemView.setOnClickListener {
            if (selectable) itemClickListener?.onItemClick(item, position)
        }
    }
}
