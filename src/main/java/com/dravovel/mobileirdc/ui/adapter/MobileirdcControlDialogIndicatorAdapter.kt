/*
 * Feeds category tab titles and an underline indicator to a MagicIndicator CommonNavigator for a
 * control dialog. updateData copies the titles in and asks the navigator to rebuild; the navigator
 * then calls getCount, getTitleView and getIndicator. Each title's click handler shares the
 * adapter's selectedIndex. A click notifies the listener only when it moves the selection to a
 * different tab.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 描述：控制弹窗 分类指示器适配器
 */
class MobileirdcControlDialogIndicatorAdapter constructor(private var onItemClickListener: OnItemClickListener?) :
    CommonNavigatorAdapter() {
    /**
     * The primary constructor and the property initializers run first, so textSize starts at 15
     * and this assignment then overrides it.
     */
    constructor(onItemClickListener: OnItemClickListener?, textSize: Float) : this(onItemClickListener) {
        this.textSize = textSize
    }

    private var textSize = 15F
    /**
     * Starts at 0 and changes only through title clicks, so tapping the first tab before any other
     * tap fires no callback.
     */
    private var selectedIndex = 0
    private var titleViewWidth = 130F
    private val indicatorTitles = ArrayList<String>()

    override fun getCount(): Int {
        return indicatorTitles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line a fixed 40 dp wide whatever the title width, and yOffset
        // raises it 8 dp from the bottom.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = UIUtil.dip2px(context, 40.0).toFloat()
        indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.color_9C70FA))
        indicator.yOffset = UIUtil.dip2px(context, 8.0).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val titleView = ColorTransitionPagerTitleView(context)
        // Every title gets the same 130 dp width, so long titles are not widened to fit.
        titleView.width = SizeUtils.dp2px(titleViewWidth)
        titleView.text = indicatorTitles[index]
        titleView.textSize = textSize
        titleView.normalColor = ContextCompat.getColor(context, R.color.color_141414)
        titleView.selectedColor = ContextCompat.getColor(context, R.color.color_9C70FA)
        // A repeat tap on the current tab is ignored, and the listener receives the tapped
        // position.
        titleView.setOnClickListener {
            if (selectedIndex != index) {
                selectedIndex = index
                onItemClickListener?.onItemClick(index)
            }
        }
        return titleView
    }

    /**
     * The titles are copied into the adapter's own list, so later changes to the caller's list do
     * not alter the tabs until updateData is called again; selectedIndex is not reset.
     */
    fun updateData(indicatorTitles: List<String>) {
        this.indicatorTitles.clear()
        this.indicatorTitles.addAll(indicatorTitles)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }
}
