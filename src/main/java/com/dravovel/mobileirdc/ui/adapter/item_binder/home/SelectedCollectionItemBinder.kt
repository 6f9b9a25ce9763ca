/*
 * Shows a home module as its title over a horizontal row of collection cards, all built in code.
 * convert stores the item, sets the title from the module, and gives the row a new card adapter. A
 * card tap sends the collection and the module to the listener. reportGameListShow reports the
 * collections of the item bound last.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.GameCollectionData
import com.dravovel.mobileirdc.ui.view.CloudGameItemTitleLayout

/**
 * Home module type 12: the module's title over a row of its selected collections, one card each;
 * a tap opens the collection's page.
 */
class SelectedCollectionItemBinder(
    private val listener: Listener,
) : BaseItemBinder<GameCollectionData, BaseViewHolder>() {

    /** The item bound last; reportGameListShow reports it. */
    private var gameCollectionData: GameCollectionData? = null

    /**
     * Reports nothing before the first bind. The spareadId is 0, and the ids, names and urls
     * follow the collections' order.
     */
    fun reportGameListShow() {
        val data = gameCollectionData ?: return
        listener.onGameShow(0, data.spareadModule.id, data.collections.map { it.id },
            data.collections.map { it.name }, data.collections.map { it.url })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The more link is hidden here, and the title is set in convert because it comes from
            // the data.
            addView(CloudGameItemTitleLayout(context).apply { hideMoreLayout() })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            })
        }
        return BaseViewHolder(layout)
    }

    override fun convert(holder: BaseViewHolder, data: GameCollectionData) {
        gameCollectionData = data
        val layout = holder.itemView as LinearLayout
        (layout.getChildAt(0) as CloudGameItemTitleLayout).setTitle(data.spareadModule.name)
        // The adapter gets a copy of the collections, so later changes to the item's list do not
        // reach the row.
        val cards = CollectionAdapter(data.collections.toMutableList())
        // getItem reads the collection at the tapped child position.
        cards.setOnItemClickListener { _, _, position ->
            listener.onCollectionClick(cards.getItem(position), data.spareadModule)
        }
        (layout.getChildAt(1) as RecyclerView).adapter = cards
    }

    /** One card per collection: its name on a tinted ground. */
    private class CollectionAdapter(list: MutableList<SelectedCollectionBean>) :
        BaseQuickAdapter<SelectedCollectionBean, BaseViewHolder>(0, list) {

        /**
         * The layout id 0 given to BaseQuickAdapter is never inflated, because this override makes
         * each card as a TextView in code.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val density = parent.resources.displayMetrics.density
            return createBaseViewHolder(TextView(parent.context).apply {
                // A card is 150x80dp with an 8dp end margin. At density 2 that is 300x160px with a
                // 16px margin.
                layoutParams = ViewGroup.MarginLayoutParams((150 * density).toInt(), (80 * density).toInt())
                    .apply { marginEnd = (8 * density).toInt() }
                setBackgroundColor(0xFF2F4F7F.toInt())
                setTextColor(0xFFFFFFFF.toInt())
                setPadding((8 * density).toInt(), 0, 0, 0)
                gravity = android.view.Gravity.CENTER_VERTICAL
            })
        }

        override fun convert(holder: BaseViewHolder, item: SelectedCollectionBean) {
            (holder.itemView as TextView).text = item.name
        }
    }

    interface Listener {
        fun onGameShow(spareadId: Int, spareadModuleId: Int, gameIds: List<Int>, names: List<String>, showH5Urls: List<String?>)
        fun onCollectionClick(selectedCollectionBean: SelectedCollectionBean, spareadModuleGame: SpareadRecord.SpareadModule)
    }
}
