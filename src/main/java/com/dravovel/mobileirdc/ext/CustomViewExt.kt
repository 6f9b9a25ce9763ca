/*
 * Holds extension helpers that set up views. initMain fills the main ViewPager2 with its tab
 * fragments. initTopRanking builds a MagicIndicator tab strip from a list of ranking entries and
 * keeps it in step with its ViewPager2, both through a FragmentContainerHelper for taps and
 * through bind for pager callbacks. The remaining helpers switch views between enabled and
 * disabled, and turn off RecyclerView change animations.
 */
package com.dravovel.mobileirdc.ext

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import com.dravovel.mobileirdc.ui.view.TopRankingMenuIndicator
import com.dravovel.mobileirdc.ui.view.TopRankingTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The switch picks the page set. With it on, there are four pages: home, cloud computer, user
 * center, and a fourth that reuses HomeFragment through the else branch. With it off, there are
 * only the cloud computer and user center pages. Swiping is disabled, so pages change only when
 * currentItem is set in code.
 */
fun ViewPager2.initMain(activity: AppCompatActivity, cloudGameSwitch: Boolean): ViewPager2 {
    isUserInputEnabled=false//禁止手势滑动
    if (cloudGameSwitch){
        adapter = object :FragmentStateAdapter(activity){
            override fun getItemCount(): Int = 4
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        HomeFragment()
                    }
                    1 -> {
                        CloudComputerFragment()
                    }
                    2 -> {
                        UserCenterFragment()
                    }
                    else -> {
                        HomeFragment()
                    }
                }
            }
        }
    }else{
        adapter = object :FragmentStateAdapter(activity){
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        CloudComputerFragment()
                    }
                    1 -> {
                        UserCenterFragment()
                    }
                    else -> {
                        CloudComputerFragment()
                    }
                }
            }
        }
    }
    return this
}
fun ViewPager2.initTopRanking(
    context: Context,
    topRankingMenuList: MagicIndicator,
    list: ObservableArrayList<TopRankingInfoBean.DataDTO>
): ViewPager2 {
    // The helper moves the indicator when a title is tapped. It is set to index 0 without
    // animation before it is attached, so the strip starts on the first title.
    var magicIndicatorHelper = FragmentContainerHelper()
    magicIndicatorHelper.handlePageSelected(0, false)//初始选中第一项，不使用平滑动画
    val commonNavigator = CommonNavigator(context) //导航器
    // Adjust mode, together with getTitleWeight returning 1, splits the strip width evenly among
    // all titles.
    commonNavigator.isAdjustMode=true//设置自适应导航
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        // Reads list.size on every call, so the count follows whatever the list holds when the
        // navigator asks.
        override fun getCount(): Int {
            return list.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = TopRankingMenuIndicator(context);
            // MODE_EXACTLY draws the line at the fixed 30dp width set below, rather than at the
            // title's width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setRoundRadius(UIUtil.dip2px(context, 7.0).toFloat());
            indicator.setLineHeight(UIUtil.dip2px(context, 2.0).toFloat());
            indicator.setLineWidth(UIUtil.dip2px(context, 30.0).toFloat());
            indicator.setColors(Color.parseColor("#FFD321"));
            return indicator;
        }
        override fun getTitleView(
            context: Context,
            index: Int
        ): IPagerTitleView {
            val topRankingTitleView = TopRankingTitleView(context)//标题显示
            topRankingTitleView.text=list[index].title
            // Normal and selected colours are the same, so selection is shown only by the
            // indicator line.
            topRankingTitleView.normalColor = Color.parseColor("#000000")
            topRankingTitleView.selectedColor = Color.parseColor("#000000")
            // setBackgroundResource here applies to the ViewPager2 receiver, not to the title.
            // Index 0 and index 1 each set their own background, and other indices leave it as it
            // is. The handler then switches the page and moves the indicator through the helper.
            topRankingTitleView.setOnClickListener {
                if (index==0){
                    setBackgroundResource(R.drawable.shape_top_ranking_left_bg)
                }else if (index==1){
                    setBackgroundResource(R.drawable.shape_top_ranking_right_bg)
                }
                currentItem=(index)
                magicIndicatorHelper.handlePageSelected(index)
            }
            return topRankingTitleView
        }
        override fun getTitleWeight(
            context: Context,
            index: Int
        ): Float {
            return 1f
        }
    }
    topRankingMenuList.navigator = commonNavigator
    // Pager callbacks from bind update the strip during swipes and programmatic page changes,
    // alongside the helper's updates on tap.
    bind(topRankingMenuList, this)
    magicIndicatorHelper.attachMagicIndicator(topRankingMenuList)
    return this
}
/**
 * Forwards every page-change event to the indicator. Each call registers a new callback and none
 * is ever removed, so binding the same pair twice delivers each event twice.
 */
fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}

/**
 * A disabled view is dimmed to 0.6 alpha, and an enabled one is restored to full opacity.
 */
fun View.setClickEnabled(isClick: Boolean): View {
    if (isClick) {
        this.alpha = 1f
        this.isEnabled = true
    } else {
        this.alpha = 0.6f
        this.isEnabled = false
    }
    return this
}

/**
 * Changes only isEnabled and leaves alpha as it is.
 */
fun View.setClickEnabledOther(isClick: Boolean): View {
    if (isClick) {
        this.isEnabled = true
    } else {
        this.isEnabled = false
    }
    return this
}

/**
 * The cast throws if the current itemAnimator is null or not a DefaultItemAnimator. Turning off
 * change animations means items updated with notifyItemChanged are redrawn without the change
 * animation.
 */
fun RecyclerView.setItemAnimator(): RecyclerView {
    (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    return this
}
