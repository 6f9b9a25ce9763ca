/*
 * Binds each search-history string to a row view, sets the title's text, color and typeface, and
 * gives it an outlined rounded background built in code. Each bind creates its own
 * GradientDrawable with a 1dp stroke and a 14dp corner radius. AutoSizeUtils converts these sizes
 * to pixels using the adapter's context.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val searchHistoryTitle = holder.getView<TextView>(R.id.tv_search_history_title)
        searchHistoryTitle.setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        searchHistoryTitle.text = item
        searchHistoryTitle.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

        // A new drawable is built on every bind, so no row shares background state with another.
        val shape = GradientDrawable()
        shape.shape = shape_rectangle
        shape.setStroke(AutoSizeUtils.dp2px(context, 1F), ContextCompat.getColor(context, R.color.color_e))
        // dp2px returns an int, which is converted to float here because cornerRadius takes a
        // float.
        shape.cornerRadius = AutoSizeUtils.dp2px(context, 14F).toFloat()
        searchHistoryTitle.background = shape
    }
}
