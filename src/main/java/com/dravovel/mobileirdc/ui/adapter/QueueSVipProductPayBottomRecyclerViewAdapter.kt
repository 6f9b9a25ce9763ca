/*
 * Binds a list of ProductData into selectable product cards, where the card whose layout position
 * equals currentSelectIndex gets the selected styling. The full convert builds each card's border,
 * the title strip's background, the title text, a two-size price span and an optional original
 * price, choosing selected or unselected values by that position check. setCurrentSelectIndex
 * moves the selection by posting PAYLOAD_UN_SELECT to the old position and PAYLOAD_SELECT to the
 * new one. The payload overload of convert then restyles only the border, the title background and
 * the title color. getSelectProductData reads the item at the stored index.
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

class QueueSVipProductPayBottomRecyclerViewAdapter :
    BaseQuickAdapter<ProductData, BaseViewHolder>(R.layout.item_queue_vip_product, arrayListOf()) {

    /**
     * Starts at 0, so the first item is styled as selected on its first bind. It is not
     * range-checked against data.
     */
    private var currentSelectIndex = 0
    /**
     * The payload convert compares these markers with ==, so the two values must stay distinct.
     */
    val PAYLOAD_SELECT = 1
    val PAYLOAD_UN_SELECT = 2

    /**
     * Every selection-dependent choice here is recomputed from holder.layoutPosition ==
     * currentSelectIndex. A full rebind after the index has moved therefore picks up the new
     * selection without needing a payload.
     */
    override fun convert(holder: BaseViewHolder, item: ProductData) {
        val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
        // A fresh drawable on every bind, so no two holders share or mutate one background
        // instance.
        val itemRootBgDrawable = GradientDrawable()

        7.dp.let { itemRootBgDrawable.cornerRadius = it.toFloat() }
        // A selected card gets a width-2 stroke and an unselected card a width-1 stroke, each in
        // its own color. The payload branches repeat these exact values, so change both places
        // together.
        if (holder.layoutPosition == currentSelectIndex) {
            Stroke(2, "#4C4E5C").let { stroke ->
                itemRootBgDrawable.setStroke(
                    stroke.width.dp,
                    Color.parseColor(stroke.color),
                    stroke.dashWidth.dp.toFloat(),
                    stroke.dashGap.dp.toFloat()
                )
            }
        } else {
            Stroke(1, "#D7D8DD").let { stroke ->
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
        tvProductTime.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        // The title color also follows the selection. The payload branches set the same two
        // colors.
        if (holder.layoutPosition == currentSelectIndex) {
            tvProductTime.setTextColor(
                ContextCompat.getColor(
                    tvProductTime.context,
                    R.color.color_eed4a6
                )
            )
        } else {
            tvProductTime.setTextColor(
                ContextCompat.getColor(
                    tvProductTime.context,
                    R.color.color_35
                )
            )
        }

        val tvProductTimeBgDrawable = GradientDrawable()
        // cornerRadii takes four (x, y) pairs in the order top-left, top-right, bottom-right,
        // bottom-left. The values 7,7,7,7 followed by zeros round only the top two corners, using
        // the same radius value as the card, and leave the strip's bottom square.
        tvProductTimeBgDrawable.cornerRadii =
            intArrayOf(7, 7, 7, 7, 0, 0, 0, 0).map { it.dp.toFloat() }.toFloatArray()
        if (holder.layoutPosition == currentSelectIndex) {
            tvProductTimeBgDrawable.setColor(
                ContextCompat.getColor(
                    tvProductTime.context,
                    R.color.color_4c4e5c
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

        // This ID is resolved from com.jalvirel.game.R rather than this package's R.
        val tvProductPrice = holder.getView<TextView>(com.jalvirel.game.R.id.tv_product_price)
        // Builds a span with two runs and writes it into tvProductPrice on create(): the currency
        // sign at 12sp, then the price at 24sp, both bold and in one color. For example, a
        // product_price of 30 shows a small ¥ followed by a large 30.
        SpanUtils.with(tvProductPrice)
            .append("¥")
            .setFontSize(12, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    tvProductPrice.context,
                    R.color.color_4c4e5c
                )
            )
            .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
            .append(item.product_price.toString())
            .setFontSize(24, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    tvProductPrice.context,
                    R.color.color_4c4e5c
                )
            )
            .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
            .create()

        // The original-price view is filled and styled only when originalPrice has text. For
        // example, "50" yields the fixed prefix label followed by ¥50. Otherwise this method does
        // not touch that view.
        if (item.originalPrice.isNotEmpty()) {
            val tvProductOldPrice = holder.getView<TextView>(R.id.tv_product_old_price)
            tvProductOldPrice.text = "原价¥${item.originalPrice}"
            tvProductOldPrice.textSize = 12f
            tvProductOldPrice.setTextColor(
                ContextCompat.getColor(
                    tvProductOldPrice.context,
                    R.color.color_87
                )
            )
            tvProductOldPrice.typeface =
                Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        }
    }

    /**
     * Partial bind for payload notifications. Each Int payload is applied in list order, so when
     * several are merged for one position the last one decides; for example, [PAYLOAD_SELECT,
     * PAYLOAD_UN_SELECT] ends unselected. Title text, price and original price keep whatever the
     * last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: ProductData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads that are not Int are ignored.
            if (it is Int) {
                // Restores the unselected border, title background and title color, using the same
                // values as the else branches of the full bind.
                if (it == PAYLOAD_UN_SELECT) {
                    val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
                    val itemRootBgDrawable = GradientDrawable()
                    7.dp.let { itemRootBgDrawable.cornerRadius = it.toFloat() }
                    Stroke(1, "#D7D8DD").let { stroke ->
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
                    tvProductTime.setTextColor(
                        ContextCompat.getColor(
                            tvProductTime.context,
                            R.color.color_35
                        )
                    )
                } else if (it == PAYLOAD_SELECT) {
                    // Applies the selected look, mirroring the selected branches of the full bind.
                    val itemRootLayout = holder.getView<View>(R.id.item_root_layout)
                    val itemRootBgDrawable = GradientDrawable()
                    7.dp.let { itemRootBgDrawable.cornerRadius = it.toFloat() }
                    Stroke(2, "#4C4E5C").let { stroke ->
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
                            R.color.color_4c4e5c
                        )
                    )

                    tvProductTime.background = tvProductTimeBgDrawable
                    tvProductTime.setTextColor(
                        ContextCompat.getColor(
                            tvProductTime.context,
                            R.color.color_eed4a6
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the item at the current selection. This throws when data has no element at that
     * index, for example when the list is empty.
     */
    fun getSelectProductData(): ProductData {
        return data[currentSelectIndex]
    }

    /**
     * Repeating the current index does nothing. Otherwise the old position is notified to unselect
     * and the new one to select, each through a payload so that the partial convert can restyle
     * them.
     */
    fun setCurrentSelectIndex(index: Int) {
        if (index == currentSelectIndex)
            return
        notifyItemChanged(currentSelectIndex, PAYLOAD_UN_SELECT)
        notifyItemChanged(index, PAYLOAD_SELECT)
        // This is assigned after the notifications, which only schedule rebinds. Any full bind
        // that runs later still reads the new value; for example, moving from 0 to 2 styles item 2
        // as selected even if its payload is not delivered.
        currentSelectIndex = index
    }
}
