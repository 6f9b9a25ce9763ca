/*
 * Binds a home-list item that shows a banner carousel of games from CloudGameMultiple1Data, plus
 * an optional type-name label. onCreateDataBinding inflates the row, and convert fills the banner
 * and label, then stores the bound data in a field. notifyGameListShow reads that field later to
 * report the shown game ids and names through Listener.onGameShow. Banner clicks pass through a
 * fast-click check before reaching Listener.onRecordClick.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.FastClickUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple1Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame1Binding
import com.youth.banner.util.BannerUtils

class CloudGameMultiple1ItemBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val clickListener: Listener
) :
    QuickDataBindingItemBinder<CloudGameMultiple1Data, ItemCloudGame1Binding>() {

    /**
     * Shared between convert, which writes it, and notifyGameListShow, which reads it; it stays
     * null until the first bind.
     */
    var cloudGameMultiple1Data: CloudGameMultiple1Data? = null

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemCloudGame1Binding {
        // Passes false for attachToParent because the recycler adapter attaches the returned row
        // view itself.
        return ItemCloudGame1Binding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame1Binding>,
        data: CloudGameMultiple1Data
    ) {
        // Holds only the most recently bound item, so notifyGameListShow reports whichever item
        // was bound last, not necessarily the one on screen.
        cloudGameMultiple1Data = data
        holder.dataBinding.apply {
            // A new adapter is built on every bind, so a recycled row shows only the current
            // item's games.
            var bannerAdapter = CloudGameType1BannerAdapter(data.spareadModuleGame)
            banner.setAdapter(bannerAdapter)
            banner.setBannerRound(ConvertUtils.dp2px(5F).toFloat())
            // The indicator is only set up when there are at least two games. With one game or
            // none, it is removed and indicator is hidden.
            if (data.spareadModuleGame.size > 1) {
                banner.isAutoLoop(false)
                banner.setLoopTime(3000L)
                banner.setIndicatorNormalColorRes(R.color.red)
                banner.setIndicatorSelectedColorRes(R.color.color_f9dd4a)
                banner.setIndicator(indicator, false)
                banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15f))
                indicator.visibility = View.VISIBLE
                setLifecycleOwner(lifecycleOwner)
            } else {
                banner.removeIndicator()
                indicator.visibility = View.GONE
            }
            // Replaced on every bind, so a recycled row's click always goes to the current
            // listener.
            banner.setOnBannerListener { any, position ->
                onBannerItemClick(this@CloudGameMultiple1ItemBinder, any, position)
            }
        }
        if (data.spareadModule.nameSwitch == 2) {
            holder.dataBinding.tvTypeName.text = data.spareadModule.name
            holder.dataBinding.tvTypeName.visibility = View.VISIBLE
        } else {
            holder.dataBinding.tvTypeName.visibility = View.GONE
        }
        if (data.indicatorIndex==0){
            holder.dataBinding.tvTypeName.visibility = View.VISIBLE
            holder.dataBinding.tvTypeName.text = data.spareadModule.name
        } else{
            holder.dataBinding.tvTypeName.visibility = View.GONE
        }
    }

    /**
     * The clicked item must be a SpareadRecord; any other type makes the cast throw
     * ClassCastException. A click that FastClickUtils reports as too fast is dropped without
     * notifying the listener.
     */
    private fun onBannerItemClick(binder: CloudGameMultiple1ItemBinder, any: Any?, position: Int) {
        if (!FastClickUtils.instance.isFastClick()) {
            binder.clickListener.onRecordClick(any as SpareadRecordListData.SpareadRecord)
        }
    }

    /**
     * Implemented by the binder's owner; it receives throttled record clicks and game-show
     * reports.
     */
    interface Listener {
        fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord)

        /**
         * 上报game list event showing
         */
        fun onGameShow(
            spareadId: Int,
            spareadModuleId: Int,
            currentGameList: List<Int>,
            currentGameNameList: List<String>
        )
    }

    /**
     * Builds the id and name lists in banner order. spareadId and spareadModuleId end up holding
     * the last game's values. For example, games with ids 7 and 9 give the list [7, 9] and the ids
     * of the second game. With no bound data or no games, both ids stay 0 and the lists are empty.
     */
    fun notifyGameListShow() {
        LogUtils.e("game_show", "CloudGameMultiple1ItemBinder展示:${cloudGameMultiple1Data?.spareadModule}---${cloudGameMultiple1Data?.spareadModuleGame}")
        val currentGameList = mutableListOf<Int>()
        val currentGameNameList: MutableList<String> = mutableListOf()
        var spareadId = 0
        var spareadModuleId = 0
        cloudGameMultiple1Data?.spareadModuleGame?.let {
            it.forEach { item ->
                spareadId = item.spareadId
                spareadModuleId = item.spareadModelId
                currentGameList.add(item.game.id)
                currentGameNameList.add(item.game.name)
            }
        }
        // Called even when nothing was collected, so the listener also receives the empty report
        // with zero ids.
        clickListener.onGameShow(
            spareadId = spareadId,
            spareadModuleId = spareadModuleId,
            currentGameList = currentGameList,
            currentGameNameList = currentGameNameList
        )
    }
}
