/*
 * A BaseQuickAdapter that starts from an empty list and mixes in LoadMoreModule, so its owner can
 * append further pages as they load. Each row gets its logo through GuideIconBinder.loadImage and
 * shows the game's name as text.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder

/** The games an assistant account can be saved for, a page at a time. */
class GameSelectListAdapter :
    BaseQuickAdapter<ConfigurableGamesBean.DataDTO.GamesDTO, BaseViewHolder>(
        R.layout.item_invitation_select_game_list,
        arrayListOf()
    ),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConfigurableGamesBean.DataDTO.GamesDTO) {
        GuideIconBinder.loadImage(holder.getView<ImageView>(R.id.game_select_logo), item.logo)
        holder.setText(R.id.game_select_name, item.name)
    }
}
