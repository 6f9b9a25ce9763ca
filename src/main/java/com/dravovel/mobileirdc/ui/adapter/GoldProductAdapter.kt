/*
 * Shows gold coin products as cards with a single selection held in currentSelectIndex. The full
 * convert draws the selected card with a pale fill and a 2dp stroke and the others in plain white,
 * then fills in the coin count and price. setCurrentSelectIndex moves the selection by sending an
 * unselect payload to the old row and a select payload to the new one. The payload overload then
 * redraws only the card backgrounds, and getSelectProduct reads the product at the current index.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.shape_rectangle

class GoldProductAdapter : BaseQuickAdapter<ProductData,BaseViewHolder>(R.layout.item_gold_product) {

    private val PAYLOAD_SELECT = 1
    private val PAYLOAD_UN_SELECT = 2

    /**
     * Starts at 0, so the first product is selected by default. getSelectProduct needs data to
     * hold at least index + 1 items.
     */
    private var currentSelectIndex = 0


    override fun convert(holder: BaseViewHolder, item: ProductData) {
        val layoutPosition = holder.layoutPosition
        val layout = holder.getView<View>(R.id.item_root_layout)
        val drawable = GradientDrawable()
        drawable.shape = shape_rectangle
        drawable.cornerRadius = dpToPxFloat(5)
        // Selection is matched against the holder's layout position, so the index refers to
        // adapter positions.
        if (layoutPosition == currentSelectIndex){
            drawable.setColor(ContextCompat.getColor(layout.context,R.color.color_fff9e2))
            // The stroke width is given in dp and converted with dpToPx; the dash values come from
            // Stroke and are converted to pixels as well.
            val strokeBean = Stroke(2, "#F9D64A")
            drawable.setStroke(
                dpToPx(strokeBean.width),
                Color.parseColor(strokeBean.color),
                dpToPxFloat(strokeBean.dashWidth),
                dpToPxFloat(strokeBean.dashGap)
            )

        }else{
            drawable.setColor(ContextCompat.getColor(layout.context,R.color.white))
        }
        layout.background = drawable


        val textGoldCount = holder.getView<TextView>(R.id.tv_gold_count)
        // 金币数量
        textGoldCount.text = item.coin_count.toString()
        textGoldCount.setTextColor(ContextCompat.getColor(textGoldCount.context,R.color.color_0d))
        textGoldCount.textSize = 16F
        textGoldCount.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)

        val textGoldPrice = holder.getView<TextView>(R.id.tv_gold_price)
        // 金币实际售价
        textGoldPrice.text = "¥${item.product_price}"
        textGoldPrice.setTextColor(ContextCompat.getColor(textGoldPrice.context,R.color.color_87))
        textGoldPrice.textSize = 13F
        textGoldPrice.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

    }

    override fun convert(holder: BaseViewHolder, item: ProductData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // Only Int payloads are handled; each select or unselect payload swaps in a new
            // background and leaves the text views untouched.
            if (payload is Int){
                val layout = holder.getView<View>(R.id.item_root_layout)
                if (payload == PAYLOAD_SELECT){
                    val drawable = GradientDrawable()
                    drawable.shape = shape_rectangle
                    drawable.cornerRadius = dpToPxFloat(5)
                    drawable.setColor(ContextCompat.getColor(context,R.color.color_fff9e2))
                    val strokeBean = Stroke(2, "#F9D64A")
                    drawable.setStroke(
                        dpToPx(strokeBean.width),
                        Color.parseColor(strokeBean.color),
                        dpToPxFloat(strokeBean.dashWidth),
                        dpToPxFloat(strokeBean.dashGap)
                    )
                    layout.background = drawable

                }else if (payload == PAYLOAD_UN_SELECT){
                    val drawable = GradientDrawable()
                    drawable.shape = shape_rectangle
                    drawable.cornerRadius = dpToPxFloat(5)
                    drawable.setColor(ContextCompat.getColor(context,R.color.white))
                    layout.background = drawable
                }

            }
        }

    }

    fun getSelectProduct(): ProductData {
        return data[currentSelectIndex]
    }
    /**
     * Selecting the already-selected index returns early, so no row is redrawn.
     */
    fun setCurrentSelectIndex(index: Int){
        if (index == currentSelectIndex){
            return
        }
        // The old row is notified before currentSelectIndex is updated, and both notifications go
        // through the payload path. Example: moving from 0 to 3 unselects row 0, selects row 3,
        // then stores 3.
        notifyItemChanged(currentSelectIndex,PAYLOAD_UN_SELECT)
        notifyItemChanged(index,PAYLOAD_SELECT)
        currentSelectIndex = index
    }
}
