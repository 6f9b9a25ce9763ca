/*
 * Builds each module-7 row in code as a title with its more link hidden over a two-column
 * RecyclerView, and binds a CloudGameMultiple7Data into it. convert remembers the item, sets the
 * title and installs a new CloudGameMultiple2ChildAdapter over a copy of the module's records,
 * whose item taps go to Listener.onRecordClick. reportGameListShow, called from outside, reports
 * the games of the item bound most recently.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple7Data
import com.dravovel.mobileirdc.ui.view.CloudGameItemTitleLayout

/**
 * Home module type 7: the module's title over its games in a two-column grid.
 */
class CloudGameMultiple7ItemBinder(
    private val listener: Listener,
) : BaseItemBinder<CloudGameMultiple7Data, BaseViewHolder>() {

    /** The item bound last; reportGameListShow reports it. */
    var cloudGameMultiple7Data: CloudGameMultiple7Data? = null

    fun reportGameListShow() {
        // Nothing is reported before the first bind or for a module with no games.
        val records = cloudGameMultiple7Data?.spareadModuleGame ?: return
        if (records.isEmpty()) return
        // Both module ids come from the last record, and the ids and names lists are mapped from
        // the same records in order, so their indices line up.
        listener.onGameShow(records.last().spareadId, records.last().spareadModelId,
            records.map { it.game.id }, records.map { it.game.name })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(CloudGameItemTitleLayout(context).apply { hideMoreLayout() })
            addView(RecyclerView(context).apply {
                // Nested scrolling is turned off so the grid, placed inside the feed row, does not
                // scroll on its own and vertical flings go to the outer list.
                isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(context, 2)
            })
        }
        return BaseViewHolder(layout)
    }

    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple7Data) {
        cloudGameMultiple7Data = data
        val layout = holder.itemView as LinearLayout
        (layout.getChildAt(0) as CloudGameItemTitleLayout).setTitle(data.spareadModule.name)
        // toMutableList copies the records, so the child adapter's own list is separate from
        // data.spareadModuleGame and edits to one do not change the other.
        val childAdapter = CloudGameMultiple2ChildAdapter(data.spareadModuleGame.toMutableList())
        // The callback's adapter is untyped, so the tapped entry is cast to SpareadRecord before
        // going to the listener.
        childAdapter.setOnItemClickListener { adapter, _, position ->
            listener.onRecordClick(adapter.data[position] as SpareadRecord)
        }
        (layout.getChildAt(1) as RecyclerView).adapter = childAdapter
    }

    interface Listener {
        fun onGameShow(spareadId: Int, spareadModuleId: Int, gameId: List<Int>, name: List<String>)
        fun onRecordClick(record: SpareadRecord)
    }
}
