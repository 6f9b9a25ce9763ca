/*
 * Binds the top-ranking module of the home feed. convert shows or hides the module title based on
 * nameSwitch and copies the ranking categories into an ObservableArrayList. It then hands that
 * list to initTopRanking, which wires the MagicIndicator to the ViewPager2, and to the
 * TopRankingContentAdapter set on the pager. Each bind records the data and a weak reference to
 * this binder in the companion. A later notifyModuleShow with this module's id then makes the
 * last-bound binder report every game across all categories through GameClickListener.onGameShow.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.blankj.utilcode.util.LogUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ObservableArrayList
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean
import com.dravovel.mobileirdc.data.model.entity.TopRankingData
import com.dravovel.mobileirdc.ext.GameClickListener
import com.dravovel.mobileirdc.ext.initTopRanking
import com.dravovel.mobileirdc.ui.adapter.TopRankingContentAdapter

import net.lucode.hackware.magicindicator.MagicIndicator

class TopRankingItemBinder(
    private val gameClickListener: GameClickListener,
) : BaseItemBinder<TopRankingData, BaseViewHolder>() {
    companion object {
        /**
         * Compared in notifyModuleShow and sent as spareadModuleId in each report.
         */
        const val MODULE_ID = 100002

        var spareadId = 0

        /** The binder that bound the module last; the feed tells it when its module comes into view. */
        private var lastBound: java.lang.ref.WeakReference<TopRankingItemBinder>? = null

        /** Reports the module's games as shown when [spareadModuleId] is this module's id. */
        fun notifyModuleShow(spareadModuleId: Int) {
            // If no binder was bound yet or the referenced binder has been collected, the call
            // does nothing.
            if (spareadModuleId == MODULE_ID) lastBound?.get()?.reportGameListShow()
        }
    }

    /**
     * Holds the item bound most recently, which reportGameListShow reports from.
     */
    var topRankingData: TopRankingData? = null

    override fun convert(holder: BaseViewHolder, data: TopRankingData) {
        topRankingData = data
        // A weak reference keeps the companion object from holding the binder alive.
        lastBound = java.lang.ref.WeakReference(this)

        val topRankingMenuList = holder.getView<MagicIndicator>(R.id.top_ranking_menu_list)
        val topRankingArea = holder.getView<LinearLayoutCompat>(R.id.top_ranking_area)
        val topRankingView = holder.getView<AppCompatTextView>(R.id.top_ranking)
        // Only nameSwitch 2 shows the title. Any other value hides the whole title area.
        if (data.getSpareadModule().nameSwitch == 2) {
            topRankingView.text = data.getSpareadModule().name
            topRankingArea.visibility = View.VISIBLE
        } else {
            topRankingArea.visibility = View.GONE

        }

        val viewPagerTopRanking = holder.getView<ViewPager2>(R.id.viewpager_top_ranking_content)
        // Swiping is disabled, so the pager changes pages only through code.
        viewPagerTopRanking.isUserInputEnabled = false


        // The same list instance goes to both initTopRanking and the adapter, so both work from
        // the same categories.
        val topRankingMenuName = ObservableArrayList<TopRankingInfoBean.DataDTO>()
        topRankingMenuName.addAll(data.getTopRankingData())
        viewPagerTopRanking.initTopRanking(context, topRankingMenuList, topRankingMenuName)

        viewPagerTopRanking.adapter = TopRankingContentAdapter(
            context, topRankingMenuName, gameClickListener
        )
    }


    fun reportGameListShow() {
        LogUtils.e("game_show", "TopRankingItemBinder展示:" + topRankingData?.getSpareadModule() + "--" + topRankingData?.getTopRankingData())
        // 上报游戏位展示
        val currentGameList = ArrayList<Int>()
        val currentGameNameList = ArrayList<String>()
        // Games from every category are merged into one flat report. A null games list is skipped.
        topRankingData?.getTopRankingData()?.forEach {
            it.games?.forEach { topRankingGameBean ->
                topRankingGameBean.gameId?.let { it1 ->
                    currentGameList.add(
                        it1
                    )
                }
                // Ids and names are added independently and null values are dropped. For example,
                // a game with an id but no name makes the id list one longer, so positions in the
                // two lists need not match.
                topRankingGameBean.gameName?.let { it1 -> currentGameNameList.add(it1) }
            }
        }
        gameClickListener.onGameShow(
            spareadId = spareadId,
            spareadModuleId = MODULE_ID,
            currentGameList = currentGameList,
            currentGameNameList = currentGameNameList,
        )
    }

    /**
     * Unlike convert, this runs only when a new holder is needed, so the layout is inflated once
     * per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_top_ranking, parent, false)
        return BaseViewHolder(inflate)
    }
}
