/*
 * Renders the game category titles as rounded pill chips and tracks which chip is selected. A full
 * bind styles each chip by comparing its layout position with the stored selection. A selection
 * change instead sends partial updates with payload 1 to the new chip and payload 2 to the old
 * one, so only those two chips restyle. Both paths use one styling routine that sets the fill
 * colour, typeface and text colour together.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

class GameLibraryTitleAdapter :
    BaseQuickAdapter<GameTypeData, BaseViewHolder>(R.layout.item_game_library_title) {

    /**
     * Starts at 0, so the first chip is shown as selected before setSelectedPosition is ever
     * called.
     */
    private var selectedPosition = 0

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun convert(holder: BaseViewHolder, item: GameTypeData) {
        val itemView = holder.getView<TextView>(R.id.tv_game_library_title)
        holder.setText(R.id.tv_game_library_title, item.name)
        updateItemStyle(itemView, holder.layoutPosition == selectedPosition)
    }

    // Payload 1 marks the newly selected item, 2 the previously selected one
    override fun convert(holder: BaseViewHolder, item: GameTypeData, payloads: List<Any>) {
        // Payloads that are not Int, or are Int values other than 1 and 2, leave the chip's style
        // unchanged.
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            if (payload is Int) {
                val itemView = holder.getView<TextView>(R.id.tv_game_library_title)
                if (payload == 1) {
                    updateItemStyle(itemView, true)
                } else if (payload == 2) {
                    updateItemStyle(itemView, false)
                }
            }
        }
    }

    fun setSelectedPosition(pos: Int) {
        // Passing the current position does nothing. The old position has to be notified before
        // the field is overwritten. For example, moving from 0 to 3 sends payload 1 to item 3 and
        // payload 2 to item 0, then stores 3.
        if (selectedPosition != pos) {
            notifyItemChanged(pos, 1)
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = pos
        }
    }

    private fun updateItemStyle(tvTitle: TextView, isSelected: Boolean) {
        // A new rectangle drawable is created on every call rather than changing the view's
        // existing background.
        val backgroundDrawable = GradientDrawable().apply {
            shape = shape_rectangle
        }
        if (isSelected) {
            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
        } else {
            backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.color_f4f4f4))
        }
        backgroundDrawable.cornerRadius = AutoSizeUtils.dp2px(context, 21f).toFloat()
        tvTitle.background = backgroundDrawable
        if (isSelected) {
            tvTitle.typeface =
                Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        } else {
            tvTitle.typeface =
                Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        }
        if (isSelected) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_35))
        }
    }
}
