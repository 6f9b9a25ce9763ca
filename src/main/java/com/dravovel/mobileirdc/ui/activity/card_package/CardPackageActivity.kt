/*
 * Shows the card package. A MagicIndicator tab strip built from the card_package_pages string
 * array switches the view model's page index, and the view model's list for the current page is
 * fed into the adapter. Using a card goes from the adapter's callback to
 * viewModel.userCardPackage; the result is shown as a toast, and refreshUseCardList then reloads
 * the lists. No ViewPager is attached, so each tab click moves the indicator's selection by hand.
 */
package com.dravovel.mobileirdc.ui.activity.card_package

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCardPackageBinding
import com.dravovel.mobileirdc.ui.adapter.CardPackageAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The user's card package: a page per card status (unused, used, expired); an unused card is used from its row,
 * and the server's answer is shown and the list reloaded.
 */
class CardPackageActivity : BaseActivity<CardPackageViewModel, ActivityCardPackageBinding>() {

    /**
     * lazy, so the adapter is created on first use in initView. The lambda passes the adapter's
     * callback argument straight to userCardPackage.
     */
    private val adapter by lazy { CardPackageAdapter(this) { viewModel.userCardPackage(it) } }

    inner class ClickHandler {
        fun onBackClick() = finish()
    }

    override fun layoutId(): Int = R.layout.activity_card_package

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickHandler = ClickHandler()
        binding.toolbarTitle.setText(R.string.card_package)
        binding.recyclerView.adapter = adapter
        val pages = resources.getStringArray(R.array.card_package_pages)
        binding.magicIndicator.navigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                // One tab per entry of the string array; the tab's index is what changPageIndex
                // receives.
                override fun getCount(): Int = pages.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = pages[index]
                        normalColor = ContextCompat.getColor(context, R.color.color_141414)
                        selectedColor = ContextCompat.getColor(context, R.color.color_8653fb)
                        setOnClickListener {
                            // With no ViewPager the indicator never hears of page changes, so the
                            // selection is set here before the view model switches lists.
                            binding.magicIndicator.onPageSelected(index)
                            viewModel.changPageIndex(index)
                        }
                    }

                // No underline indicator; only the title colours mark the selected tab.
                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        }
    }

    override fun createObserver() {
        viewModel.currentItemUserCardDataLiveData.observe(this) { adapter.setList(it) }
        viewModel.useUserCardListResultLiveData.observe(this) {
            // Code 0 shows the local success text; any other code shows the server's message.
            ToastUtils.showShort(if (it.code == 0) getString(R.string.card_used) else it.message)
            // The list reloads whether or not the card was used.
            viewModel.refreshUseCardList()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CardPackageActivity::class.java))
        }
    }
}
