/*
 * Binds a list of SpareadGame items to game cards that are built in code rather than inflated from
 * a layout resource. onCreateDefViewHolder wraps a new card view in each holder, and convert casts
 * that view back to fill in the name, score, online count, cover image and label for one item.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout

/**
 * 游戏库列表 Adapter。
 */
class GameLibraryAdapter : BaseQuickAdapter<SpareadGame, BaseViewHolder>(0) {

    // 不使用布局资源，直接以代码创建的条目视图作为 ViewHolder
    override fun onCreateDefViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        // Passing 0 to the base class is harmless only because this override never reads
        // layoutResId.
        return createBaseViewHolder(
            CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout(context)
        )
    }

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        // The cast relies on every holder coming from onCreateDefViewHolder above.
        val page = holder.itemView as CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout
        page.gameName.text = item.name
        // A missing or non-numeric score leaves the text empty, so the score view is cleared.
        // Otherwise it is rounded to one decimal in the default locale, e.g. "4.56" becomes "4.6".
        val scoreText = runCatching { String.format("%.1f", item.score!!.toFloat()) }
            .getOrNull().orEmpty()
        // Color and size are set only when a score exists, so the empty branch changes just the
        // text of a recycled view.
        if (scoreText.isNotEmpty()) {
            page.gameScoreView.apply {
                text = scoreText
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_ffd321)
                )
                textSize = 12f
            }
        } else {
            page.gameScoreView.text = scoreText
        }
        page.gameOnlineUserLayout.visibility = View.VISIBLE
        page.gameOnlineUserLayout.setOnlineNumber(item.clearTime.toInt())
        page.imageView.apply {
            cornerRadius = 15F
            GuideIconBinder.bind(this, item.picVertical)
        }
 
        // Only a flag of exactly 1 shows the label; every other value hides it, which also resets
        // a recycled card.
        if (item.highConfigAreaFlag == 1) {
            page.vipLabelTextView.visibility = View.VISIBLE
            page.vipLabelTextView.text = "高配"
        } else {
            page.vipLabelTextView.visibility = View.GONE
        }
    }
}
