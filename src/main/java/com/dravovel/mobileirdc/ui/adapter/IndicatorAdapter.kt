/*
 * Supplies the tab titles and the underline for a MagicIndicator CommonNavigator. getCount and
 * getTitleView build one colour-fading title for each string in mIndicatorTitles, and getIndicator
 * draws a fixed 31dp by 2dp line in color_8653fb. Callers set the listener and then call
 * updateData, which swaps the list, sets the tracked index back to 0 and asks the navigator to
 * rebuild its views. A click on a title reports its index only when it differs from the stored
 * index.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import java.util.ArrayList
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class IndicatorAdapter : CommonNavigatorAdapter() {
    private var mIndicatorTitles: ArrayList<String> = arrayListOf()

    private var mCurrentIndex: Int = 0

    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun OnItemClickListener(index: Int)
    }

    override fun getCount(): Int {
        return mIndicatorTitles.size
    }

    /**
     * MODE_EXACTLY makes the line exactly lineWidth wide instead of matching the title's width.
     * dp2px converts dp to pixels, so 31dp gives 93px on a 3x screen.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        context.resources.getDimension(R.dimen.dp_31)
        indicator.lineWidth = AutoSizeUtils.dp2px(context, 31f).toFloat()
        indicator.lineHeight = AutoSizeUtils.dp2px(context, 2f).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.color_8653fb))
        indicator.yOffset = AutoSizeUtils.dp2px(context, 0f).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        // index should lie in 0 until getCount; an index outside that range throws
        // IndexOutOfBoundsException.
        colorTransitionPagerTitleView.text = mIndicatorTitles[index]
        colorTransitionPagerTitleView.textSize = 15f
        colorTransitionPagerTitleView.normalColor =
            ContextCompat.getColor(context, R.color.color_141414)
        colorTransitionPagerTitleView.selectedColor =
            ContextCompat.getColor(context, R.color.color_8653fb)
        colorTransitionPagerTitleView.setOnClickListener {
            // Tapping the title that is already current does nothing, so the listener sees each
            // change once. For example, with the current index at 0, tapping 2 reports 2, and
            // tapping 2 again reports nothing.
            if (mCurrentIndex != index) {
                // This index is set by clicks and reset to the first title by updateData.
                mCurrentIndex = index
                mOnItemClickListener?.OnItemClickListener(mCurrentIndex)
            }
        }
        return colorTransitionPagerTitleView
    }

    /**
     * Only one listener is kept, and a later call replaces it. With no listener set, clicks still
     * update the index.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    fun updateData(indicatorTitles: ArrayList<String>) {
        // The list is stored by reference, so changes the caller makes to it later show up in
        // getCount and getTitleView.
        this.mIndicatorTitles = indicatorTitles
        mCurrentIndex = 0
        notifyDataSetChanged()
    }

    /**
     * The index changes only through a title click or updateData. Paging that does not go through
     * these click listeners leaves it unchanged.
     */
    fun getCurrentIndex() = mCurrentIndex
}
