/*
 * Binds the pages of a banner whose list mixes game records and pay-entrance ads, and picks what
 * to show by the runtime type of each page's data. The banner inflates one page view per holder.
 * onBindView fills that view and points its tap at the matching listener method. notifyPageShow
 * takes a banner position, maps it back to the page data through getRealData, and reports the
 * show. Data of any other type gets no binding and no show report.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.youth.banner.adapter.BannerAdapter

/**
 * The pages of home banner module 8: a game record (its picture, name and first line) or an ad
 * entrance (its picture). Taps and shows go to the listener.
 */
class CloudGameMultiple8ItemBinderBannerAdapter(
    pages: List<Any>,
    private val listener: Listener,
) : BannerAdapter<Any, CloudGameMultiple8ItemBinderBannerAdapter.PageHolder>(pages) {

    /**
     * Finds the three views once per page, so a bind does not search the view tree again.
     */
    class PageHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val gameName: TextView = view.findViewById(R.id.tv_game_name)
        val description: TextView = view.findViewById(R.id.tv_game_description)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cloud_game_8_banner_item, parent, false))
    }

    /**
     * The picture comes from gamePic for a record and from url for an ad. Each bind replaces the
     * page's click listener, so a recycled page only reports the data it now shows.
     */
    override fun onBindView(holder: PageHolder, data: Any, position: Int, size: Int) {
        when (data) {
            is SpareadRecord -> {
                Glide.with(holder.imageView).load(data.gamePic).into(holder.imageView)
                holder.gameName.text = data.game.name
                holder.description.text = data.game.gameIntroduction1
                holder.itemView.setOnClickListener { listener.onRecordClick(data) }
            }
            is PayEntranceAppBean -> {
                Glide.with(holder.imageView).load(data.url).into(holder.imageView)
                holder.gameName.text = data.payName
                // An ad has no first line, and clearing the text stops a recycled page from
                // keeping a former record's line.
                holder.description.text = ""
                holder.itemView.setOnClickListener { listener.onAdClick(data) }
            }
        }
    }

    /** Tells the listener which page now shows. */
    fun notifyPageShow(position: Int) {
        // getRealData turns the banner position into a page index before the type check.
        when (val data = getRealData(position)) {
            is SpareadRecord -> listener.onBannerShow(data)
            is PayEntranceAppBean -> listener.onAdShow(data)
        }
    }

    interface Listener {
        fun onAdClick(payEntranceAppBean: PayEntranceAppBean)
        fun onBannerShow(currentBannerSelectedData: SpareadRecord)
        fun onRecordClick(record: SpareadRecord)
        fun onAdShow(payEntranceAppBean: PayEntranceAppBean)
    }
}
