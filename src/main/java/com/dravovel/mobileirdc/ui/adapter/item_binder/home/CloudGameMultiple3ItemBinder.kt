/*
 * Binds one home-feed item that shows an optional title over a horizontally paged banner of game
 * records, and sends banner and booking clicks to a Listener supplied by the host. convert keeps
 * the latest data in a field, sets the title and builds a new banner adapter on each bind.
 * reportGameListShow later reads that stored field to report which games were shown.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.blankj.utilcode.util.LogUtils
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame3Binding

class CloudGameMultiple3ItemBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val mListener: Listener,
) : QuickDataBindingItemBinder<CloudGameMultiple3Data, ItemCloudGame3Binding>() {
    /**
     * Holds only the item most recently passed to convert, so with several items of this type in
     * the list, reportGameListShow reports whichever was bound last; it is null until the first
     * bind.
     */
    var cloudGameMultiple3Data: CloudGameMultiple3Data? = null

    override fun convert(holder: BinderDataBindingHolder<ItemCloudGame3Binding>, data: CloudGameMultiple3Data) {
        cloudGameMultiple3Data=data
        holder.dataBinding.apply {
            setData(data)
            // The title shows only when nameSwitch is exactly 2; any other value hides it and,
            // with GONE, frees its space.
            if (data.spareadModule.nameSwitch == 2) {
                typeName.text = data.spareadModule.name
                typeName.visibility = View.VISIBLE
            } else {
                typeName.visibility = View.GONE
            }
            typeName.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            val bannerAdapter = CloudGameType3BannerAdapter(
                data.spareadModuleGame,
                onItemClickListener = object :
                    CloudGameType3BannerAdapter.OnItemClickListener {
                    override fun onItemClick(spareadRecord: SpareadRecord, position: Int) {
                        // Booking is forwarded only for games whose status is 4; taps on games
                        // with any other status do nothing in this listener.
                        if (spareadRecord.game.status == 4) {
                            mListener.postGameNewBooking(spareadRecord, position)
                        }

                    }
                })
            banner.addBannerLifecycleObserver(lifecycleOwner)
            banner.setAdapter(bannerAdapter)
            banner.isAutoLoop(false)
            banner.setLoopTime(3000)
            banner.setBannerGalleryEffect(26, 10)
            banner.setOnBannerListener { data, position ->
                onBannerClicked(data, position)
            }

        }
    }

    private fun onBannerClicked(data: Any?, position: Int) {
        // Banner items are the SpareadRecord entries from data.spareadModuleGame handed to the
        // adapter, hence this cast.
        mListener.onRecordClick(data as SpareadRecord)
    }

    /**
     * 上报Game的显示
     */
    fun reportGameListShow() {
        LogUtils.e("game_show","CloudGameMultiple3ItemBinder展示:${cloudGameMultiple3Data?.spareadModule}---${cloudGameMultiple3Data?.spareadModuleGame}")
        val currentGameList = mutableListOf<Int>()
        val currentGameNameList = mutableListOf<String>()
        // These are overwritten on every record, so the values sent come from the last game; with
        // an empty or null list they stay 0. For games with ids 7 then 9, currentGameList is [7,
        // 9].
        var spareadId = 0
        var spareadModuleId = 0
        cloudGameMultiple3Data?.spareadModuleGame?.forEach {
            spareadId = it.spareadId
            spareadModuleId = it.spareadModelId
            currentGameList.add(it.game.id)
            currentGameNameList.add(it.game.name)
        }
        // The listener is called even when nothing has been bound yet, with zero ids and empty
        // lists.
        mListener.onGameShow(spareadId, spareadModuleId,currentGameList, currentGameNameList)
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemCloudGame3Binding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return ItemCloudGame3Binding.inflate(layoutInflater, parent, false)
    }

    interface Listener {
        /**
         * 预约
         */
        fun postGameNewBooking(spareadRecord: SpareadRecord, position: Int)

        /**
         * 游戏详情页
         */
        fun onRecordClick(spareadRecord: SpareadRecord)
        /**
         * 游戏显示
         */
        fun onGameShow(spareadId: Int, spareadModuleId:Int,currentGameList: List<Int>
                           , currentGameNameList: List<String>)
    }
}
