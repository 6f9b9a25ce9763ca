/*
 * Binds each free-trial game into item_cloud_game_1_child_game: its name and introduction, with
 * the tag, high-config and new-booking views hidden, and its logo loaded with rounded corners or
 * cleared when there is none.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * The games of the home feed's "free trial" (beginner guide) module, two to a row.
 */
class CloudGameMultipleBeginnerGuideChildAdapter(games: MutableList<SpareadGame>) :
    BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_cloud_game_1_child_game, games) {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        // The three tag views are hidden on every bind, so a recycled row never keeps one shown by
        // another layout's use.
        holder.setText(R.id.tv_game_name, item.name)
            .setText(R.id.tv_game_description, item.gameIntroduction)
            .setGone(R.id.grop_tag, true)
            .setGone(R.id.text_high_config_tag, true)
            .setGone(R.id.tv_game_new_booking, true)
        // An empty logo clears the icon instead of skipping it, because a recycled holder would
        // otherwise keep the previous game's image.
        if (item.logo.isNotEmpty()) {
            Glide.with(context).load(item.logo)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.getView<ImageView>(R.id.iv_game_icon))
        } else {
            val icon = holder.getView<ImageView>(R.id.iv_game_icon)
            // Clearing cancels any Glide load still pending for this view, so a late result from
            // an earlier bind cannot land on it after the drawable is set to null.
            Glide.with(context).clear(icon)
            icon.setImageDrawable(null)
        }
    }
}
