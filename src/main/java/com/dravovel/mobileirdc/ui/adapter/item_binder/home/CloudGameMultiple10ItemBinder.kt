/*
 * Builds each module row in code as a title layout over a 190 dp banner, and binds a
 * CloudGameMultiple10Data into it. convert stores the bound item, sets the title and the more
 * click, and gives the banner a new PageAdapter over the module's records; each page selected
 * reports its record through Listener.onBannerShow, and a page tap goes to onRecordClick.
 * reportGameListShow, called from outside, reports the module's games from the stored item, so it
 * reflects whichever row was bound most recently.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple10Data
import com.dravovel.mobileirdc.ui.view.CloudGameItemTitleLayout
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple10ItemBinderBannerLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * Home module type 10: the module's title with "more" over a banner of its games, one cover,
 * name and line each.
 */
class CloudGameMultiple10ItemBinder(
    private val listener: Listener,
) : BaseItemBinder<CloudGameMultiple10Data, BaseViewHolder>() {

    /** The item bound last; reportGameListShow reports it. */
    var cloudGameMultiple10Data: CloudGameMultiple10Data? = null

    fun reportGameListShow() {
        // Nothing is reported before convert has run once, and an empty module reports nothing.
        val records = cloudGameMultiple10Data?.spareadModuleGame ?: return
        if (records.isEmpty()) return
        // Both module ids come from the last record; the game ids and names are mapped from the
        // same records in order, so index i of each list is the same game.
        listener.onGameShow(records.last().spareadId, records.last().spareadModelId,
            records.map { it.game.id }, records.map { it.game.name })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The banner height is 190 dp turned into pixels: at density 3.0 it is 570 px, truncated
        // toward zero for fractional results.
        val density = parent.resources.displayMetrics.density
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(CloudGameItemTitleLayout(context))
            // convert finds the title and the banner by child index 0 and 1, so the order of these
            // two addView calls must stay as it is.
            addView(Banner<SpareadRecord, PageAdapter>(context),
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (190 * density).toInt()))
        }
        return BaseViewHolder(layout)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple10Data) {
        cloudGameMultiple10Data = data
        val layout = holder.itemView as LinearLayout
        (layout.getChildAt(0) as CloudGameItemTitleLayout).apply {
            setTitle(data.spareadModule.name)
            setMoreConstraintLayoutClickListener { listener.onMoreClick(data) }
        }
        // The cast is unchecked because the banner's type arguments are erased at run time; it
        // matches the Banner that onCreateViewHolder adds as child 1.
        val banner = layout.getChildAt(1) as Banner<SpareadRecord, PageAdapter>
        val records = data.spareadModuleGame
        // A new PageAdapter is built on each bind, so a recycled row shows only the current
        // module's records.
        banner.setAdapter(PageAdapter(records))
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // getOrNull turns a position outside the records into no report instead of an
                // exception.
                records.getOrNull(position)?.let { listener.onBannerShow(it) }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /** One banner page per game. */
    inner class PageAdapter(records: List<SpareadRecord>) :
        BannerAdapter<SpareadRecord, PageAdapter.PageHolder>(records) {

        inner class PageHolder(val page: CloudGameMultiple10ItemBinderBannerLayout) : RecyclerView.ViewHolder(page)

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = CloudGameMultiple10ItemBinderBannerLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(page)
        }

        /**
         * The tap handler reads listener from the enclosing binder, which is why PageAdapter is
         * declared inner.
         */
        override fun onBindView(holder: PageHolder, data: SpareadRecord, position: Int, size: Int) {
            val page = holder.page
            // Glide.with(page) ties the load to the page view, so it is cancelled along with that
            // view's lifecycle.
            Glide.with(page).load(data.gamePic).into(page.bannerBackgroundImageView)
            page.gameNameTextView.text = data.game.name
            page.gameDescriptionTextView.text = data.game.gameIntroduction1
            page.gameOnlineUserLayout.setOnlineNumber(data.game.playerNum)
            page.setOnClickListener { listener.onRecordClick(data) }
        }
    }

    /**
     * Four callbacks: onGameShow for the whole module's games, onBannerShow for the page selected,
     * onRecordClick for a page tap and onMoreClick for the title's more link.
     */
    interface Listener {
        fun onGameShow(spareadId: Int, spareadModuleId: Int, gameId: List<Int>, name: List<String>)
        fun onRecordClick(record: SpareadRecord)
        fun onBannerShow(currentBannerSelectData: SpareadRecord)
        fun onMoreClick(data: CloudGameMultiple10Data)
    }
}
