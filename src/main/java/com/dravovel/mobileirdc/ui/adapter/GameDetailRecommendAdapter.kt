package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * The games everyone plays, in a row under a game's archives and mods: each with its cover and name.
 */
class GameDetailRecommendAdapter(data: MutableList<SpareadGame>) :
    BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_game_detail_recommend, data) {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        holder.getView<TextView>(R.id.tv_game_name).text = item.name
        Glide.with(context).load(item.picVertical)
            .into(holder.getView<ImageView>(R.id.iv_game_icon))
    }
}
