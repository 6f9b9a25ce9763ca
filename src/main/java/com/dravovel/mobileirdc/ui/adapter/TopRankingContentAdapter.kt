/*
 * Binds each ranking entry to a banner that shows its games in pages of five. The DTO's games list
 * is cut into chunks of five, and those chunks become the banner's pages. With more than one page,
 * the side spacers are hidden and the banner is set so neighboring pages show at the edges. With a
 * single page, the spacers are shown instead. Game selection and game clicks from the banner are
 * passed unchanged to the listener given to the constructor.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopRankingGameBean
import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean
import com.dravovel.mobileirdc.databinding.ViewTopRankingContentBinding
import com.dravovel.mobileirdc.ext.GameClickListener
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class TopRankingContentAdapter(
    context: Context,
    items: ObservableArrayList<TopRankingInfoBean.DataDTO>,
    private val gameClickListener: GameClickListener
) : BaseBindAdapter<TopRankingInfoBean.DataDTO, ViewTopRankingContentBinding>(context, items) {
    /**
     * Every view type uses the same ranking-content layout.
     */
    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.view_top_ranking_content
    }

    /**
     * Returns an empty list for null or empty input or a non-positive size. Input no longer than
     * splitItemNum comes back as one chunk, the source itself. Otherwise it returns subList views
     * over the source. For example, 12 items with size 5 give ceil(12/5) = 3 chunks: [0,5), [5,10)
     * and [10,12).
     */
    private fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
        val result: MutableList<List<T>> = ArrayList()
        if (source.isNullOrEmpty() || splitItemNum <= 0) return result
        if (source.size <= splitItemNum) {
            result.add(source)
        } else {
            val size = if (source.size % splitItemNum == 0) source.size / splitItemNum else source.size / splitItemNum + 1
            for (i in 0 until size) {
                val sub: List<T> = if (i < size - 1) {
                    source.subList(i * splitItemNum, (i + 1) * splitItemNum)
                } else {
                    source.subList(i * splitItemNum, source.size)
                }
                result.add(sub)
            }
        }
        return result
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ViewTopRankingContentBinding, item: TopRankingInfoBean.DataDTO, position: Int) {
        super.onBindItem(holder, binding, item, position)
        val banner = binding.topRankingBannerList

        // A new banner adapter is made on every bind, and its listener just passes both callbacks
        // to the outer gameClickListener.
        banner.setAdapter(TopRankingBannerAdapter(object : GameClickListener {
            override fun onGameSelected(currentPage: Int, pageCount: Int, currentGameList: List<Int>, currentGameNameList: List<String>) {
                gameClickListener.onGameSelected(currentPage, pageCount, currentGameList, currentGameNameList)
            }

            override fun onGameClick(topRankingGameBean: TopRankingGameBean) {
                gameClickListener.onGameClick(topRankingGameBean)
            }
        }))
        // The banner is set to page only by hand: no indicator, no auto-play and no wrapping from
        // the last page to the first.
        banner.apply {
            setIndicatorVisibility(View.GONE)
            setAutoPlay(false)
            setCanLoop(false)
        }
        // A null or empty games list gives no pages, so banner.refreshData clears the banner's earlier pages.
        item.games.let {
            val averageAssignFixLength = averageAssignFixLength(it, 5)
            // Only the multi-page branch sets the page margin and reveal width and calls create(),
            // so these apply only when the games fill more than five slots.
            if (averageAssignFixLength.size > 1) {
                binding.spaceOnRight.visibility = View.GONE
                binding.spaceOnLeft.visibility = View.GONE
                val marginBetweenPages = banner.resources.getDimensionPixelOffset(R.dimen.dp_12)
                val pageMargin = banner.resources.getDimensionPixelOffset(R.dimen.dp_63)
                banner.setPageMargin(marginBetweenPages)
                banner.setRevealWidth(0, pageMargin)
                banner.create()
            } else {
                binding.spaceOnRight.visibility = View.VISIBLE
                binding.spaceOnLeft.visibility = View.VISIBLE
            }
            // Runs in both branches, so the banner always shows the pages computed for this item.
            banner.refreshData(averageAssignFixLength)
        }
    }
}
