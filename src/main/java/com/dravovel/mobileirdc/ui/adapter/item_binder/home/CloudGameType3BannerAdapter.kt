/*
 * Shows banner cards for game records from an inflated layout. Each card gets the game's picture,
 * name and first line. onBindView also decides whether the card's button shows, by the game's
 * status, and hands a button tap with the record and its position to the listener.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.youth.banner.adapter.BannerAdapter

/**
 * The cards of home module 3: each game's picture, name and first line; a game not yet out
 * (status 4) has a button to book it, which goes to [onItemClickListener].
 */
class CloudGameType3BannerAdapter(
    records: List<SpareadRecord>,
    private val onItemClickListener: OnItemClickListener,
) : BannerAdapter<SpareadRecord, CloudGameType3BannerAdapter.PageHolder>(records) {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val gameName: TextView = view.findViewById(R.id.tv_game_name)
        val description: TextView = view.findViewById(R.id.tv_game_description)
        /**
         * Of the card's views, only this button is made clickable by this code. Taps elsewhere on
         * the card are not handled.
         */
        val startButton: TextView = view.findViewById(R.id.cd_start_game)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cloud_game_3_banner_item, parent, false))
    }

    override fun onBindView(holder: PageHolder, data: SpareadRecord, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.gamePic).into(holder.imageView)
        holder.gameName.text = data.game.name
        holder.description.text = data.game.gameIntroduction1
        // Only status 4 shows the button. A GONE view takes no taps, so the listener set on the
        // next line fires only for such games.
        holder.startButton.visibility = if (data.game.status == 4) View.VISIBLE else View.GONE
        // The position is the one the banner passes to onBindView.
        holder.startButton.setOnClickListener { onItemClickListener.onItemClick(data, position) }
    }

    interface OnItemClickListener {
        fun onItemClick(spareadRecord: SpareadRecord, position: Int)
    }
}
