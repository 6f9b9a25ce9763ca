/*
 * Shows the current game's archives and mods in a ViewPager2, with a MagicIndicator tab strip
 * above it. There are two fixed tabs, holding the unbought (isBuy 0) and bought (isBuy 1) lists,
 * followed by one tab per tag. When the shared spareadGameData emits, the fragment requests the
 * list. When archiveModPairData answers, it splits the list, ranks the tags, rewrites the titles
 * after the first two, refreshes the navigator and rebuilds the pages. tabTitles is read by both
 * the navigator and the page order, so the two must stay aligned by index. The web dialog reloads
 * the list after a successful payment.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.FragmentHaveFunBinding
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.archive.GameArchiveCenterViewModel
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.json.JSONObject

class HaveFunFragment : BaseFragment<GameArchiveCenterViewModel, FragmentHaveFunBinding>() {

    /**
     * Scoped to the hosting activity, so it holds the same game data and used-item events that
     * GameDetailActivity sees.
     */
    private val gameDetailViewModel: GameDetailViewModel by activityViewModels()

    /**
     * Indices 0 and 1 are fixed. Everything from index 2 on is replaced by tag names each time
     * list data arrives. getTitleView reads by index and getCount uses the size.
     */
    private val tabTitles = mutableListOf("推荐", "已购")

    /**
     * The indicator is driven only by these forwarded events, so swipes on the pager move the
     * title selection.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            mDatabind.indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            mDatabind.indicator.onPageScrolled(
                position, positionOffset, positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            mDatabind.indicator.onPageSelected(position)
        }
    }

    /**
     * Called from initView and undone in onDestroyView.
     */
    private fun registerPageCallback() {
        mDatabind.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupIndicator() {
        // 设置导航栏背景颜色为白色
        mDatabind.indicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Returning null draws no underline; TabStyleListener shows the selected tab by its
            // background instead.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val textView =
                    TextView(context).apply {
                        textSize = 12f
                        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
                        text = tabTitles[index]
                        // The padding is 20 dp horizontally and 4 dp vertically, converted with
                        // AutoSizeUtils so it follows the app's screen adaptation.
                        val horizontalPadding = AutoSizeUtils.dp2px(context, 20f)
                        val verticalPadding = AutoSizeUtils.dp2px(context, 4f)
                        setPadding(
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        )
                    }
                titleView.setContentView(textView)
                // Restyles this title's text and background whenever the navigator selects or
                // deselects its index.
                titleView.setOnPagerTitleChangeListener(
                    TabStyleListener(
                        textView = textView, fragment = this@HaveFunFragment, context = context
                    )
                )
                titleView.setOnClickListener {
                    // 使用 false 禁用平滑滚动，立即切换
                    mDatabind.viewPager.setCurrentItem(index, false)
                    // Reports the click to the Sensors Data analytics SDK.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return titleView
            }

            // The count comes from tabTitles, so the navigator must be notified after that list
            // changes.
            override fun getCount(): Int {
                return tabTitles.size
            }
        }
        mDatabind.indicator.navigator = commonNavigator
        // Must come after the navigator is assigned, because setupTitleDivider reads it back from
        // the indicator.
        setupTitleDivider()
    }

    /**
     * 收集所有不重复的标签
     */
    private fun collectTags(
        buyArchiveModList: List<ArchiveModBean>,
        alreadyBuyArchiveModList: List<ArchiveModBean>
    ): List<String> {
        // Counts tag occurrences across both lists. Example: mods tagged [A, B] and [A] give A=2
        // and B=1, so the result is [A, B]. mutableMapOf keeps insertion order and sortedWith is
        // stable, so tags with equal counts stay in first-seen order.
        val tagMap = mutableMapOf<String, Int>()
        buyArchiveModList.forEach { bean ->
            val tags = bean.tags ?: arrayListOf()
            tags.forEach { tag ->
                tagMap[tag] = (tagMap[tag] ?: 0) + 1
            }
        }

        alreadyBuyArchiveModList.forEach { bean ->
            val tags = bean.tags ?: arrayListOf()
            tags.forEach { tag ->
                tagMap[tag] = (tagMap[tag] ?: 0) + 1
            }
        }

        // 按出现次数降序排序，然后取标签名
        val sortedTags = tagMap.toList().sortedWith(TagCountComparator()).map { pair -> pair.first }

        return sortedTags
    }

    private fun loadArchiveMods() {
        // Does nothing until game data is present. It uses the same arguments as the
        // spareadGameData observer.
        val game = gameDetailViewModel.spareadGameData.value ?: return
        mViewModel.getArchiveModList(
            game.id, game.gameTags?.firstOrNull()?.ID ?: 0
        )
    }

    /**
     * Page order mirrors tabTitles: 0 is unbought, 1 is bought, then one page per element in
     * collectTags order. Every page receives the same link list.
     */
    private fun setupPages(
        buyArchiveModList: List<ArchiveModBean> = arrayListOf(),
        alreadyBuyArchiveModList: List<ArchiveModBean> = arrayListOf(),
        link: List<SpareadGame> = arrayListOf(),
        elements: List<String> = arrayListOf()
    ) {
        // 创建Fragment列表
        val pages = ArrayList<Fragment>()

        // 添加默认的"推荐"和"已购"Fragment
        val fragment1 = HaveFunChildFragment1.newInstance(buyArchiveModList, link)
        // Both fixed tabs use the same child fragment class and differ only in the list passed in.
        val fragment2 = HaveFunChildFragment1.newInstance(alreadyBuyArchiveModList, link)
        pages.add(fragment1)
        pages.add(fragment2)

        // 为每个标签创建新的Fragment
        val gameId = gameDetailViewModel.spareadGameData.value?.gameId!!

        // Tag pages receive gameId, while the list request in loadArchiveMods uses id.
        elements.forEach { tag ->
            pages.add(HaveFunChildTagFragment.newInstance(gameId, tag, link))
        }

        // 创建自定义的FragmentStateAdapter
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]
        }

        // 设置适配器到ViewPager2
        mDatabind.viewPager.adapter = adapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The indicator is set up before the callback is registered, because the callback forwards
        // into it.
        setupIndicator()
        registerPageCallback()
    }

    private fun setupTitleDivider() {
        // The safe cast makes this a no-op if the navigator is not a CommonNavigator.
        val navigator = mDatabind.indicator.navigator as? CommonNavigator
        navigator?.let {
            it.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // The drawable's 10 dp intrinsic width sets the spacing shown between adjacent titles.
            it.titleContainer.dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return AutoSizeUtils.dp2px(context, 10f)
                }
            }
        }
    }

    fun showModWebDialog(archiveModBean: ArchiveModBean, useType: Int) {
        // The URL is built from the item's id and type plus useType.
        val url = ApiConfig.getArchiveModUrl(archiveModBean.id, archiveModBean.type, useType)
        // useType 为 0 时需要设置高度为屏幕高度的0.77
        val height = if (useType == 0) {
            // 获取屏幕高度并设置为0.77倍
            SizeUtils.px2dp(ScreenUtils.getAppScreenHeight().toFloat()) * 0.77f
        } else {
            // 其他情况使用默认高度
            450f
        }
        // When useType is 0, the height is 77% of the screen height in dp. Example: 2000 px at
        // density 2.5 gives 800 dp, so the height is 616. For any other useType the height is 450.
        PayWebBottomDialog.show(mActivity,
            url,
            height,
            object : PayWebDialogListener() {
                override fun onPaySuccess(productType: ProductType) {
                    // Refetches the list, which rebuilds the tabs and pages through the
                    // archiveModPairData observer.
                    loadArchiveMods()
                }

                override fun onWebMessage(info: String) {
                    // Malformed JSON or a missing "cmd" yields an empty string, so no branch runs.
                    val cmd = runCatching { JSONObject(info).getString("cmd") }.getOrNull().orEmpty()
                    // Unknown commands are ignored. Both handlers act only when the host is a
                    // GameDetailActivity.
                    when (cmd) {
                        "login" -> {
                            (activity as? GameDetailActivity)?.toLogin()
                        }

                        "use_archive", "use_mod" -> {
                            (activity as? GameDetailActivity)?.useArchiveMod(archiveModBean)
                        }
                    }
                }
            })
    }

    override fun createObserver() {
        super.createObserver()
        // Runs on every game emission. A null value is skipped, and a game without tags requests
        // tag ID 0.
        gameDetailViewModel.spareadGameData.observe(viewLifecycleOwner) {
            it?.run {
                mViewModel.getArchiveModList(id, gameTags?.firstOrNull()?.ID ?: 0)
            }
        }
        // first is the archive/mod list; second is the link list passed to every page.
        mViewModel.archiveModPairData.observe(viewLifecycleOwner) { pair ->
            val archiveModList = pair.first
            val link = pair.second
            // Items whose isBuy is neither 0 nor 1 appear in no tab, yet they are still included
            // in the count sent to the activity.
            val buyArchiveModList = archiveModList.filter { it.isBuy == 0 }
            val alreadyBuyArchiveModList = archiveModList.filter { it.isBuy == 1 }

            // 同时更新GameDetailActivity中的数量
            (activity as? GameDetailActivity)?.updateArchiveModCount(archiveModList.size)

            // 按出现次数收集标签
            val elements = collectTags(buyArchiveModList, alreadyBuyArchiveModList)

            // 如果有标签，则添加到tabTitles中
            if (elements.isNotEmpty() || tabTitles.size > 2) {
                // Titles are reset to the two fixed ones before the tags are added, so they always
                // match the 2 + elements pages that setupPages builds.
                tabTitles.subList(2, tabTitles.size).clear()
                tabTitles.addAll(elements)
                // Makes the navigator rebuild its title views from the updated tabTitles; the
                // divider is then set up again on the new container.
                mDatabind.indicator.navigator.notifyDataSetChanged()
                setupTitleDivider()
            }

            // 设置ViewPager2适配器
            setupPages(buyArchiveModList, alreadyBuyArchiveModList, link, elements)
        }

        // Sends a usage report whenever the activity signals that an archive or mod was used.
        gameDetailViewModel.useArchiveModData.observe(viewLifecycleOwner) { archiveModBean ->
            val gameId = gameDetailViewModel.spareadGameData.value?.gameId!!
            mViewModel.uploadUseArchiveModInfo(gameId, archiveModBean)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback touches mDatabind, so it is removed together with the view it was
        // registered on.
        mDatabind.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun layoutId(): Int = R.layout.fragment_have_fun

    companion object {
        /**
         * Bundle key under which newInstance stores the selected archive id, which defaults to 0.
         */
        const val ARG_ARCHIVE_ID = "archive_id"

        fun newInstance(selectArchiveId: Int = 0): HaveFunFragment {
            val fragment = HaveFunFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ARCHIVE_ID, selectArchiveId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
