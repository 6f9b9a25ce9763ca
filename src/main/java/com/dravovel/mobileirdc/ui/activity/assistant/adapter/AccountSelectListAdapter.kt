/*
 * Shows each AssistantAccountData's gameAccount in a row and forwards taps to one optional
 * listener held in selectListener.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData

/** The saved game accounts to pick one from; a picked row is handed to the listener. */
class AccountSelectListAdapter :
    BaseQuickAdapter<AssistantAccountData, BaseViewHolder>(R.layout.item_user_game_account) {

    interface OnItemClickListener {
        fun onItemClick(data: AssistantAccountData)
    }

    private var selectListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        selectListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AssistantAccountData) {
        holder.setText(R.id.tv_account, item.gameAccount)
        // The click listener is set again on every bind so a recycled row reports its current
        // item; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener { selectListener?.onItemClick(item) }
    }
}
