/*
 * Navigator adapter for the keyboard tabs. Each string in indicatorTitles becomes a 100dp-wide
 * colour-fading title, and getIndicator draws a 20dp by 2dp line in color_8653fb, lifted 10dp. The
 * click listener comes in through the constructor, so clicks are reported from the start. A click
 * on any title other than the stored index updates that index and calls the listener. updateData
 * swaps the titles and rebuilds the views but keeps mCurrentIndex.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import java.util.ArrayList
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class KeyboardIndicatorAdapter(onItemClickListener: OnItemClickListener) :
    CommonNavigatorAdapter() {
    private var indicatorTitles: ArrayList<String> = arrayListOf()

    private var mCurrentIndex: Int = 0

    private var mIPagerTitleViewWidth = 30f

    private var mTextSize = 380f

    /**
     * The type is nullable, but the field starts from the constructor argument, and this class has
     * no setter to replace it.
     */
    private var mOnItemClickListener: OnItemClickListener? = onItemClickListener

    interface OnItemClickListener {
        fun OnItemClickListener(index: Int)
    }

    override fun getCount(): Int {
        return indicatorTitles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // On a 2x screen, 20dp gives a 40px line, and the 10dp yOffset lifts it 20px above the
        // bottom.
        indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
        indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.color_8653fb))
        indicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        // Each title is fixed at 100dp wide, so the tabs have equal widths whatever the length of
        // their text.
        colorTransitionPagerTitleView.width = SizeUtils.dp2px(100f)
        colorTransitionPagerTitleView.text = indicatorTitles[index]
        colorTransitionPagerTitleView.textSize = 15f
        colorTransitionPagerTitleView.normalColor =
            ContextCompat.getColor(context, R.color.color_9)
        colorTransitionPagerTitleView.selectedColor =
            ContextCompat.getColor(context, R.color.color_8653fb)
        colorTransitionPagerTitleView.setOnClickListener {
            // Repeat taps on the current title are ignored, so the listener fires only when the
            // selection changes.
            if (mCurrentIndex != index) {
                mCurrentIndex = index
                mOnItemClickListener?.OnItemClickListener(mCurrentIndex)
            }
        }
        return colorTransitionPagerTitleView
    }

    /**
     * 更新指示条数据
     */
    fun updateData(indicatorTitles: ArrayList<String>) {
        // mCurrentIndex is not reset here, so getCurrentIndex keeps returning the last clicked
        // position across data swaps.
        this.indicatorTitles = indicatorTitles
        notifyDataSetChanged()
    }

    fun getCurrentIndex() = mCurrentIndex
}
