/*
 * Binds SpareadGame entries into the item_cloud_game_4_child_game row: name, introduction, icon,
 * score and a configuration tag. Implementing LoadMoreModule enables the base adapter's load-more
 * support for paged lists. Each optional field is reset when it is absent, so recycled rows never
 * keep the previous game's data.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * With no argument the adapter starts empty, and items are added later.
 */
class CloudGameTagAdapter(
    spareadModuleGame: List<SpareadGame> = emptyList(),
) : BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_cloud_game_4_child_game,
    spareadModuleGame.toMutableList()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        holder.getView<TextView>(R.id.tv_game_name).text = item.name
        holder.getView<TextView>(R.id.tv_game_description)
            .text = item.gameIntroduction1
        // With an empty logo the image view is cleared so a recycled holder shows no old icon.
        if (item.logoDetail.isNotEmpty()) {
            Glide.with(context).load(item.logoDetail)
                .into(holder.getView<ImageView>(R.id.iv_game_icon))
        } else {
            val icon = holder.getView<ImageView>(R.id.iv_game_icon)
            Glide.with(context).clear(icon)
            icon.setImageDrawable(null)
        }

        val rating = holder.getView<TextView>(R.id.game_rating)
        // The rating tag icon is shown only alongside a score.
        val ratingTag: ImageView = holder.getView<AppCompatImageView>(R.id.game_rating_tag)
        val score = item.score
        // The rating text is cleared when no score exists, so a recycled row does not show an
        // old score.
        if (score.isNullOrEmpty()) {
            rating.text = ""
            ratingTag.visibility = View.GONE
        } else {
            rating.text = item.score
            ratingTag.visibility = View.VISIBLE
        }
        val highFlagTag: TextView = holder.getView(R.id.text_high_config_tag)
        // highConfigAreaFlag 1 shows the 高配 tag, 2 shows VIP, and any other value hides the tag.
        when (item.highConfigAreaFlag) {
            1 -> {
                highFlagTag.visibility = View.VISIBLE
                highFlagTag.text = "高配"
            }
            2 -> {
                highFlagTag.visibility = View.VISIBLE
                highFlagTag.text = "VIP"
            }
            else -> {
                highFlagTag.visibility = View.GONE
            }
        }
    }
}
