/*
 * Binds a list of ProductData into selectable product cards, styling the card at
 * currentSelectIndex as selected by comparing each holder's layout position with that index.
 * Selected and unselected cards both use a width-2 border and differ only in the border and
 * title-strip colors. The title text color stays the same in both states. setCurrentSelectIndex
 * posts PAYLOAD_UN_SELECT and PAYLOAD_SELECT to the old and new positions. The payload convert
 * swaps only the border and title background, while getSelectProductData returns the item at the
 * stored index.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.dp

class QueueVipProductPayBottomRecyclerViewAdapter :
    BaseQuickAdapter<ProductData, BaseViewHolder>(R.layout.item_queue_vip_product, arrayListOf()) {

    /**
     * Starts at 0, so the first item is styled as selected on first bind. It is not checked
     * against the size of data.
     */
    private var currentSelectIndex = 0
    /**
     * Compared with == in the payload convert, so the two markers must stay distinct.
     */
    val PAYLOAD_SELECT = 1
    val PAYLOAD_UN_SELECT = 2

    /**
     * Selection styling is recomputed from holder.layoutPosition on every full bind, so a later
     * full rebind reflects a moved index without a payload.
     */
    override fun convert(holder: BaseViewHolder, item: ProductData) {
        val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
        val itemRootBgDrawable = GradientDrawable()

        7.dp.let { itemRootBgDrawable.cornerRadius = it.toFloat() }
        // Both states use stroke width 2 and differ only in color. The payload branches repeat
        // these values, so edit them together.
        if (holder.layoutPosition == currentSelectIndex) {
            Stroke(2, "#F5D9A4").let { stroke ->
                itemRootBgDrawable.setStroke(
                    stroke.width.dp,
                    Color.parseColor(stroke.color),
                    stroke.dashWidth.dp.toFloat(),
                    stroke.dashGap.dp.toFloat()
                )
            }
        } else {
            Stroke(2, "#D7D8DD").let { stroke ->
                itemRootBgDrawable.setStroke(
                    stroke.width.dp,
                    Color.parseColor(stroke.color),
                    stroke.dashWidth.dp.toFloat(),
                    stroke.dashGap.dp.toFloat()
                )
            }
        }

        itemRootLayout.background = itemRootBgDrawable

        val tvProductTime = holder.getView<TextView>(R.id.tv_product_time)
        tvProductTime.text = item.describe
        tvProductTime.textSize = 15f
        // The title color does not depend on the selection, which is why the payload branches
        // leave it alone.
        tvProductTime.setTextColor(
            ContextCompat.getColor(
                tvProductTime.context,
                R.color.color_35
            )
        )
        tvProductTime.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)

        val tvProductTimeBgDrawable = GradientDrawable()
        // Four (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so only the top
        // two corners are rounded, with the same radius value as the card.
        tvProductTimeBgDrawable.cornerRadii =
            intArrayOf(7, 7, 7, 7, 0, 0, 0, 0).map { it.dp.toFloat() }.toFloatArray()
        if (holder.layoutPosition == currentSelectIndex) {
            // The strip color is the only title-area change between the two states.
            tvProductTimeBgDrawable.setColor(
                ContextCompat.getColor(
                    tvProductTime.context,
                    R.color.color_f5d9a4
                )
            )
        } else {
            tvProductTimeBgDrawable.setColor(
                ContextCompat.getColor(
                    tvProductTime.context,
                    R.color.color_d7d8dd
                )
            )
        }

        tvProductTime.background = tvProductTimeBgDrawable

        // The price view ID comes from com.jalvirel.game.R, not this package's R.
        val tvProductPrice = holder.getView<TextView>(com.jalvirel.game.R.id.tv_product_price)
        // Writes a two-run span into the view on create(): a 12sp currency sign and then the price
        // at 24sp, both bold and in one color. For example, 30 renders as a small ¥ and a large
        // 30.
        SpanUtils.with(tvProductPrice)
            .append("¥")
            .setFontSize(12, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    tvProductPrice.context,
                    R.color.color_d6a13d
                )
            )
            .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
            .append(item.product_price.toString())
            .setFontSize(24, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    tvProductPrice.context,
                    R.color.color_d6a13d
                )
            )
            .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
            .create()

        // Cleared when originalPrice is empty. The text color is whatever the layout defines.
        if (item.originalPrice.isNotEmpty()) {
            val tvProductOldPrice = holder.getView<TextView>(R.id.tv_product_old_price)
            tvProductOldPrice.text = "原价¥${item.originalPrice}"
            tvProductOldPrice.textSize = 12f
            tvProductOldPrice.typeface =
                Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        } else {
            // Clearing the text keeps a recycled holder from still showing the original price of
            // an item it was bound to before.
            holder.setText(R.id.tv_product_old_price, "")
        }
    }

    /**
     * Partial bind for payloads. Int payloads are applied in list order, so the last one wins when
     * several are merged for a position. Price and text are not rebound here.
     */
    override fun convert(holder: BaseViewHolder, item: ProductData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is Int) {
                // Reverts to the unselected border and strip color. No text color change is
                // needed, because the title color is fixed.
                if (it == PAYLOAD_UN_SELECT) {
                    val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
                    val itemRootBgDrawable = GradientDrawable()
                    7.dp.let { itemRootBgDrawable.cornerRadius = it.toFloat() }
                    Stroke(2, "#D7D8DD").let { stroke ->
                        itemRootBgDrawable.setStroke(
                            stroke.width.dp,
                            Color.parseColor(stroke.color),
                            stroke.dashWidth.dp.toFloat(),
                            stroke.dashGap.dp.toFloat()
                        )
                    }

                    itemRootLayout.background = itemRootBgDrawable

                    val tvProductTime = holder.getView<TextView>(R.id.tv_product_time)

                    val tvProductTimeBgDrawable = GradientDrawable()
                    tvProductTimeBgDrawable.cornerRadii =
                        intArrayOf(7, 7, 7, 7, 0, 0, 0, 0).map { it.dp.toFloat() }.toFloatArray()
                    tvProductTimeBgDrawable.setColor(
                        ContextCompat.getColor(
                            tvProductTime.context,
                            R.color.color_d7d8dd
                        )
                    )
                    tvProductTime.background = tvProductTimeBgDrawable
                } else if (it == PAYLOAD_SELECT) {
                    // Applies the selected border and strip color, matching the selected branches
                    // of the full bind.
                    val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
                    val itemRootBgDrawable = GradientDrawable()
                    7.dp.let { itemRootBgDrawable.cornerRadius = it.toFloat() }
                    Stroke(2, "#F5D9A4").let { stroke ->
                        itemRootBgDrawable.setStroke(
                            stroke.width.dp,
                            Color.parseColor(stroke.color),
                            stroke.dashWidth.dp.toFloat(),
                            stroke.dashGap.dp.toFloat()
                        )
                    }

                    itemRootLayout.background = itemRootBgDrawable

                    val tvProductTime = holder.getView<TextView>(R.id.tv_product_time)

                    val tvProductTimeBgDrawable = GradientDrawable()
                    tvProductTimeBgDrawable.cornerRadii =
                        intArrayOf(7, 7, 7, 7, 0, 0, 0, 0).map { it.dp.toFloat() }.toFloatArray()
                    tvProductTimeBgDrawable.setColor(
                        ContextCompat.getColor(
                            tvProductTime.context,
                            R.color.color_f5d9a4
                        )
                    )
                    tvProductTime.background = tvProductTimeBgDrawable
                }
            }
        }
    }

    /**
     * Throws when data has no element at currentSelectIndex, for example when the list is empty.
     */
    fun getSelectProductData(): ProductData {
        return data[currentSelectIndex]
    }

    /**
     * Repeating the current index does nothing. Otherwise the old and new positions get unselect
     * and select payloads.
     */
    fun setCurrentSelectIndex(index: Int) {
        if (index == currentSelectIndex)
            return
        notifyItemChanged(currentSelectIndex, PAYLOAD_UN_SELECT)
        notifyItemChanged(index, PAYLOAD_SELECT)
        // This is set after the notifications, which only schedule rebinds. A full bind that runs
        // later for either position therefore reads the updated index.
        currentSelectIndex = index
    }
}
