package com.dravovel.mobileirdc.ui.activity.game

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** The games of the game type picked in the game library, a page at a time: logo, name and introduction. */
class GameListForTypeAdapter : BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_game_search), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        holder.setText(R.id.tv_game_name, item.name)
        holder.setText(R.id.tv_game_description, item.gameIntroduction1)
        Glide.with(context).load(item.logo).into(holder.getView<ImageView>(R.id.iv_game_icon))
    }
}
