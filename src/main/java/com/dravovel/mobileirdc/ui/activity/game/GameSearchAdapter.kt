/*
 * Binds each SpareadGame of a search result into an item_game_search row, where convert fills the
 * name and introduction texts and loads the logo with Glide. The diff callback set in init lets a
 * new result list be applied as row changes rather than a full redraw.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** The games a search found: logo, name and introduction; rows are told apart by game id. */
class GameSearchAdapter : BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_game_search) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<SpareadGame>() {
            override fun areItemsTheSame(oldItem: SpareadGame, newItem: SpareadGame) = oldItem.id == newItem.id
            // A row with the same id but unequal data stays in place and is rebound through
            // convert.
            override fun areContentsTheSame(oldItem: SpareadGame, newItem: SpareadGame) = oldItem == newItem
        })
    }

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        holder.setText(R.id.tv_game_name, item.name)
        holder.setText(R.id.tv_game_description, item.gameIntroduction1)
        Glide.with(context).load(item.logo).into(holder.getView<ImageView>(R.id.iv_game_icon))
    }
}
