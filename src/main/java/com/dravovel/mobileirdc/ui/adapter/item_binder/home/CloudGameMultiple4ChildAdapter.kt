/*
 * Fills each cell of a game grid from a spread record, using the item_cloud_game_4_child_game
 * layout. The cell shows the game's name, description, cover, tag, score, high-config label and
 * online-user badge. BaseQuickAdapter calls convert each time a position is bound, and rows are
 * recycled. So every branch below sets both the shown and the hidden state of its views, or the
 * values from a previous record would stay visible. The last step attaches exposure data to the
 * row view when that view is an ExposureTarget.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.ui.view.GameOnlineUserLayout
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTarget

import me.jessyan.autosize.utils.AutoSizeUtils
import com.timmy.customlayout.setPaddingDp

class CloudGameMultiple4ChildAdapter(spareadModuleGame: MutableList<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(
        R.layout.item_cloud_game_4_child_game, spareadModuleGame
    ) {

    /**
     * Runs for each bound position and overwrites every view it touches, so a reused holder never
     * keeps another record's values.
     */
    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        holder.getView<TextView>(R.id.tv_game_name).text = item.game.name
        holder.getView<TextView>(R.id.tv_game_description).text = item.gameInfo
        if (!item.gamePic.isNullOrEmpty()) {
            Glide.with(context).load(item.gamePic)
                .into(holder.getView<ImageView>(R.id.iv_game_icon))
        } else {
            // Cancels any Glide load still pending for this recycled ImageView, so it cannot
            // finish later and show another game's cover, then blanks the image.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_game_icon))
            holder.getView<ImageView>(R.id.iv_game_icon).setImageDrawable(null)
        }
        val tag = item.tag
        val textTag = holder.getView<TextView>(R.id.text_tag)
        // Hides the tag view when the tag is empty, so GONE frees its space instead of leaving a
        // blank badge.
        if (tag.isNotEmpty()) {
            textTag.visibility = View.VISIBLE
            textTag.text = tag
        } else {
            textTag.visibility = View.GONE
        }

        val textRating = holder.getView<TextView>(R.id.game_rating)
        val gameRatingTag = holder.getView<AppCompatImageView>(R.id.game_rating_tag)

        // Without a score, the text is cleared and its icon is hidden together with it.
        if (item.game.score.isNullOrEmpty()) {
            textRating.text = ""
            gameRatingTag.visibility = View.GONE
        } else {
            textRating.text = item.game.score
            gameRatingTag.visibility = View.VISIBLE
        }
        val textVipTag = holder.getView<TextView>(R.id.text_high_config_tag)
        // Flag 1 shows the "高配" label and flag 2 shows "VIP". Any other value hides the label.
        when (item.game.highConfigAreaFlag) {
            1 -> {
                textVipTag.visibility = View.VISIBLE
                textVipTag.text = "高配"
            }
            2 -> {
                textVipTag.visibility = View.VISIBLE
                textVipTag.text = "VIP"
            }
            else -> {
                textVipTag.visibility = View.GONE
            }
        }

        val gameOnlineUserLayout = holder.getView<GameOnlineUserLayout>(R.id.layout_online_user)
        // Resets the badge to visible first, because a recycled row may still be INVISIBLE. When
        // showKind is 2 it is hidden again with INVISIBLE, which keeps its space, so the cell
        // layout does not shift.
        gameOnlineUserLayout.visibility = View.VISIBLE
        gameOnlineUserLayout.setOnlineNumber(item.game.playerNum)
        if (item.showKind == 2) {
            gameOnlineUserLayout.visibility = View.INVISIBLE
        }
        // Builds a new rounded background on every bind: a 30%-black fill with a 9dp radius
        // converted to pixels, plus 6dp horizontal and 2dp vertical padding.
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(gameOnlineUserLayout.context, R.color.color_30_black))
        drawable.cornerRadius =
            AutoSizeUtils.dp2px(gameOnlineUserLayout.context, 9f).toFloat()
        gameOnlineUserLayout.background = drawable
        gameOnlineUserLayout.setPaddingDp(6f, 2f, 6f, 2f)
        val layoutParams = gameOnlineUserLayout.layoutParams
        // Margins are set only when the parent supplied MarginLayoutParams. The compat setter sets
        // the end margin, so the 10dp gap follows the layout direction.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.setMarginEnd(
                layoutParams,
                AutoSizeUtils.dp2px(gameOnlineUserLayout.context, 10f)
            )
            layoutParams.topMargin = AutoSizeUtils.dp2px(gameOnlineUserLayout.context, 10f)
        }

        // Builds exposure data from showKind, id and game name, and passes it on only if the row
        // view implements ExposureTarget.
        val exposureData = ExposureHelper.getInstance().createExposureData(item.showKind, item.id, item.game.name)
        if (holder.itemView is ExposureTarget) {
            (holder.itemView as ExposureTarget).setExposureData(exposureData)
        }
    }

}
