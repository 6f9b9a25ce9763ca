/*
 * Binds each play record into item_user_center_often_play, naming it from the record's game and
 * loading a picture for it with Glide.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/**
 * The user centre's "often played" grid: each cell shows a played game's logo and name.
 */
class UserCenterOftenPlayAdapter(data: MutableList<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(R.layout.item_user_center_often_play, data) {

    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        holder.setText(R.id.tv_often_play_name, item.game.name)
        // When the game's logo is an empty string, the record's gamePic is loaded instead, so a
        // game without a logo still shows an image.
        Glide.with(context).load(item.game.logo.ifEmpty { item.gamePic })
            .into(holder.getView<ImageView>(R.id.iv_often_play_icon))
    }
}
