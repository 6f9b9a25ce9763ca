/*
 * Fills game-grid cells whose view is built in code, not inflated. Each SpareadRecord sets the
 * name, score, online-user badge, rounded cover, high-config label and account tag. Exposure data
 * is then attached to the cell, in the same way as in the 4-child adapter.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTarget

class CloudGameMultiple9ItemBinderChildRecyclerViewAdapter(
    spareadModuleGame: MutableList<SpareadRecordListData.SpareadRecord>
) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(0, spareadModuleGame) {

    /**
     * The layout id passed to the superclass is 0, so no resource is inflated here. Every holder
     * wraps a new CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout, which is why the cast
     * in convert holds.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        val itemView = CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout(context)
        return createBaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        val itemView = holder.itemView as CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout
        // Falls back to gameInfo when the game name is null or empty.
        itemView.gameName.text = if (item.game.name.isNullOrEmpty()) item.gameInfo else item.game.name
        val score = item.game.score
        // The score view is only styled when a score exists; with no score, its text is cleared.
        if (!score.isNullOrEmpty()) {
            itemView.gameScoreView.run {
                text = score
                setTextColor(ContextCompat.getColor(context, R.color.color_ffd321))
                textSize = 12f
            }
        } else {
            itemView.gameScoreView.text = ""
        }
        // Shown again before the showKind check, because a recycled cell may still be INVISIBLE.
        // When showKind is 2 it is hidden while its space is kept.
        itemView.gameOnlineUserLayout.run {
            visibility = View.VISIBLE
            setOnlineNumber(item.game.playerNum)
            if (item.showKind == 2) {
                visibility = View.INVISIBLE
            }
        }
        // Sets the 15f corner radius before loading the cover.
        itemView.imageView.run {
            cornerRadius = 15f
        }
        //封面
        BindingAdapters.loadImageUrl(itemView.imageView, item.gamePic)
        //高配标签
        when (item.game.highConfigAreaFlag) {
            1 -> {
                itemView.vipLabelTextView.run {
                    visibility = View.VISIBLE
                    text = "高配"
                }
            }
            2 -> {
                itemView.vipLabelTextView.run {
                    visibility = View.VISIBLE
                    text = "VIP"
                }
            }
            else -> {
                itemView.vipLabelTextView.visibility = View.GONE
            }
        }
        //多账号
        val tag = item.tag
        // Hides the account label when the tag is null or empty. Otherwise it shows the tag text.
        if (tag.isNullOrEmpty()) {
            itemView.accountLabelTextView.visibility = View.GONE
        } else {
            itemView.accountLabelTextView.run {
                visibility = View.VISIBLE
                text = tag
            }
        }

        // Same exposure step as the 4-child adapter: the data goes only to an item view that
        // implements ExposureTarget.
        val exposureData = ExposureHelper.getInstance().createExposureData(item.showKind, item.id, item.game.name)
        if (holder.itemView is ExposureTarget) {
            (holder.itemView as ExposureTarget).setExposureData(exposureData)
        }
    }
}
