/*
 * Binds a home-feed row that shows a titled block of game records as a two-column grid. convert
 * fills the row header, decides whether the More entry is shown and rebuilds a child adapter over
 * at most the first six records. Clicks on rows, on More and on a record's start button all go to
 * the Listener given at construction. The binder keeps the data bound most recently, so
 * reportGameListShow reports that row's games and is only meaningful after a bind.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.blankj.utilcode.util.LogUtils
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame2Binding
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple2ChildAdapterItemDecoration

class CloudGameMultiple2ItemBinder(private val mListener: Listener) :
    QuickDataBindingItemBinder<CloudGameMultiple2Data, ItemCloudGame2Binding>() {

    /**
     * Replaced on every bind by initRecyclerView, so it refers only to the adapter created for the
     * latest row.
     */
    private var childAdapter: CloudGameMultiple2ChildAdapter? = null

    var cloudGameMultiple2Data: CloudGameMultiple2Data? = null

    /**
     * Sends one show event for the latest bound row. Both ids are overwritten in the loop, so they
     * end up as those of the last record. With no bound data or an empty list, the listener
     * receives 0, 0 and two empty lists.
     */
    public fun reportGameListShow() {
        var spareadId = 0
        var spareadModuleId = 0
        val currentGameList = ArrayList<Int>()
        val currentGameNameList = ArrayList<String>()
        LogUtils.e("game_show", "CloudGameMultiple2ItemBinder展示:${cloudGameMultiple2Data?.spareadModule}---${cloudGameMultiple2Data?.spareadModuleGame}")
        cloudGameMultiple2Data?.spareadModuleGame?.forEach {
            spareadId = it.spareadId
            spareadModuleId = it.spareadModelId
            currentGameList.add(it.game.id)
            currentGameNameList.add(it.game.name)
        }

        mListener.onGameShow(spareadId, spareadModuleId, currentGameList, currentGameNameList)
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame2Binding {
        return ItemCloudGame2Binding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame2Binding>,
        data: CloudGameMultiple2Data
    ) {
        // One binder serves every row, so this holds the item bound most recently.
        // reportGameListShow reports that item.
        cloudGameMultiple2Data = data

        holder.dataBinding.apply {
            setData(data)
            val typeName = data.spareadModule.name
            // A nameSwitch value of 2 shows the module title; any other value hides it.
            if (data.spareadModule.nameSwitch == 2) {
                holder.dataBinding.typeName.text = typeName
                holder.dataBinding.typeName.visibility = View.VISIBLE
            } else {
                holder.dataBinding.typeName.visibility = View.GONE
            }
            holder.dataBinding.typeName.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            holder.dataBinding.layoutMore.setOnClickListener {
                mListener.onMoreClick(
                    data
                )
            }

            // More is hidden for four or fewer records and shown from five upward, e.g. 3 records
            // hide it and 7 show it.
            if (data.spareadModuleGame.size <= 4) {
                holder.dataBinding.layoutMore.visibility = View.GONE
            } else {
                holder.dataBinding.layoutMore.visibility =
                    View.VISIBLE
            }

            val recyclerView = holder.dataBinding.recyclerView
            initRecyclerView(recyclerView, data.spareadModuleGame)
        }
    }

    private fun initRecyclerView(
        recyclerView: RecyclerView,
        spareadModuleGame: List<SpareadRecordListData.SpareadRecord>
    ) {
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        // Recycled rows pass through convert again with the same RecyclerView, so the decoration
        // is added only once; adding it on every bind would stack the spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(CloudGameMultiple2ChildAdapterItemDecoration())
        }
        // A new two-column vertical grid replaces any previous layout manager on each bind.
        recyclerView.setLayoutManager(GridLayoutManager(context, 2, RecyclerView.VERTICAL, false))

        // 最多显示前 6 个, 不足时显示全部
        var tmpList = try {
            // subList throws when the list has fewer than six records, and the catch then keeps
            // the whole list: 9 records give the first 6, 4 records give all 4.
            spareadModuleGame.subList(0, 6)
        } catch (e: Throwable) {
            spareadModuleGame
        }

        // toMutableList copies the slice, so the child adapter does not share the row's list.
        childAdapter = CloudGameMultiple2ChildAdapter(tmpList.toMutableList())
        childAdapter?.animationEnable = false
        childAdapter?.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val spareadRecord =
                baseQuickAdapter.data[position] as SpareadRecordListData.SpareadRecord
            mListener.onRecordClick(spareadRecord)
        }

        // Only the start button with id cd_start_game is handled; other child clicks do nothing
        // here.
        childAdapter?.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.cd_start_game) {
                val goodsItem =
                    baseQuickAdapter.data[position] as SpareadRecordListData.SpareadRecord
                // Status 4 starts a booking. For any other status the quick-play button opens the
                // game as a tap on its row does.
                if (goodsItem.game
                        .status == 4
                ) { //预约游戏
                    val spareadRecord =
                        baseQuickAdapter.data[position] as SpareadRecordListData.SpareadRecord
                    // position is the index inside this row's child list, not in the outer feed.
                    mListener.postGameNewBooking(spareadRecord, position)
                } else {
                    mListener.onRecordClick(goodsItem)
                }
            }
        }

        recyclerView.setAdapter(childAdapter)
    }

    /**
     * Every user action and the show report leave the binder through these callbacks.
     */
    interface Listener {
        fun onMoreClick(data: CloudGameMultiple2Data)
        fun postGameNewBooking(spareadRecord: SpareadRecordListData.SpareadRecord, position: Int)
        fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord)
        fun onGameShow(
            spareadId: Int,
            spareadModuleId: Int,
            currentGameList: List<Int>,
            currentGameNameList: List<String>
        )
    }
}
