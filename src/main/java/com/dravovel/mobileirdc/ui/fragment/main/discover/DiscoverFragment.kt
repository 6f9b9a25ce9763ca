/*
 * Shows recommended play content in a two-column staggered grid, with pull-to-refresh, load-more,
 * a search button and tap-through to a detail screen. initView sets up the refresh layout and
 * list, wires up search, then requests the first page; the observers set up in createObserver
 * handle what comes back. Initial load, refresh and load-more all report through one result
 * LiveData, so the refresh layout's state at delivery decides whether the list is replaced or
 * appended. The activity-scoped view model is watched so the status bar turns light while the
 * discover tab is current.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

import com.blankj.utilcode.util.BarUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentDiscoverBinding
import com.dravovel.mobileirdc.databinding.ItemDiscoveryBinding
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.scwang.smart.refresh.layout.api.RefreshLayout

class DiscoverFragment : BaseFragment<DiscoverViewModel, FragmentDiscoverBinding>() {
    /**
     * Scoped to the hosting activity, so the current-tab value seen here is the one the activity
     * holds.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_discover
    }

    @SensorsDataInstrumented
    private fun onSearchClick(view: View) {
        startActivity(Intent(requireContext(), GameSearchActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initRefresh() {
        mDatabind.smartRefreshLayout.setEnableRefresh(true)
        mDatabind.smartRefreshLayout.setEnableLoadMore(true)
        mDatabind.smartRefreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        mDatabind.smartRefreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }

    private fun initRecyclerView() {
        val spanCount = 2
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // With no gap handling, the layout manager does not move items between columns to fill
        // gaps while scrolling.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        val gridDecoration = GridSpacingItemDecoration()
        mDatabind.recyclerViewDiscover.addItemDecoration(gridDecoration)
        mDatabind.recyclerViewDiscover.setHasFixedSize(true)
        mDatabind.recyclerViewDiscover.setItemAnimator(null)
        mDatabind.recyclerViewDiscover.setLayoutManager(staggeredGridLayoutManager)
        mDatabind.recyclerViewDiscover.setup {
            addType<PlayContentRecommendData>(R.layout.item_discovery)

            onBind {
                val data = getModel<PlayContentRecommendData>()
                val bindingItem: ItemDiscoveryBinding
                // Each view holder binds its item view once and keeps the binding, so later
                // rebinds of the same holder reuse it.
                if (null == viewBinding) {
                    bindingItem = ItemDiscoveryBinding.bind(itemView)
                    viewBinding = bindingItem
                } else {
                    bindingItem = viewBinding as ItemDiscoveryBinding
                }
                run {
                    // img_url can hold several comma-separated URLs, and only the first is loaded.
                    // Splitting a value without commas gives one element, so index 0 always
                    // exists.
                    ImageLoader.with(context)
                        .load(data.img_url.split(",")[0])
                        .into(bindingItem.imageView)
                    ImageLoader.with(context)
                        .load(data.headImgUrl)
                        .into(bindingItem.ivAvatar)
                }
            }
            // getModel here returns the model for the clicked row, which is passed to the detail
            // screen.
            onClick(R.id.item_root_layout) {
                val data = getModel<PlayContentRecommendData>()
                DiscoverChildActivity.start(context, data)
            }
        }
    }

    // 刷新
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Each caller passes a different flag set: refresh sets the first, the initial load in
        // initView sets the second, and load-more sets the third.
        mViewModel.loadPlayContentRecommends(true, false, false)
    }

    // 加载更多
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadPlayContentRecommends(false, false, true)
    }

    override fun createObserver() {
        super.createObserver()
        mainViewModel.getCurrentTab().observe(viewLifecycleOwner) {
            if (it == "发现") {
                BarUtils.setStatusBarLightMode(mActivity.window, true)
            }
        }

        mViewModel.getPlayContentRecommends().observe(viewLifecycleOwner) {
            // 获取返回是否有更多，进行逻辑判断
            val topNewsList = it
            // Holds whether a pull-to-refresh is in progress, so the refresh branch below runs.
            val isLoadMore: Boolean = mDatabind.smartRefreshLayout.isRefreshing()
            val isLoading: Boolean = mDatabind.smartRefreshLayout.isLoading()
            if (isLoadMore) {
                //刷新数据
                mDatabind.recyclerViewDiscover.models = topNewsList
                mDatabind.smartRefreshLayout.finishRefresh()
            } else if (isLoading) {
                //加载更多的逻辑
                if (topNewsList.size == 6) mDatabind.smartRefreshLayout.finishLoadMore(true) else mDatabind.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                mDatabind.recyclerViewDiscover.addModels(topNewsList)
            } else {
                // Neither refreshing nor loading means this is the initial load from initView, so
                // the list is replaced.
                mDatabind.recyclerViewDiscover.models = topNewsList
            }
        }
        // A failed load ends the refresh or load-more and leaves the shown list as it is.
        mViewModel.getPlayContentRecommendsFailed().observe(viewLifecycleOwner) {
            mDatabind.smartRefreshLayout.finishRefresh(false)
            mDatabind.smartRefreshLayout.finishLoadMore(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(mDatabind.layoutToolbar)
        initRefresh()
        initRecyclerView()
        mDatabind.search.setOnClickListener(::onSearchClick)
        // Requests the first page once the list and refresh listeners are in place, so the result
        // has somewhere to go.
        mViewModel.loadPlayContentRecommends(false, true, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
