/*
 * Binds one home-feed section that shows an optional title row, a nested vertical list of game
 * records and a "more" area, and passes clicks on these to the Listener. convert fills the header
 * and builds a fresh child adapter for the nested RecyclerView on every bind.
 * getDefaultShowGameList reads the binding saved by onCreateDataBinding, so it does nothing until
 * a binding has been inflated. It then reports only the items of that last-inflated nested list
 * that are on screen.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame4Binding
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple4ChildAdapterItemDecoration

import java.util.ArrayList

class CloudGameMultiple4ItemBinder(private val mListener: Listener) :
    QuickDataBindingItemBinder<CloudGameMultiple4Data, ItemCloudGame4Binding>() {

    /**
     * Set on every onCreateDataBinding, so it holds only the most recently inflated binding. It
     * stays null before the first one.
     */
    private var mItemCloudGame4Binding: ItemCloudGame4Binding? = null

    interface Listener {
        fun onMoreClick(data: CloudGameMultiple4Data)
        fun onRecordClick(spareadRecord: SpareadRecord)
        /**
         * The three lists are index-aligned: entry i of each describes the same visible game.
         */
        fun onGameShow(
            spareadId: Int,
            spareadModuleId: Int,
            currentGameList: List<Int>,
            currentGameNameList: List<String>,
            currentShowUrlList: List<String?>
        )

        fun postGameNewBooking(spareadRecord: SpareadRecord, position: Int)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame4Binding>,
        data: CloudGameMultiple4Data
    ) {
        val binding = holder.dataBinding
        binding.data = data
        // A nameSwitch of 2 shows both the title and its icon. Any other value hides both.
        if (data.spareadModule.nameSwitch == 2) {
            binding.typeName.text = data.spareadModule.name
            binding.icon.visibility = View.VISIBLE
            binding.typeName.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
            binding.typeName.visibility = View.GONE
        }
        // Applied on every bind, whether or not the title is visible.
        binding.typeName.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        val recyclerView = binding.recyclerView
        // toMutableList hands the child adapter a new list rather than the model's own.
        initRecyclerView(recyclerView, data.spareadModuleGame.toMutableList())
        binding.layoutMore.setOnClickListener {
            mListener.onMoreClick(
                data
            )
        }
    }

    private fun initRecyclerView(
        recyclerView: RecyclerView,
        spareadModuleGame: MutableList<SpareadRecord>
    ) {
        recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // A recycled holder keeps its RecyclerView, so adding a decoration on every bind would
            // stack the spacing each time.
            if (0 == itemDecorationCount) {
                addItemDecoration(CloudGameMultiple4ChildAdapterItemDecoration())
            }
            // A new layout manager and adapter replace the old ones on every bind, so no earlier
            // item data survives.
            layoutManager = LinearLayoutManager(this@CloudGameMultiple4ItemBinder.context)
            val adapter = CloudGameMultiple4ChildAdapter(spareadModuleGame)
            adapter.animationEnable = false
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                mListener.onRecordClick(baseQuickAdapter.data[position] as SpareadRecord)
            }
            this.adapter = adapter
        }
    }

    // Reports the games whose item views are currently visible on screen to the listener.
    fun getDefaultShowGameList() {
        mItemCloudGame4Binding?.recyclerView?.let {
            val layoutManager = it.layoutManager
            val firstVisibleItemPosition: Int
            val lastVisibleItemPosition: Int
            if (layoutManager is LinearLayoutManager) {
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val visibleItemList = ArrayList<Int>()
                // If positions 2 to 4 are laid out, each is checked, and only those whose view has
                // some area on screen are kept.
                for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val view = layoutManager.findViewByPosition(position)
                    if (view?.getGlobalVisibleRect(Rect()) == true) {
                        visibleItemList.add(position)
                    }
                }
                val recyclerViewList =
                    (it.adapter as CloudGameMultiple4ChildAdapter).data
                // The section ids come from the first record and fall back to 0 when the list is
                // empty.
                val spareadId = recyclerViewList.firstOrNull()?.spareadId ?: 0
                val spareadModelId = recyclerViewList.firstOrNull()?.spareadModelId ?: 0

                val currentGameList = ArrayList<Int>()
                val currentGameNameList = ArrayList<String>()
                val currentShowUrlList = ArrayList<String>()
                // All three lists are filled in one pass so their indexes stay aligned.
                visibleItemList.forEach {
                    currentGameList.add(recyclerViewList[it].game.id)
                    currentGameNameList.add(recyclerViewList[it].game.name)
                    currentShowUrlList.add(recyclerViewList[it].showH5Url)
                }
                mListener.onGameShow(
                    spareadId,
                    spareadModelId,
                    currentGameList,
                    currentGameNameList,
                    currentShowUrlList
                )
            }
        }
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame4Binding {
        // Saved so that getDefaultShowGameList can later reach this nested RecyclerView.
        mItemCloudGame4Binding =
            ItemCloudGame4Binding.inflate(layoutInflater, parent, false)
        return mItemCloudGame4Binding!!
    }
}
