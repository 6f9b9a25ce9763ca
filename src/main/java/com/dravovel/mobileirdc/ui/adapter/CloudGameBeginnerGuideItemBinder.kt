/*
 * Binds one feed module that shows a two-column grid of games and reports which games it holds.
 * convert stores the bound data and registers this binder in the companion through a weak
 * reference. When notifyModuleShow receives this module's id, it forwards to that binder's
 * reportGameListShow. That method reads the stored data and passes the game ids and names to the
 * Listener, along with the shared spareadId. Taps on grid cells go to the Listener's onGameClick.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.CloudGameBeginnerGuideData
import com.dravovel.mobileirdc.databinding.ItemCloudGame2Binding
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple2ChildAdapterItemDecoration

class CloudGameBeginnerGuideItemBinder(private val mListener: Listener) :
    QuickDataBindingItemBinder<CloudGameBeginnerGuideData, ItemCloudGame2Binding>() {


    companion object {
        const val MODULE_ID = 100001
        /**
         * Shared by every instance and sent as the first argument of onGameShow; it stays 0 unless
         * assigned.
         */
        var spareadId = 0

        /** The binder that bound the module last; the feed tells it when its module comes into view. */
        private var lastBound: java.lang.ref.WeakReference<CloudGameBeginnerGuideItemBinder>? = null

        /** Reports the module's games as shown when [spareadModuleId] is this module's id. */
        fun notifyModuleShow(spareadModuleId: Int) {
            if (spareadModuleId == MODULE_ID) lastBound?.get()?.reportGameListShow()
        }
    }

    /**
     * Last bound data, read by reportGameListShow. It stays null until convert runs.
     */
    var cloudGameBeginnerGuideData: CloudGameBeginnerGuideData? = null

    /**
     * Runs on every convert, so each bind gets a new layout manager and adapter that replace the
     * previous ones.
     */
    private fun initRecyclerView(recyclerView: RecyclerView, list: MutableList<SpareadGame>) {
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // The decoration survives rebinding a recycled holder, so this check keeps the spacing
        // from being added twice.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(CloudGameMultiple2ChildAdapterItemDecoration())
        }
        // Two spans laid out vertically, so five games fill three rows and the last row holds one
        // cell.
        recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        val adapter: BaseQuickAdapter<*, *> = CloudGameMultipleBeginnerGuideChildAdapter(list)
        adapter.animationEnable = false
        // The game is read from the child adapter's own data, which is the copy passed into this
        // method.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            mListener.onGameClick(quickAdapter.data[position] as SpareadGame)
        }
        recyclerView.adapter = adapter
    }

    override fun convert(holder: BinderDataBindingHolder<ItemCloudGame2Binding>, data: CloudGameBeginnerGuideData) {
        cloudGameBeginnerGuideData = data
        // A weak reference lets the companion reach the latest binder without keeping it alive.
        lastBound = java.lang.ref.WeakReference(this)
        holder.dataBinding.typeName.text = "\u514d\u8d39\u8bd5\u73a9"
        holder.dataBinding.typeName.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        holder.dataBinding.layoutMore.visibility = View.GONE
        val recyclerView: RecyclerView = holder.dataBinding.recyclerView
        // toMutableList hands the child adapter a new list, so changes to it leave the bound data
        // untouched.
        initRecyclerView(recyclerView, data.beginnerGuideData.toMutableList())
    }

    /**
     * If convert has not run yet, the stored data is null and onGameShow is still called with two
     * empty lists.
     */
    fun reportGameListShow() {
        val currentGameList = mutableListOf<Int>()
        val currentGameNameList = mutableListOf<String>()
        // Each id and its name are added in the same iteration, so both lists stay index-aligned.
        cloudGameBeginnerGuideData?.beginnerGuideData?.forEach { spareadGame: SpareadGame ->
            currentGameList.add(spareadGame.id)
            currentGameNameList.add(spareadGame.name)
        }
        mListener.onGameShow(spareadId, MODULE_ID, currentGameList, currentGameNameList)
    }

    override fun onCreateDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemCloudGame2Binding {
        return ItemCloudGame2Binding.inflate(layoutInflater, parent, false)
    }

    interface Listener {
        fun onGameClick(spareadGame: SpareadGame)
        fun onGameShow(
            spareadId: Int,
            spareadModuleId: Int,
            currentGameList: List<Int>,
            currentGameNameList: List<String>
        )
    }
}
