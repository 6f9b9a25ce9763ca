/*
 * Binds a home module that shows a title bar over a horizontal row of game covers, and can put an
 * injected ad record at the head of the row. addAdData and shouldShowAd change the ad state, then
 * ask the outer adapter to redraw the item bound last. convert rebuilds the row from records(),
 * and reportGameListShow reads the same records(), so the reported list matches the row.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import com.dravovel.mobileirdc.ui.view.CloudGameItemTitleLayout

/**
 * Home module type 9: the module's title with "more" over a row of game covers; the first page
 * may also carry an ad record, shown first in the row.
 */
class CloudGameMultiple9ItemBinder(
    private val listener: Listener,
) : BaseItemBinder<CloudGameMultiple9Data, BaseViewHolder>(), AdControlInterface {

    /** The item bound last; reportGameListShow reports it. */
    var cloudGameMultiple9Data: CloudGameMultiple9Data? = null

    private var adRecord: SpareadRecord? = null
    /**
     * The ad is on by default, but it only appears while this is true and an ad record has been
     * given.
     */
    private var showAd = true

    override fun addAdData(ad: SpareadRecord?) {
        adRecord = ad
        notifyBound()
    }

    override fun shouldShowAd(shouldShow: Boolean) {
        showAd = shouldShow
        notifyBound()
    }

    /**
     * Does nothing before the first bind or once the item has left the outer list. The header
     * count is added because notifyItemChanged takes adapter positions: with one header, an item
     * at data index 2 is redrawn at position 3.
     */
    private fun notifyBound() {
        val data = cloudGameMultiple9Data ?: return
        val index = adapter.data.indexOf(data)
        if (index >= 0) adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }

    /**
     * Example: ad A with games G1 and G2 gives [A, G1, G2]. With showAd false or no ad, the
     * module's own games come back unchanged.
     */
    private fun records(data: CloudGameMultiple9Data): List<SpareadRecord> {
        val ad = adRecord
        return if (showAd && ad != null) listOf(ad) + data.spareadModuleGame else data.spareadModuleGame
    }

    fun reportGameListShow() {
        val data = cloudGameMultiple9Data ?: return
        val records = records(data)
        if (records.isEmpty()) return
        // The spareadId sent is the last record's, so for [A, G1, G2] it is G2's. The three lists
        // follow the row's order.
        listener.onGameShow(records.last().spareadId, data.spareadModule.id,
            records.map { it.game.id }, records.map { it.game.name }, records.map { it.showH5Url })
    }

    /**
     * Child 0 is the title bar and child 1 is the row; convert reads both by these indexes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(CloudGameItemTitleLayout(context))
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            })
        }
        return BaseViewHolder(layout)
    }

    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple9Data) {
        cloudGameMultiple9Data = data
        val layout = holder.itemView as LinearLayout
        (layout.getChildAt(0) as CloudGameItemTitleLayout).apply {
            setTitle(data.spareadModule.name)
            setMoreConstraintLayoutClickListener { listener.onMoreClick(data) }
        }
        // Each bind builds a new child adapter over a copy of the records, and a click looks its
        // record up by the child position.
        val childAdapter = CloudGameMultiple9ItemBinderChildRecyclerViewAdapter(records(data).toMutableList())
        childAdapter.setOnItemClickListener { adapter, _, position ->
            listener.onRecordClick(adapter.data[position] as SpareadRecord)
        }
        (layout.getChildAt(1) as RecyclerView).adapter = childAdapter
    }

    interface Listener {
        fun onMoreClick(data: CloudGameMultiple9Data)
        fun onRecordClick(record: SpareadRecord)
        fun onGameShow(
            spareadId: Int,
            spareadModuleId: Int,
            finalGameIdList: List<Int>,
            name: List<String>,
            showH5Url: List<String?>,
        )
    }
}
