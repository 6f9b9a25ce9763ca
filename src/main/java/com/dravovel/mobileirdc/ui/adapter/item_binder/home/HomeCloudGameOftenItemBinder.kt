/*
 * Shows a row of the user's recent games under a fixed title, using the cover adapter of module 9.
 * onCreateViewHolder builds a title bar and a horizontal RecyclerView in code. convert only swaps
 * in a new child adapter for the bound list and sends cover taps to the listener.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.ui.view.CloudGameItemTitleLayout

/**
 * The "often played" row at the top of the first home page: the user's recent games, one cover
 * each; a tap opens the game.
 */
class HomeCloudGameOftenItemBinder(
    private val listener: Listener,
) : BaseItemBinder<HomeCloudGameOftenData, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The title never changes, so it is set once when the view is made, and the more link
            // is hidden.
            addView(CloudGameItemTitleLayout(context).apply {
                setTitle(context.getString(R.string.home_often_played))
                hideMoreLayout()
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            })
        }
        return BaseViewHolder(layout)
    }

    override fun convert(holder: BaseViewHolder, data: HomeCloudGameOftenData) {
        // Each bind builds a new adapter over a copy of the list, so later changes to
        // data.gameList do not reach the row.
        val childAdapter = CloudGameMultiple9ItemBinderChildRecyclerViewAdapter(data.gameList.toMutableList())
        childAdapter.setOnItemClickListener { adapter, _, position ->
            listener.onRecordClick(adapter.data[position] as SpareadRecord)
        }
        ((holder.itemView as LinearLayout).getChildAt(1) as RecyclerView).adapter = childAdapter
    }

    interface Listener {
        fun onRecordClick(spareadRecordData: SpareadRecord)
    }
}
