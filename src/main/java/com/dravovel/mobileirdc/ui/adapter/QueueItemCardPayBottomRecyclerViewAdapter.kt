/*
 * Lists purchasable cards, each showing an image, name, description and a "¥" price. Only the
 * first row shows a tag badge. The card at currentSelectIndex gets a white rounded background with
 * a #FFD321 stroke, and the others get the same background without a stroke. setCurrentSelectIndex
 * sends PAYLOAD_UN_SELECT to the old position and PAYLOAD_SELECT to the new one. The payload
 * convert overload then swaps only the background. getSelectItemCard reads data at
 * currentSelectIndex, so a caller needs a list that is non-empty and long enough for that index.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.rectangleShape

class QueueItemCardPayBottomRecyclerViewAdapter : BaseQuickAdapter<UseCardData, BaseViewHolder>(R.layout.item_queue_item_card_bottom_fast_queue, mutableListOf()) {
    /**
     * Payload markers. The payload convert checks for Int payloads that equal either value and
     * ignores everything else.
     */
    val PAYLOAD_SELECT = 1
    val PAYLOAD_UN_SELECT = 2
    /**
     * Starts at 0, so the first card is selected by default. Nothing in this class resets it when
     * the data is replaced.
     */
    private var currentSelectIndex = 0

    fun getSelectItemCard(): UseCardData {
        // Throws IndexOutOfBoundsException if the list is empty or shorter than currentSelectIndex
        // + 1.
        return data[currentSelectIndex]
    }

    fun setCurrentSelectIndex(index: Int) {
        if (index != currentSelectIndex) {
            notifyItemChanged(currentSelectIndex, PAYLOAD_UN_SELECT)
            // Both notifications are posted before the field changes. Any full rebind later reads
            // the updated index.
            notifyItemChanged(index, PAYLOAD_SELECT)
            currentSelectIndex = index
        }
    }

    override fun convert(holder: BaseViewHolder, item: UseCardData) {
        val itemRootLayoutView = holder.getView<View>(R.id.item_root_layout)
        val cardTagView = holder.getView<TextView>(R.id.tv_item_card_tag)

        val cardRootBackgroundDrawable = GradientDrawable()
        cardRootBackgroundDrawable.shape = rectangleShape()
        cardRootBackgroundDrawable.setColor(ContextCompat.getColor(context, R.color.white))
        cardRootBackgroundDrawable.cornerRadius = dpToPx(10).toFloat()
        itemRootLayoutView.background = cardRootBackgroundDrawable

        val cardImageView = holder.getView<ImageView>(R.id.iv_item_card)
        Glide.with(context).load(item.image).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(cardImageView)
        cardTagView.setTextColor(ContextCompat.getColor(context, R.color.color_824a0e))
        // Only position 0 gets the badge. The GONE branch stops a recycled holder from keeping it.
        if (holder.layoutPosition == 0) {
            val cardTagDrawable = GradientDrawable()
            cardTagDrawable.shape = rectangleShape()
            cardTagDrawable.setColor(ContextCompat.getColor(context, R.color.color_ffd321))
            // GradientDrawable reads the radii as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left. So this rounds only the top-right and bottom-left
            // corners, by 10dp each.
            cardTagDrawable.cornerRadii = intArrayOf(0, 0, 10, 10, 0, 0, 10, 10).map { dpToPx(it).toFloat() }.toFloatArray()
            cardTagView.background = cardTagDrawable
            cardTagView.visibility = View.VISIBLE
        } else {
            cardTagView.visibility = View.GONE
        }
        if (holder.layoutPosition == currentSelectIndex) {
            val drawableSelect = GradientDrawable()
            drawableSelect.shape = rectangleShape()
            drawableSelect.setColor(ContextCompat.getColor(context, R.color.white))
            drawableSelect.cornerRadius = dpToPx(10).toFloat()
            val config = Stroke(2, "#FFD321")
            // Width 2 becomes a stroke of dpToPx(2) pixels. Dash width and gap come from the
            // Stroke instance's own fields.
            drawableSelect.setStroke(dpToPx(config.width), Color.parseColor(config.color), dpToPxFloat(config.dashWidth), dpToPxFloat(config.dashGap))
            itemRootLayoutView.background = drawableSelect
        } else {
            val drawableUnSelect = GradientDrawable()
            drawableUnSelect.shape = rectangleShape()
            drawableUnSelect.setColor(ContextCompat.getColor(context, R.color.white))
            drawableUnSelect.cornerRadius = dpToPx(10).toFloat()
            itemRootLayoutView.background = drawableUnSelect
        }


        val tvCardName = holder.getView<TextView>(R.id.tv_item_card_name)
        tvCardName.text = item.name
        tvCardName.textSize = 14f
        tvCardName.setTextColor(ContextCompat.getColor(tvCardName.context, R.color.color_0d))
        // Style 1 is Typeface.BOLD. A family name the system does not recognise falls back to the
        // default family with that style.
        tvCardName.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", 1)

        val tvCardDescription = holder.getView<TextView>(R.id.tv_item_card_description)
        tvCardDescription.text = item.detail
        tvCardDescription.textSize = 11f
        tvCardDescription.setTextColor(ContextCompat.getColor(tvCardDescription.context, R.color.color_9e))
        tvCardDescription.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        val tvCardPrice = holder.getView<TextView>(R.id.tv_item_card_price)
        // cost_gold_count is shown unformatted after the "¥" sign.
        tvCardPrice.text = "¥${item.cost_gold_count}"
        tvCardPrice.textSize = 14f
        tvCardPrice.setTextColor(ContextCompat.getColor(tvCardPrice.context, R.color.color_f7b500))
        tvCardPrice.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", 1)

    }

    /**
     * Handles the partial rebinds from setCurrentSelectIndex. Only item_root_layout's background
     * is rebuilt, and the image, tag and text keep what the full convert set. The two drawables
     * built here match the ones in the full convert, so both paths render a selected card the same
     * way.
     */
    override fun convert(holder: BaseViewHolder, item: UseCardData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is Int) {
                val itemRootLayoutView = holder.getView<View>(R.id.item_root_layout)
                if (it == PAYLOAD_SELECT) {
                    val drawableSelect = GradientDrawable()
                    drawableSelect.shape = rectangleShape()
                    drawableSelect.setColor(ContextCompat.getColor(context, R.color.white))
                    drawableSelect.cornerRadius = dpToPx(10).toFloat()
                    val config = Stroke(2, "#FFD321")
                    drawableSelect.setStroke(dpToPx(config.width), Color.parseColor(config.color), dpToPxFloat(config.dashWidth), dpToPxFloat(config.dashGap))
                    itemRootLayoutView.background = drawableSelect
                } else if (it == PAYLOAD_UN_SELECT) {
                    val drawableUnSelect = GradientDrawable()
                    drawableUnSelect.shape = rectangleShape()
                    drawableUnSelect.setColor(ContextCompat.getColor(context, R.color.white))
                    drawableUnSelect.cornerRadius = dpToPx(10).toFloat()
                    itemRootLayoutView.background = drawableUnSelect
                }
            }
        }
    }
}
