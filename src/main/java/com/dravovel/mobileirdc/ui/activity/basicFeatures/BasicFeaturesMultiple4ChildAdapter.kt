/*
 * Binds SpareadRecord items to rows of a game list through BaseQuickAdapter, which holds the list
 * given to the constructor. For each row, convert reads item.game and sets the name, the rounded
 * icon, the short introduction, the online-user count and a score badge. Rows are reused, so every
 * bind sets each view fresh. This includes clearing the icon when there is no logo and hiding the
 * badge when there is no score.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.ui.view.GameOnlineUserLayout
import com.makeramen.roundedimageview.RoundedImageView

import me.jessyan.autosize.utils.AutoSizeUtils

class BasicFeaturesMultiple4ChildAdapter(spareadModuleGame: MutableList<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(
        R.layout.item_basic_skil_cloud_game_9_item,spareadModuleGame
    ) {
    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        // Name text is styled on every bind: bold, 14sp, color_0d.
        val gameNameView = holder.getView<TextView>(R.id.tv_game_name)
        gameNameView.text = item.game.name
        gameNameView.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        gameNameView.textSize = 14f
        gameNameView.setTextColor(ContextCompat.getColor(gameNameView.context, R.color.color_0d))

        // With an empty logo the image view is cleared, so a recycled row does not keep showing the
        // previous game's icon.
        if (item.game.logoDetail.isNotEmpty()) {
            val imageView = holder.getView<RoundedImageView>(R.id.iv_game_icon)
            // The 5 dp corner radius is converted to pixels with AutoSizeUtils before it is
            // applied to the rounded image view.
            imageView.cornerRadius = AutoSizeUtils.dp2px(context, 5f).toFloat()
            Glide.with(context)
                .load(item.game.logoDetail)
                .into(imageView)
        } else {
            val imageView = holder.getView<RoundedImageView>(R.id.iv_game_icon)
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }

        // The introduction is bold at 11sp; no color is set here, so it keeps the color the row
        // layout gives it.
        val gameMessageView = holder.getView<TextView>(R.id.tv_game_message)
        gameMessageView.text = item.game.gameIntroduction1
        gameMessageView.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        gameMessageView.textSize = 11f
        val gameOnlineUserLayout = holder.getView<GameOnlineUserLayout>(R.id.layout_online_user)
        // clearTime is converted to Int and passed as the number the online-user layout displays.
        gameOnlineUserLayout.setOnlineNumber(item.game.clearTime.toInt())

        /**
         * 评分相关
         */
        val gameRatingView = holder.getView<TextView>(R.id.game_rating)
        val game_rating_tagView = holder.getView<AppCompatImageView>(R.id.game_rating_tag)
        // A null score makes !! throw, and any exception from the conversion or formatting is
        // caught by runCatching and turned into an empty string. A score of 8 gives "8.0" in the
        // default locale's format.
        val ratingString = kotlin.runCatching {
            String.format("%.1f",item.game.score!!.toFloat())
        }.getOrElse { "" }
        // An empty rating hides both the star tag and the text; otherwise both are shown. Both
        // branches set visibility so a reused row never keeps the previous game's badge.
        if (ratingString.isNotEmpty()) {
            gameRatingView.text = ratingString
            game_rating_tagView.visibility = View.VISIBLE
            gameRatingView.visibility = View.VISIBLE
        } else {
            game_rating_tagView.visibility = View.GONE
            gameRatingView.visibility = View.GONE
        }
    }

}
