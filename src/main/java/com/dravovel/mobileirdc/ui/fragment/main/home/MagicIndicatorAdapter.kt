/*
 * Builds the title row above the home pager, with one CloudGameMagicIndicatorCustomPagerTitleView
 * per tab item and no underline indicator. Title colours follow the host fragment's
 * currentPageIndex when each title is created. A click on the game mall tab never changes pages.
 * It reports the click, then opens the store page if a token exists, or otherwise asks
 * MainActivity to show its red envelope float view. Clicks on other tabs move the pager and the
 * fragment's currentPage to the tapped index.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.content.Context
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.GameMallConstant
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.databinding.FragmentHomeBinding
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.view.CloudGameMagicIndicatorCustomPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MagicIndicatorAdapter(private val spareadList: List<SpareadData.Sparead>,private val fragment: HomeFragment) :
    CommonNavigatorAdapter() {
    /**
     * Counts every tab, the game mall tab included, so this count can be one higher than the
     * pager's page count.
     */
    override fun getCount(): Int {
        return spareadList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView: CloudGameMagicIndicatorCustomPagerTitleView =
            CloudGameMagicIndicatorCustomPagerTitleView(context)
        val spareadItem = spareadList[index]
        simplePagerTitleView.setText(spareadItem.name)
        simplePagerTitleView.setTextSize(17f)
        // A currentPageIndex of 1 gives white titles with a translucent white for unselected ones.
        // A value of 2 gives darker grey shades. Any other value leaves the view's own default
        // colours.
        if (fragment.currentPageIndex == 1) {
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white))
            simplePagerTitleView.setNormalColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_60_white
                )
            )
        } else if (fragment.currentPageIndex == 2) {
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_35))
            simplePagerTitleView.setNormalColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_9e
                )
            )
        }
        simplePagerTitleView.setOnClickListener {
            // The game mall tab opens the store instead of switching pages
            if (spareadItem.name == GameMallConstant.gameMallText(fragment.requireContext()) && spareadItem.index == 999) {
                fragment.logViewModel.reportGameMallClick("首页")
                // Any non-empty token opens the store web page. An empty token falls back to the
                // float view, which needs the host activity to be a MainActivity or the cast
                // throws.
                val isOpenGamStore = Config.getToken().isNotEmpty()
                if (isOpenGamStore) {
                    BannerWebViewActivity.start(
                        fragment.requireContext(),
                        "https://h5.mall.example/gameStore/index.html#/", ""
                    )
                } else {
                    (fragment.activity as MainActivity).showRedEnvelopeFloatView(true)
                }
            } else {
                // Tapping the tab that is already current does nothing. Otherwise the title index
                // is used as the pager item position as is.
                if (fragment.currentPage != index) {
                    fragment.currentPage = index
                    fragment.binding.viewPagerHome.currentItem = index
                }
            }
        }
        return simplePagerTitleView
    }

    /**
     * Returning null means no indicator is drawn beneath the titles.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
