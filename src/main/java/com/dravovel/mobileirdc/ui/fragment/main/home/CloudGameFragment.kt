/*
 * Shows one home-screen tab of cloud game modules in a RecyclerView, loaded by CloudGameViewModel
 * for the tab's spareadId and pageIndex arguments; each row is bound by the item binder registered
 * for its data class. Each binder's listener routes clicks into shared helpers that log through
 * logViewModel() and then open game detail, more-games, web or pay screens, and the web and pay
 * screens need a login token. The scroll listener does three jobs: it drives the parent
 * HomeFragment's toolbar alpha, stops the list video once its row leaves the screen, and compares
 * the visible rows with the previous pass so only newly shown modules are reported. For non-VIP
 * users a native express ad row is inserted after the first CloudGameMultiple9Data row, and a
 * HomeViewModel shared with the parent feeds ad records into the CloudGameMultiple9ItemBinder on
 * page 0.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.gson.Gson
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.FastClickUtils
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.TopRankingGameBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordWithAD
import com.dravovel.mobileirdc.data.model.entity.CloudGameBeginnerGuideData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple10Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple1Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple7Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple8Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameTTNativeExpressAdData
import com.dravovel.mobileirdc.data.model.entity.GameCollectionData
import com.dravovel.mobileirdc.data.model.entity.LimitedTimeFreeGamesData
import com.dravovel.mobileirdc.data.model.entity.ReservationFreeThisWeekData
import com.dravovel.mobileirdc.data.model.entity.TopRankingData
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1Binding
import com.dravovel.mobileirdc.ext.GameClickListener
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.GameMoreTypeActivity
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.adapter.CloudGameAdapter
import com.dravovel.mobileirdc.ui.adapter.CloudGameBeginnerGuideItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.AdControlInterface
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple10ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple1ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple2ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple3ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple4ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple7ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple8ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple8ItemBinderBannerAdapter
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple9ItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameNewGameBookingItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeCloudBeginnerGuideGameData
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeCloudBeginnerGuideGameItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeCloudGameOftenData
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.HomeCloudGameOftenItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.LimitedTimeFreeGamesItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.ReservationFreeThisWeekItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.SelectedCollectionItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.TTNativeExpressAdItemBinder
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.TopRankingItemBinder
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomSheetDialogFragment
import com.dravovel.mobileirdc.ui.dialog.RoomDialogs2
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.shuyu.gsyvideoplayer.GSYVideoManager

@SensorsDataFragmentTitle(title = "首页云游戏标签页")
class CloudGameFragment : BaseFragment<CloudGameViewModel, FragmentCloudGame1Binding>() {
    /**
     * Scoped to the host activity, so every tab reads the same tab-selection and product-result
     * streams that createObserver observes.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Set from the EXTRA_PAGE_INDEX argument in initView and passed to loadCloudGameData; only
     * page 0 hands ad records to adControler.
     */
    private var pageIndex = 0
    /**
     * Adapter positions that were on screen at the last emitVisibleItems pass; only positions
     * missing from this list are reported, and onPause clears it so the next pass reports every
     * visible row again.
     */
    private val lastRecyclerViewVisibleItemList = mutableListOf<Int>()

    private var hasAddAdToAdapterItemBinder = false
    /**
     * Set to the CloudGameMultiple9ItemBinder when getCloudGameMultiple9ItemBinder builds it;
     * while it is null, initADControl does nothing.
     */
    var adControler: AdControlInterface? = null

    /**
     * 当前播放视频所在的位置
     */
    private var newGameBookingItemPosition = 0


    /**
     * Keys for the arguments bundle; every reader falls back to 0 when arguments are missing.
     */
    companion object {
        private const val EXTRA_SPAREAD_ID = "spareadId"
        private const val EXTRA_PAGE_INDEX = "pageIndex"

        /**
         * Puts spareadId and pageIndex into the fragment arguments, which the system restores with
         * the fragment, so initView can read them back after recreation.
         */
        fun newInstance(spareadId: Int, pageIndex: Int): CloudGameFragment {
            val fragment = CloudGameFragment()
            val args = Bundle()
            args.putInt(EXTRA_SPAREAD_ID, spareadId)
            args.putInt(EXTRA_PAGE_INDEX, pageIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_cloud_game_1
    }

    /**
     * Scoped to the parent fragment in initView, so sibling tabs under the same parent share one
     * instance and its ad record.
     */
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Copy of the spareadId argument, used for exposure tracking and when telling the parent which
     * tab sets the toolbar state.
     */
    private var currentPageSpareadId = 0

    /**
     * Created again on each loadTD call that finds a CloudGameMultiple9Data row.
     */
    private lateinit var mTTAdNative: TTAdNative

    /**
     * Built in initRecyclerView; header rows shift adapter positions against indices into its data
     * list, which several methods below correct with headerLayoutCount.
     */
    private lateinit var cloudGameAdapter: BaseBinderAdapter


    //recyclerView纵向滑动的距离之和
    private var recyclerViewScrolledYCount = 0

    //是否启动改变主页面的toolbar颜色
    private var isEnableScrollChangeParentToolbarColor = false
    /**
     * The same instance is set on the RecyclerView, and onScrolled reads the first and last
     * visible positions from it.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Scroll distance at which the toolbar alpha reaches 1: an offset of 100 gives 0.25, and 400
     * or more gives 1.
     */
    private val recyclerViewMaxY = 400F

    /**
     * Requests one native express ad and inserts each returned ad as a
     * CloudGameTTNativeExpressAdData row directly after the first CloudGameMultiple9Data row; when
     * no such row exists, nothing is requested.
     */
    private fun loadTD() {
        // The index into data is computed once, before the request, and the callback reuses it
        // when the ad arrives.
        val cloudGameTTNativeExpressAdDataPosition = cloudGameAdapter.data.indexOfFirst {
            it is CloudGameMultiple9Data
        }
        if (cloudGameTTNativeExpressAdDataPosition != -1) {
            val width = ScreenUtils.getScreenWidth()

            mTTAdNative = AdManagerHolder.get().createAdNative(context?.applicationContext)
            // The screen width is given as the accepted image width, and setAdCount asks for a
            // single ad.
            val slot = AdSlot.Builder()
                .setCodeId(AdManagerHolder.promotionAdSlotId)
                .setImageAcceptedSize(width, 0)
                .setDownloadType(1)
                // 可以设置同时请求的广告数目
                .setAdCount(1).build()

            // Loading is asynchronous, so the ad row appears only when onNativeExpressAdLoad runs,
            // after setList has already shown the modules.
            mTTAdNative.loadNativeExpressAd(
                slot,
                object : TTAdNative.NativeExpressAdListener {
                    // A failed load adds no row and leaves the list as it was loaded.
                    override fun onError(code: Int, errorMessage: String) {
                    }

                    // Every ad is inserted at the same index, so with several ads the last one
                    // ends up nearest the module; a null list adds nothing.
                    override fun onNativeExpressAdLoad(fullData: List<TTNativeExpressAd>?) {
                        fullData?.apply {
                            forEach { ad ->
                                cloudGameAdapter.addData((cloudGameTTNativeExpressAdDataPosition + 1),
                                    CloudGameTTNativeExpressAdData(ad))
                                ad.render()
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Tears down what initRecyclerView and loadTD set up: the scroll listener, any playing video
     * and every ad object still held in the adapter data.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.recyclerView.removeOnScrollListener(onScrollListener)
        GSYVideoManager.releaseAllVideos()
        // Ads from a list that setList replaced were already destroyed in the cloudGameListData
        // observer, so this loop reaches only the ads in the current data.
        cloudGameAdapter.data.forEach {
            if (it is CloudGameTTNativeExpressAdData) {
                it.ttNativeExpressAd.destroy()
            }
        }
    }

    /**
     * Videos are released when the view is destroyed as well as in onDestroy, so playback does not
     * continue after the list that shows it is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Opens the detail screen through start with 1 and 0 as the last two arguments, unlike
     * toGameDetailActivity(SpareadGame), which uses startSimple.
     */
    private fun oftenToGameDetailActivity(game: SpareadGame) {
        logViewModel().reportGameClick(game)
        GameDetailActivity.start(requireContext(), game.id, game.name, 1, 0)
    }

    /**
     * Maps one adapter position to the module id that is reported for it, and asks that row's
     * binder to report its own game exposure. Most types report spareadModule.id;
     * CloudGameMultiple5Data, CloudGameBeginnerGuideData and HomeCloudBeginnerGuideGameData use
     * the fixed ids 100004, 100001 and 100005. Types not listed here, such as ad rows or
     * HomeCloudGameOftenData, give -1.
     */
    private fun parseRecyclerViewVisibleItemData(visibleItemPosition: Int): Int {
        var spareadModelId = -1
        // The position counts the header rows; only positions inside cloudGameAdapter.data are
        // read, any other (a header, the footer) leaves the result at -1.
        val dataPosition = visibleItemPosition - cloudGameAdapter.headerLayoutCount
        // Example: with one header, position 3 reads data index 2, while position 0 gives index
        // -1, which fails the check and leaves the result at -1.
        if (dataPosition in cloudGameAdapter.data.indices) {
            val item = cloudGameAdapter.getItem(dataPosition)
            // The view type is taken from the adapter position, not the data index, because the
            // adapter counts headers; getItemBinder returns the binder registered for that type,
            // and each safe cast skips the report if a different binder comes back.
            val itemType = cloudGameAdapter.getItemViewType(visibleItemPosition)
            when (item) {
                is CloudGameMultiple1Data -> {
                    val multiple1ItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple1ItemBinder
                    multiple1ItemBinder?.notifyGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is CloudGameMultiple2Data -> {
                    val multiple2ItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple2ItemBinder
                    multiple2ItemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is CloudGameMultiple3Data -> {
                    val multiple3ItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple3ItemBinder
                    multiple3ItemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is CloudGameMultiple4Data -> {
                    val multiple4ItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple4ItemBinder
                    multiple4ItemBinder?.getDefaultShowGameList()
                    spareadModelId = item.spareadModule.id
                }
                is CloudGameMultiple5Data -> {
                    val multiple5ItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameNewGameBookingItemBinder
                    multiple5ItemBinder?.reportGameListShow()
                    spareadModelId = 100004
                }
                is CloudGameMultiple7Data -> {
                    val multiple7ItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple7ItemBinder
                    multiple7ItemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is CloudGameBeginnerGuideData -> {
                    val beginnerGuideItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameBeginnerGuideItemBinder
                    beginnerGuideItemBinder?.reportGameListShow()
                    spareadModelId = 100001
                }
                is CloudGameMultiple8Data -> {
                    val banerItemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple8ItemBinder
                    banerItemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is CloudGameMultiple9Data -> {
                    // This module may have no spareadModule; then no exposure is sent and the
                    // result stays -1.
                    if (item.spareadModule != null) {
                        val itemBinder =
                            cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple9ItemBinder
                        itemBinder?.reportGameListShow()
                        spareadModelId = item.spareadModule.id
                    }
                }
                is CloudGameMultiple10Data -> {
                    val itemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? CloudGameMultiple10ItemBinder
                    itemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is GameCollectionData -> {
                    val itemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? SelectedCollectionItemBinder
                    itemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
                is HomeCloudBeginnerGuideGameData -> {
                    val itemBinder =
                        cloudGameAdapter.getItemBinder(itemType) as? HomeCloudBeginnerGuideGameItemBinder
                    itemBinder?.reportGameListShow()
                    spareadModelId = 100005
                }
                is TopRankingData -> {
                    val itemBinder = cloudGameAdapter.getItemBinder(itemType) as? TopRankingItemBinder
                    itemBinder?.reportGameListShow()
                    spareadModelId = item.spareadModule.id
                }
            }
        }

        return spareadModelId
    }

    /**
     * Reports a special module event under this tab's spareadId (0 without arguments); actionId is
     * 0 when the caller passes none.
     */
    private fun sendSpecialModuleLog(spareadModelId: Int, gameId: Int, actionId: Int = 0) {
        logViewModel().reportSpecialModule(arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0,
            spareadModelId,
            gameId,
            actionId)
    }

    /**
     * Registered in initRecyclerView and removed in onDestroy; it holds no state of its own and
     * works on the fragment's fields.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is checked once a drag or
            // fling settles rather than on every scrolled frame.
            if (newState == 0) {
                emitVisibleItems()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scroll callbacks on a tab that is not resumed change neither the parent toolbar nor
            // the video, and trigger no exposure check.
            if (!isResumed) {
                return
            }
            //如果启用recyclerview改变toolbar颜色时
            if (isEnableScrollChangeParentToolbarColor) {
                // dy is negative when scrolling up, so the sum tracks the current offset from the
                // top. Example: +300 then -100 leaves 200, and the toolbar gets 200 / 400 = 0.5.
                this@CloudGameFragment.recyclerViewScrolledYCount += dy
                if (this@CloudGameFragment.recyclerViewScrolledYCount < recyclerViewMaxY) {
                    getHomeFragment()?.changeParentFragmentToolbarColor(this@CloudGameFragment.recyclerViewScrolledYCount / recyclerViewMaxY)
                } else {
                    getHomeFragment()?.changeParentFragmentToolbarColor(1f)
                }
            }

            //---------视频播放逻辑 -------- Start--------------------
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // A play position below 0 means no list video is registered, so the visibility check
            // is skipped.
            var videoPlayPosition = GSYVideoManager.instance().playPosition
            if (videoPlayPosition >= 0) {
                videoPlayPosition = GSYVideoManager.instance().playPosition
                newGameBookingItemPosition = videoPlayPosition
                // Only a video started with this tag is stopped here; videos with any other tag
                // are left alone by this check.
                if (GSYVideoManager.instance().playTag == "video_play_tag") { //当前播放的为视频tag
                    // Once the playing row lies entirely outside the first-to-last visible range,
                    // all videos are released and that row is rebound so its binder redraws it
                    // without playback.
                    if ((videoPlayPosition < findFirstVisibleItemPosition) || (videoPlayPosition > findLastVisibleItemPosition)) {
                        GSYVideoManager.releaseAllVideos()
                        cloudGameAdapter.notifyItemChanged(videoPlayPosition)
                    }
                }
            }
            //---------视频播放逻辑 -------- End--------------------

            //没有位移时（dx、dy都为0）也上报一遍曝光
            if (dx == 0 && dy == 0) {
                // RecyclerView also calls onScrolled with zero deltas after a layout pass, so rows
                // laid out after a data change get their exposure checked without any scroll.
                emitVisibleItems()
            }
        }
    }

    /**
     * 在滑动过程中判断和上报某个游戏模块是否可以见
     */
    private fun emitVisibleItems() {
        // Only a LinearLayoutManager is handled; with any other layout manager nothing is
        // reported.
        val lm = binding.recyclerView.layoutManager
        if (lm is LinearLayoutManager) {
            val startPosition = lm.findFirstVisibleItemPosition()
            val endPosition = lm.findLastVisibleItemPosition()
            val nowVisibleItemList = mutableListOf<Int>()
            // On an empty list both positions are -1; no view is found for it, so nothing is
            // collected.
            for (i in startPosition..endPosition) {
                val view = lm.findViewByPosition(i)
                // getGlobalVisibleRect is false when no part of the view is on screen, so a row
                // counts as visible as soon as any part of it shows.
                if (view != null && view.getGlobalVisibleRect(Rect())) {
                    nowVisibleItemList.add(i)
                }
            }
            // Example: last pass [0, 1, 2] and now [1, 2, 3] give the delta [3]; the saved list
            // becomes [1, 2, 3] before reporting.
            val deltaList = mutableListOf<Int>()
            deltaList.addAll(nowVisibleItemList)
            deltaList.removeAll(lastRecyclerViewVisibleItemList)
            lastRecyclerViewVisibleItemList.clear()
            lastRecyclerViewVisibleItemList.addAll(nowVisibleItemList)
            // With no new rows nothing is logged, so repeated idle passes over the same screen
            // send no duplicates.
            if (deltaList.isNotEmpty()) {
                val list = mutableListOf<Int>()
                deltaList.forEach {
                    // Every new position adds an entry to the log, including -1 for headers, the
                    // footer and row types without a module id.
                    val spareadModelId = parseRecyclerViewVisibleItemData(it)
                    // Each of these three companion calls receives every id, whatever the row
                    // type.
                    CloudGameNewGameBookingItemBinder.notifyModuleShow(spareadModelId)
                    CloudGameBeginnerGuideItemBinder.notifyModuleShow(spareadModelId)
                    TopRankingItemBinder.notifyModuleShow(spareadModelId)

                    list.add(spareadModelId)
                }
                // One cloud_game_module_show event carries the ids of all rows that became visible
                // in this pass.
                sendModuleShowLog(list)
            }
        }
    }

    /**
     * Every observer here is registered with viewLifecycleOwner, so it stops delivering once the
     * view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.cloudGameListData().observe(viewLifecycleOwner) {
            EventBusManager.postBoolean("load_data_finish")
            // The footer is removed and added again on each load, so a reload never stacks a
            // second footer.
            addFooterView()
            // Ad objects in the old list are destroyed before setList drops their rows, since
            // nothing else holds them afterwards.
            cloudGameAdapter.data.forEach { item ->
                if (item is CloudGameTTNativeExpressAdData) {
                    item.ttNativeExpressAd.destroy()
                }
            }
            cloudGameAdapter.setList(it)
            // Ends the pull-to-refresh started by the refresh listener in initView; the first load
            // also passes through here.
            binding.refreshLayout.finishRefresh()
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()
            val checkUserIsVip = ConditionCommon.checkUserIsVip(userInfo)
            // Non-VIP users get an ad request after each list load; the user info read from the
            // database may be null and is passed to checkUserIsVip as it is.
            if (!checkUserIsVip) {
                loadTD()
            }
        }
        // isTop 1 lets the parent toolbar fade with scrolling and removes the spacer header; any
        // other value keeps a toolbar-high spacer above the first module.
        viewModel.pageTopData()
            .observe(viewLifecycleOwner) { currentPageIsTop ->
                isEnableScrollChangeParentToolbarColor = currentPageIsTop.isTop == 1
                // Called after the flag is updated on every emission, because addHeaderView reads
                // it.
                addHeaderView()
                getHomeFragment()?.setCurrentFragmentIsEnableScrollChangeParentToolbarColor(currentPageIsTop)
            }

        // Runs when the activity reports a cloud game tab selection, and resets the parent toolbar
        // from this tab's saved scroll offset, so each tab keeps its own alpha.
        mainActivityViewModel.getCloudGameFragmentSelect().observe(viewLifecycleOwner) { _ ->
            val pageTop = viewModel.pageTopData().value
            if (pageTop != null) {
                if (pageTop.isTop == 1) {
                    // At offset 0 the toolbar call gets no alpha argument.
                    if (this@CloudGameFragment.recyclerViewScrolledYCount == 0) {
                        getHomeFragment()?.setCurrentFragmentIsEnableScrollChangeParentToolbarColor(
                            pageTop)
                    } else {
                        // Example: an offset of 600 gives 1.5, which is clamped to 1.0.
                        val safeToolbarAlphaPercentage = (this@CloudGameFragment.recyclerViewScrolledYCount / recyclerViewMaxY).coerceAtMost(
                            1.0F)
                        getHomeFragment()?.setCurrentFragmentIsEnableScrollChangeParentToolbarColor(
                            pageTop,
                            safeToolbarAlphaPercentage)
                    }
                } else {
                    getHomeFragment()?.setCurrentFragmentIsEnableScrollChangeParentToolbarColor(
                        pageTop)
                }

            }
        }


        // Only a result equal to this tab's spareadId runs the exposure check again; other tabs
        // ignore it.
        mainActivityViewModel.getProductResultLiveData().observe(viewLifecycleOwner) {
            val spareadId = arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0
            if (it != null && it == spareadId) {
                emitVisibleItems()
            }
        }

        // Updates only the first CloudGameMultiple5Data row: every booking in it with the booked
        // gameId is marked booked (orderStatus 1) and its count raised by 1, then setData
        // refreshes that row.
        viewModel.bookingResultData().observe(viewLifecycleOwner) { gameId ->
            for ((index, item) in cloudGameAdapter.data.withIndex()) {
                if (item is CloudGameMultiple5Data) {
                    item.bannerDataList.forEach { newGameBooking ->
                        if (gameId == newGameBooking.gameId) {
                            newGameBooking.orderStatus = 1
                            newGameBooking.virtualNum += 1
                        }
                    }
                    cloudGameAdapter.setData(index, item)
                    // The loop stops after the first booking module even when no game in it
                    // matched.
                    break
                }
            }
        }

        // This handles the same booking update as bookingResultData, but from the app-wide
        // ViewModel and tied to the view lifecycle. A booking reported by both sources
        // increments virtualNum twice.
        appViewModel().gameBookedData().observe(viewLifecycleOwner) { gameId ->
            for ((index, item) in cloudGameAdapter.data.withIndex()) {
                if (item is CloudGameMultiple5Data) {
                    item.bannerDataList.forEach { newGameBooking ->
                        if (gameId == newGameBooking.gameId) {
                            newGameBooking.orderStatus = 1
                            newGameBooking.virtualNum += 1
                        }
                    }
                    cloudGameAdapter.setData(index, item)
                    break
                }
            }
            // the game modules' book buttons show the booking states stored with the booking
            cloudGameAdapter.data.forEachIndexed { index, item ->
                if (item is CloudGameMultiple2Data) cloudGameAdapter.notifyItemChanged(index + cloudGameAdapter.headerLayoutCount)
            }
        }


        // A result with code 0 closes the dialog opened by clickFooterView and shows a toast; any
        // other code leaves the dialog open.
        viewModel.feedbackResultData().observe(viewLifecycleOwner) { result ->
            if (result.code == 0) {
                RoomDialogs2.dismissDialog()
                ToastUtils.showShort("提交成功")
            }
        }

        // This observer is tied to the view lifecycle, so it stops at onDestroyView.
        homeViewModel.adRecordData().observe(viewLifecycleOwner) {
            // Each new ad record goes through initADControl, which ignores it unless this is page
            // 0 and adControler is set.
            initADControl(it)
        }


    }

    /**
     * Reports a record click by display kind: kind 1 with its gameId, kind 2 with its H5 URL or an
     * empty string; other kinds, such as 0, send nothing.
     */
    private fun sendCloudGameModuleLog(spareadRecord: SpareadRecord) {
        val spareadId = arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0
        val moduleId = spareadRecord.spareadModelId
        if (spareadRecord.showKind == 1) {
            logViewModel().reportSpareadRecord(spareadId, moduleId, spareadRecord.gameId)
        } else if (spareadRecord.showKind == 2) {
            logViewModel().reportSpareadRecord(spareadId, moduleId, h5Url = spareadRecord.showH5Url ?: "")
        }
    }

    /**
     * 上报游戏曝光
     */
    private fun sendGameShowLog(hashMapOf: HashMap<String, Any>) {
        // game_show events carry the element, source, game_id and gameName keys that the binder
        // listeners build, plus gameurl for some modules.
        logViewModel().reportEvent("game_show", 1, hashMapOf, true)
    }

    /**
     * Reads the arguments, builds the list and starts the first load; homeViewModel must be set
     * before initRecyclerView, because building the CloudGameMultiple9ItemBinder reads its ad
     * record.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val spareadId = arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0
        pageIndex = arguments?.getInt(EXTRA_PAGE_INDEX) ?: 0
        currentPageSpareadId = spareadId

        // requireParentFragment throws if this fragment has no parent.
        homeViewModel = ViewModelProvider(this.requireParentFragment())[HomeViewModel::class.java]
        initRecyclerView()
        viewModel.loadCloudGameData(spareadId, pageIndex)
        binding.refreshLayout.setEnableLoadMore(false)
        // Load-more is turned off, so the whole tab is one page; a pull-to-refresh reloads both
        // the module list and the shared ad record, and the list observer ends the refresh.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadCloudGameData(spareadId, pageIndex)
            homeViewModel.loadAdRecord()
        }
    }

    /**
     * Keeps at most one spacer header: one is added when scroll-driven toolbar colour is off and
     * no header exists yet, and all headers are removed when it is on.
     */
    private fun addHeaderView() {
        if (!isEnableScrollChangeParentToolbarColor) {
            if (cloudGameAdapter.headerLayoutCount == 0) {
                // The cast throws if the parent fragment is not a HomeFragment.
                val toolbarHeight = (parentFragment as HomeFragment).getToolBarHeight()
                //虚拟一个空的Header布局控件撑开RecyclerView 让服务端布局第一个排布的控件能够在toolbar下显示
                val headerView =
                    View(requireContext()).also { view ->
                        view.layoutParams = ViewGroup.LayoutParams(-1,
                            toolbarHeight)
                    }
                // The header is a plain View of full width (-1 is MATCH_PARENT) and toolbar
                // height, and it shifts every adapter position by one.
                cloudGameAdapter.addHeaderView(headerView)
            }
        } else {
            cloudGameAdapter.removeAllHeaderView()
        }
    }

    /**
     * Passes an ad record to the CloudGameMultiple9ItemBinder; a record with ad info first binds
     * that ad's id to this tab for exposure tracking. Both getCloudGameMultiple9ItemBinder and the
     * adRecordData observer call it.
     */
    private fun initADControl(data: SpareadRecord?) {
        // Only the first tab (pageIndex 0) takes ad records.
        if (pageIndex != 0) return
        if (adControler != null) {
            if (data is SpareadRecordWithAD) {
                // A SpareadRecordWithAD with a null adInfo binds no exposure content.
                data.adInfo?.let { ExposureHelper.getInstance().bindContent(it.id, currentPageSpareadId) }
            }
            // A null record is passed on to the binder as well.
            adControler!!.addAdData(data)
            hasAddAdToAdapterItemBinder = true
        }
    }

    /**
     * Maps each data class to the binder that draws its row; CloudGameMultiple5Data uses the new
     * game booking binder, and a row of a class not registered here has no binder.
     */
    private fun initRecyclerView() {
        recyclerViewScrolledYCount = 0
        // Each view creation gets a fresh adapter and a scroll offset of zero.
        cloudGameAdapter = CloudGameAdapter()
        cloudGameAdapter.animationEnable = false

        // Building this chain also sets adControler, inside getCloudGameMultiple9ItemBinder.
        cloudGameAdapter.addItemBinder(CloudGameMultiple1Data::class.java, getCloudGameMultiple1ItemBinder())
            .addItemBinder(CloudGameMultiple2Data::class.java, getCloudGameMultiple2ItemBinder())

            .addItemBinder(CloudGameMultiple3Data::class.java, getCloudGameMultiple3ItemBinder())
            .addItemBinder(CloudGameMultiple4Data::class.java, getCloudGameMultiple4ItemBinder())
            .addItemBinder(CloudGameMultiple7Data::class.java, getCloudGameMultiple7ItemBinder())
            .addItemBinder(CloudGameBeginnerGuideData::class.java,
                getCloudGameBeginnerGuideItemBinder())
            .addItemBinder(HomeCloudGameOftenData::class.java,
                getHomeCloudGameOftenItemBinder())
            .addItemBinder(CloudGameMultiple9Data::class.java,
                getCloudGameMultiple9ItemBinder())
            .addItemBinder(CloudGameMultiple10Data::class.java, getCloudGameMultiple10ItemBinder())
            .addItemBinder(CloudGameMultiple8Data::class.java,
                getCloudGameMultiple8ItemBinder())
            .addItemBinder(TopRankingData::class.java, getTopRankingItemBinder())
            .addItemBinder(GameCollectionData::class.java, getSelectedCollectionItemBinder())
            .addItemBinder(LimitedTimeFreeGamesData::class.java,
                getLimitedTimeFreeGamesItemBinder())
            .addItemBinder(ReservationFreeThisWeekData::class.java,
                getReservationFreeThisWeekItemBinder())
            .addItemBinder(CloudGameMultiple5Data::class.java,
                getCloudGameNewGameBookingItemBinder())
            .addItemBinder(HomeCloudBeginnerGuideGameData::class.java,
                getHomeCloudBeginnerGuideGameItemBinder())
            .addItemBinder(CloudGameTTNativeExpressAdData::class.java, getTTNativeExpressAdItemBinder())

        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter =
            cloudGameAdapter


        // The listener object lives as long as the fragment, and onDestroy removes it.
        binding.recyclerView.addOnScrollListener(onScrollListener)
    }


    /**
     * Multiple1 listener: exposure goes to game_show, and clicks open a web page for kind 2 with a
     * URL or the detail screen for kinds 0 and 1; unlike most module listeners it has no
     * fast-click check.
     */
    private fun getCloudGameMultiple1ItemBinder(): CloudGameMultiple1ItemBinder {
        // This binder receives the view lifecycle owner, so it can only be built after the view
        // exists.
        return CloudGameMultiple1ItemBinder(viewLifecycleOwner, object : CloudGameMultiple1ItemBinder.Listener {
            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameId: List<Int>,
                name: List<String>,
            ) {
                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = spareadModuleId.toString()
                map["game_id"] = gameId.toString()
                map["gameName"] = name.toString()
                sendGameShowLog(map)
            }

            // The module log is sent first, for every kind.
            override fun onRecordClick(record: SpareadRecord) {
                sendCloudGameModuleLog(record)
                // A kind 2 record with a null or empty URL, or any kind other than 0, 1 and 2,
                // gets only the module log.
                if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                    val map = HashMap<String, Any>()
                    map["element"] = record.spareadId.toString()
                    map["source"] = record.spareadModelId.toString()
                    map["game_id"] = record.game.id.toString()
                    map["gameName"] = record.game.name
                    map["gameurl"] = record.showH5Url
                    logViewModel().reportEvent("game_click", 1, map, true)

                    toWebViewActivity(record.id, record.showH5Url)
                } else if (record.showKind == 1 || record.showKind == 0) {
                    toGameDetailActivity(record)
                }            }
        })
    }

    /**
     * Multiple2 listener: the same show and click handling as the other modules, plus booking from
     * the list through bookListGame and a more button that opens GameMoreTypeActivity with this
     * module's data.
     */
    private fun getCloudGameMultiple2ItemBinder(): CloudGameMultiple2ItemBinder {
        return CloudGameMultiple2ItemBinder(object : CloudGameMultiple2ItemBinder.Listener {
            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameId: List<Int>,
                name: List<String>,
            ) {
                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = spareadModuleId.toString()
                map["game_id"] = gameId.toString()
                map["gameName"] = name.toString()
                sendGameShowLog(map)
            }

            override fun onRecordClick(record: SpareadRecord) {
                sendCloudGameModuleLog(record)
                // The module log goes out before the fast-click check, so a click dropped as too
                // fast is still logged; the other module listeners with this check use the same
                // order.
                if (FastClickUtils.instance.isFastClick()) return

                if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                    val map = HashMap<String, Any>()
                    map["element"] = record.spareadId.toString()
                    map["source"] = record.spareadModelId.toString()
                    map["game_id"] = record.game.id.toString()
                    map["gameName"] = record.game.name
                    map["gameurl"] = record.showH5Url
                    logViewModel().reportEvent("game_click", 1, map, true)
                    toWebViewActivity(record.id, record.showH5Url)
                } else if (record.showKind == 1 || record.showKind == 0) {
                    toGameDetailActivity(record)
                }            }

            // Books through bookListGame, which asks for login first when there is no token.
            override fun postGameNewBooking(spareadRecord: SpareadRecord, position: Int) {
                bookListGame(spareadRecord)
            }

            override fun onMoreClick(data: CloudGameMultiple2Data) {
                toGameMoreTypeActivity(data)
            }
        })
    }

    /**
     * The Multiple3 binder receives the fragment itself rather than the view lifecycle owner, and
     * it gets the same show, click and booking handling as Multiple2, without a more button.
     */
    private fun getCloudGameMultiple3ItemBinder(): CloudGameMultiple3ItemBinder {
        return CloudGameMultiple3ItemBinder(this,
            object : CloudGameMultiple3ItemBinder.Listener {
                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    gameId: List<Int>,
                    name: List<String>,
                ) {
                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = gameId.toString()
                    map["gameName"] = name.toString()
                    sendGameShowLog(map)
                }

                override fun onRecordClick(record: SpareadRecord) {
                    sendCloudGameModuleLog(record)
                    if (FastClickUtils.instance.isFastClick()) return
                    if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        map["element"] = record.spareadId.toString()
                        map["source"] = record.spareadModelId.toString()
                        map["game_id"] = record.game.id.toString()
                        map["gameName"] = record.game.name
                        map["gameurl"] = record.showH5Url
                        logViewModel().reportEvent("game_click", 1, map, true)
                        toWebViewActivity(record.id, record.showH5Url)
                    } else if (record.showKind == 1 || record.showKind == 0) {
                        toGameDetailActivity(record)
                    }
                }

                override fun postGameNewBooking(spareadRecord: SpareadRecord, position: Int) {
                    bookListGame(spareadRecord)
                }
            })
    }

    /**
     * Books a game from a module's list: a user not logged in is asked to log in first.
     */
    private fun bookListGame(record: SpareadRecord) {
        // An empty token means the user is not logged in; showLoginData is set to true and the
        // booking is not sent.
        if (Config.getToken().isEmpty()) {
            appViewModel().showLoginData().value = true
        } else {
            appViewModel().postGameNewBooking(record.game.id, record.game.name, 0, "", 0)
        }
    }

    /**
     * Multiple4 listener: on exposure it also sends a cloud_game_module_show event with the module
     * id and game id list, and its game_show adds the H5 URLs.
     */
    private fun getCloudGameMultiple4ItemBinder(): CloudGameMultiple4ItemBinder {
        return CloudGameMultiple4ItemBinder(object : CloudGameMultiple4ItemBinder.Listener {
            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameId: List<Int>,
                name: List<String>,
                showH5Url: List<String?>,
            ) {
                val logParams = HashMap<String, Any>()
                logParams["spareadModuleId"] = spareadModuleId
                logParams["gameIdList"] = gameId.toString()
                sendModuleShowGameLog(logParams)

                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = spareadModuleId.toString()
                map["game_id"] = gameId.toString()
                map["gameName"] = name.toString()
                map["gameurl"] = showH5Url.toString()
                sendGameShowLog(map)
            }

            override fun onRecordClick(record: SpareadRecord) {
                sendCloudGameModuleLog(record)
                if (FastClickUtils.instance.isFastClick()) return

                if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                    val map = HashMap<String, Any>()
                    map["element"] = record.spareadId.toString()
                    map["source"] = record.spareadModelId.toString()
                    map["game_id"] = record.game.id.toString()
                    map["gameName"] = record.game.name
                    map["gameurl"] = record.showH5Url
                    logViewModel().reportEvent("game_click", 1, map, true)

                    toWebViewActivity(record.id, record.showH5Url)
                } else if (record.showKind == 1 || record.showKind == 0) {
                    toGameDetailActivity(record)
                }            }

            override fun postGameNewBooking(spareadRecord: SpareadRecord, position: Int) {
                bookListGame(spareadRecord)
            }

            // The module is wrapped as CloudGameMultiple2Data so GameMoreTypeActivity receives one
            // data shape; all games are passed, H5 entries included.
            override fun onMoreClick(data: CloudGameMultiple4Data) {
                toGameMoreTypeActivity(CloudGameMultiple2Data(data.spareadModule, data.spareadModuleGame))
            }
        })
    }

    /**
     * Multiple7 listener: exposure and click handling only, with the fast-click check after the
     * module log.
     */
    private fun getCloudGameMultiple7ItemBinder(): CloudGameMultiple7ItemBinder {
        return CloudGameMultiple7ItemBinder(
            object : CloudGameMultiple7ItemBinder.Listener {
                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    gameId: List<Int>,
                    name: List<String>,
                ) {
                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = gameId.toString()
                    map["gameName"] = name.toString()
                    sendGameShowLog(map)
                }

                override fun onRecordClick(record: SpareadRecord) {
                    sendCloudGameModuleLog(record)
                    if (FastClickUtils.instance.isFastClick()) return
                    if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        map["element"] = record.spareadId.toString()
                        map["source"] = record.spareadModelId.toString()
                        map["game_id"] = record.game.id.toString()
                        map["gameName"] = record.game.name
                        map["gameurl"] = record.showH5Url
                        logViewModel().reportEvent("game_click", 1, map, true)

                        toWebViewActivity(record.id, record.showH5Url)
                    } else if (record.showKind == 1 || record.showKind == 0) {
                        toGameDetailActivity(record)
                    }
                }
            })
    }

    /**
     * Multiple10 listener: game list exposure, record clicks, exposure of each banner and a more
     * button.
     */
    private fun getCloudGameMultiple10ItemBinder(): CloudGameMultiple10ItemBinder {
        return CloudGameMultiple10ItemBinder(
            object : CloudGameMultiple10ItemBinder.Listener {

                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    gameId: List<Int>,
                    name: List<String>,
                ) {
                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = gameId.toString()
                    map["gameName"] = name.toString()
                    sendGameShowLog(map)
                }

                override fun onRecordClick(record: SpareadRecord) {
                    sendCloudGameModuleLog(record)
                    if (FastClickUtils.instance.isFastClick()) return
                    if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        map["element"] = record.spareadId.toString()
                        map["source"] = record.spareadModelId.toString()
                        map["game_id"] = record.game.id.toString()
                        map["gameName"] = record.game.name
                        map["gameurl"] = record.showH5Url
                        logViewModel().reportEvent("game_click", 1, map, true)

                        toWebViewActivity(record.id, record.showH5Url)
                    } else if (record.showKind == 1 || record.showKind == 0) {
                        toGameDetailActivity(record)
                    }
                }

                // Each banner shown sends two events: a module show keyed by display kind, and a
                // game_show for that banner's single game.
                override fun onBannerShow(currentBannerSelectData: SpareadRecord) {
                    val map = HashMap<String, Any>()
                    val showKind = currentBannerSelectData.showKind
                    map["showKind"] = showKind
                    map["spareadModuleId"] = currentBannerSelectData.spareadModule.id
                    // Kinds 0 and 1 add gameId, and kind 2 adds the URL or an empty string; any
                    // other kind sends only showKind, the module id and spareadId.
                    if (showKind == 1 || showKind == 0) {
                        map["gameId"] = currentBannerSelectData.gameId
                    } else if (showKind == 2) {
                        map["showH5Url"] = currentBannerSelectData.showH5Url ?: ""
                    }
                    sendModuleShowGameLog(map)
                    val logParams = HashMap<String, Any>()
                    logParams["element"] = currentBannerSelectData.spareadId.toString()
                    logParams["source"] = currentBannerSelectData.spareadModule.id.toString()
                    logParams["game_id"] = currentBannerSelectData.gameId.toString()
                    logParams["gameName"] = currentBannerSelectData.game.name
                    logParams["gameurl"] = currentBannerSelectData.showH5Url
                    sendGameShowLog(logParams)
                }

                // Only kinds 0 and 1 are passed to the more screen, so H5 entries are left out.
                // Example: kinds [1, 2, 0] keep the first and third records.
                override fun onMoreClick(data: CloudGameMultiple10Data) {
                    toGameMoreTypeActivity(CloudGameMultiple2Data(data.spareadModule, data.spareadModuleGame.filter {
                        it.showKind == 1 || it.showKind == 0
                    }.toMutableList()))
                }
            })
    }

    /**
     * Multiple8 binder: a banner module that also carries pay entrance ads; their clicks go to
     * showRechargePayDialog and their exposure to reportShowEvent.
     */
    private fun getCloudGameMultiple8ItemBinder(): CloudGameMultiple8ItemBinder {
        return CloudGameMultiple8ItemBinder(
            this,
            object : CloudGameMultiple8ItemBinderBannerAdapter.Listener {
                override fun onAdClick(payEntranceAppBean: PayEntranceAppBean) {
                    showRechargePayDialog(payEntranceAppBean)
                }

                // Sends the same two events as the Multiple10 banner exposure.
                override fun onBannerShow(currentBannerSelectedData: SpareadRecord) {
                    val map = HashMap<String, Any>()
                    val showKind = currentBannerSelectedData.showKind
                    map["showKind"] = showKind
                    map["spareadModuleId"] = currentBannerSelectedData.spareadModule.id
                    if (showKind == 1 || showKind == 0) {
                        map["gameId"] = currentBannerSelectedData.gameId
                    } else if (showKind == 2) {
                        map["showH5Url"] = currentBannerSelectedData.showH5Url ?: ""
                    }
                    sendModuleShowGameLog(map)
                    val logParams = HashMap<String, Any>()
                    logParams["element"] = currentBannerSelectedData.spareadId.toString()
                    logParams["source"] = currentBannerSelectedData.spareadModule.id.toString()
                    logParams["game_id"] = currentBannerSelectedData.gameId.toString()
                    logParams["gameName"] = currentBannerSelectedData.game.name
                    logParams["gameurl"] = currentBannerSelectedData.showH5Url
                    sendGameShowLog(logParams)
                }

                override fun onRecordClick(record: SpareadRecord) {
                    sendCloudGameModuleLog(record)
                    if (FastClickUtils.instance.isFastClick()) return

                    if (record.showKind == 2 && !record.showH5Url.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        map["element"] = record.spareadId.toString()
                        map["source"] = record.spareadModelId.toString()
                        map["game_id"] = record.game.id.toString()
                        map["gameName"] = record.game.name
                        map["gameurl"] = record.showH5Url
                        logViewModel().reportEvent("game_click", 1, map, true)

                        toWebViewActivity(record.id, record.showH5Url)
                    } else if (record.showKind == 1 || record.showKind == 0) {
                        toGameDetailActivity(record)
                    }
                }


                // Ad exposure reports the entrance's position and id.
                override fun onAdShow(payEntranceAppBean: PayEntranceAppBean) {
                    logViewModel().reportShowEvent("ad_show",1,mapOf("position_id" to payEntranceAppBean.position,
                        "ad_id" to payEntranceAppBean.id))
                }
            })
    }

    /**
     * Builds the Multiple9 binder, keeps it as adControler and feeds it the ad record the shared
     * HomeViewModel already holds, if any.
     */
    private fun getCloudGameMultiple9ItemBinder(): CloudGameMultiple9ItemBinder {
        val cloudGameMultiple9ItemBinder = CloudGameMultiple9ItemBinder(
            object : CloudGameMultiple9ItemBinder.Listener {
                override fun onMoreClick(data: CloudGameMultiple9Data) {
                    toGameMoreTypeActivity(CloudGameMultiple2Data(data.spareadModule, data.spareadModuleGame.filter {
                        it.showKind == 1 || it.showKind == 0
                    }.toMutableList()))
                }

                override fun onRecordClick(record: SpareadRecord) {
                    sendCloudGameModuleLog(record)
                    if (FastClickUtils.instance.isFastClick()) return

                    // For kind 2, a record with ad info goes by payKind: 2 opens the product
                    // dialog, while 1 and every other value open the ad's pay URL; without ad info
                    // the record's own URL opens.
                    if (record.showKind == 2) {
                        if (record is SpareadRecordWithAD && record.adInfo != null) {
                            val adInfo = record.adInfo!!
                            when (adInfo.payKind) {
                                1 -> toWebViewActivity(adInfo.id, adInfo.payUrl)
                                2 -> toProduct(adInfo)
                                else -> toWebViewActivity(adInfo.id, adInfo.payUrl)
                            }
                        } else {
                            toWebViewActivity(record.id, record.showH5Url)
                        }
                        // Here the click event is sent after navigation, and it carries the
                        // record's showH5Url even when the ad's payUrl was opened.
                        val map = HashMap<String, Any>()
                        map["element"] = record.spareadId.toString()
                        map["source"] = record.spareadModelId.toString()
                        map["game_id"] = record.game.id.toString()
                        map["gameName"] = record.game.name
                        map["gameurl"] = record.showH5Url
                        logViewModel().reportEvent("game_click", 1, map, true)
                    } else if (record.showKind == 1 || record.showKind == 0) {
                        toGameDetailActivity(record)
                    }
                }

                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    finalGameIdList: List<Int>,
                    name: List<String>,
                    showH5Url: List<String?>,
                ) {
                    val logParams = HashMap<String, Any>()
                    logParams["spareadModuleId"] = spareadModuleId
                    logParams["gameIdList"] = finalGameIdList.toString()
                    sendModuleShowGameLog(logParams)

                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = finalGameIdList.toString()
                    map["gameName"] = name.toString()
                    map["gameurl"] = showH5Url.toString()
                    sendGameShowLog(map)
                }
            })

        // adControler must be set before initADControl runs, because that method returns early
        // while it is null.
        adControler = cloudGameMultiple9ItemBinder
        // 有广告就添加进去
        homeViewModel.adRecordData().value?.let {
            initADControl(it)
        }
        return cloudGameMultiple9ItemBinder
    }

    /**
     * The callback removes the given item from the adapter; the binder decides when to call it.
     */
    private fun getTTNativeExpressAdItemBinder(): TTNativeExpressAdItemBinder {
        return TTNativeExpressAdItemBinder {
            cloudGameAdapter.remove(it)
        }
    }

    /**
     * New game booking module: every special module log here uses the fixed module id 100004, with
     * action 3 for opening detail or the footer and 1 for booking.
     */
    private fun getCloudGameNewGameBookingItemBinder(): CloudGameNewGameBookingItemBinder {

        return CloudGameNewGameBookingItemBinder(
            object : CloudGameNewGameBookingItemBinder.Listener {
                // Opens the detail screen with 0 and 100004 as the last two arguments.
                override fun onBookingClick(newGameBooking: NewGameBooking) {
                    sendSpecialModuleLog(100004, newGameBooking.gameId, 3)
                    logViewModel().reportBookingClick(newGameBooking)
                    GameDetailActivity.start(requireContext(),
                        newGameBooking.gameId,
                        newGameBooking.name,
                        0, 100004)
                }

                // Without a token, login is requested; otherwise the ViewModel books the game, and
                // the bookingResultData observer in createObserver updates the row when a booked
                // gameId arrives.
                override fun onBookClick(newGameBooking: NewGameBooking) {
                    sendSpecialModuleLog(100004, 1, 1)
                    if (Config.getToken().isEmpty()) {
                        appViewModel().showLoginData().value = true
                    } else {
                        viewModel.bookNewGame(newGameBooking)
                    }
                }

                // The module footer leads to the same feedback flow as the list footer.
                override fun onFooterClick() {
                    sendSpecialModuleLog(100004, -1, 3)
                    clickFooterView()
                }

                // Sends the module show event with the game id list, then game_show.
                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    gameId: List<Int>,
                    name: List<String>,
                ) {
                    val map = HashMap<String, Any>()
                    map["spareadModuleId"] = spareadModuleId
                    map["gameIdList"] = gameId.toString()
                    sendModuleShowGameLog(map)

                    val logParams = HashMap<String, Any>()
                    logParams["element"] = spareadId.toString()
                    logParams["source"] = spareadModuleId.toString()
                    logParams["game_id"] = gameId.toString()
                    logParams["gameName"] = name.toString()
                    sendGameShowLog(logParams)
                }
            })
    }

    /**
     * Beginner guide listener: exposure goes to game_show, and clicks open the detail screen
     * through toGameDetailActivity(SpareadGame), which uses startSimple.
     */
    private fun getCloudGameBeginnerGuideItemBinder(): CloudGameBeginnerGuideItemBinder {
        return CloudGameBeginnerGuideItemBinder(object : CloudGameBeginnerGuideItemBinder.Listener {
            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameId: List<Int>,
                name: List<String>,
            ) {
                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = spareadModuleId.toString()
                map["game_id"] = gameId.toString()
                map["gameName"] = name.toString()
                sendGameShowLog(map)
            }

            override fun onGameClick(spareadGame: SpareadGame) {
                sendSpecialModuleLog(100001, spareadGame.id)
                // The special module log is sent before this check, so it is sent even for a
                // dropped click.
                if (FastClickUtils.instance.isFastClick()) return
                toGameDetailActivity(spareadGame)
            }

        })
    }

    /**
     * Listener for the often-played list: no fast-click check and no exposure callback; clicks are
     * routed by display kind like in the module listeners.
     */
    private fun getHomeCloudGameOftenItemBinder(): HomeCloudGameOftenItemBinder {
        return HomeCloudGameOftenItemBinder(object : HomeCloudGameOftenItemBinder.Listener {
            override fun onRecordClick(spareadRecordData: SpareadRecord) {
                sendCloudGameModuleLog(spareadRecordData)
                if (spareadRecordData.showKind == 2 && !spareadRecordData.showH5Url.isNullOrEmpty()) {
                    val map = HashMap<String, Any>()
                    map["element"] = spareadRecordData.spareadId.toString()
                    map["source"] = spareadRecordData.spareadModelId.toString()
                    map["game_id"] = spareadRecordData.game.id.toString()
                    map["gameName"] = spareadRecordData.game.name
                    map["gameurl"] = spareadRecordData.showH5Url
                    logViewModel().reportEvent("game_click", 1, map, true)

                    toWebViewActivity(spareadRecordData.id, spareadRecordData.showH5Url)
                } else if (spareadRecordData.showKind == 1 || spareadRecordData.showKind == 0) {
                    toGameDetailActivity(spareadRecordData)
                }

            }
        })
    }

    private fun getHomeCloudBeginnerGuideGameItemBinder(): HomeCloudBeginnerGuideGameItemBinder {
        return HomeCloudBeginnerGuideGameItemBinder(object :
            HomeCloudBeginnerGuideGameItemBinder.Listener {
            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameId: List<Int>,
                name: List<String>,
            ) {
                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = spareadModuleId.toString()
                map["game_id"] = gameId.toString()
                map["gameName"] = name.toString()
                sendGameShowLog(map)
            }

            // Sends the special module log and a game_click with this tab's spareadId, then
            // oftenToGameDetailActivity reports the click again through reportGameClick.
            override fun onGameClick(spareadGame: SpareadGame) {
                sendSpecialModuleLog(100005, spareadGame.id)
                val spareadId = arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0
                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = "100005"
                map["game_id"] = spareadGame.id.toString()
                map["gameName"] = spareadGame.name
                logViewModel().reportEvent("game_click", 1, map, true)

                oftenToGameDetailActivity(spareadGame)
            }

        })
    }

    /**
     * Selected collection listener: exposure sends the module show and game_show events, and a
     * click opens the collection page.
     */
    private fun getSelectedCollectionItemBinder(): SelectedCollectionItemBinder {
        return SelectedCollectionItemBinder(object : SelectedCollectionItemBinder.Listener {

            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameIds: List<Int>,
                names: List<String>,
                showH5Urls: List<String?>,
            ) {
                // An empty game list sends neither event.
                if (gameIds.isNotEmpty()) {
                    val logParams = HashMap<String, Any>()
                    logParams["spareadModuleId"] = spareadModuleId
                    logParams["gameIdList"] = gameIds.toString()
                    sendModuleShowGameLog(logParams)

                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = gameIds.toString()
                    map["gameName"] = names.toString()
                    map["gameurl"] = showH5Urls.toString()
                    sendGameShowLog(map)
                }
            }

            // A collection click logs module 100003 with game id -1, then opens the collection URL
            // in a web view for a logged-in user.
            override fun onCollectionClick(
                selectedCollectionBean: SelectedCollectionBean,
                spareadModuleGame: SpareadRecord.SpareadModule,
            ) {
                sendSpecialModuleLog(100003, -1)
                if (Config.getToken().isEmpty()) {
                    appViewModel().showLoginData().value = true
                } else {

                    // The URL travels in a BannerData extra named banner_data.
                    val intent = Intent(context, BannerWebViewActivity::class.java)
                    val bannerData =
                        BannerData(link_url = selectedCollectionBean.url)
                    intent.putExtra("banner_data", bannerData)
                    startActivity(intent)
                }

            }
        })
    }

    /**
     * Limited-time free games listener: the same booking, detail and footer handling as the new
     * game booking module, under module id 100004.
     */
    private fun getLimitedTimeFreeGamesItemBinder(): LimitedTimeFreeGamesItemBinder {
        return LimitedTimeFreeGamesItemBinder(
            object : LimitedTimeFreeGamesItemBinder.Listener {
                override fun onBookingClick(newGameBooking: NewGameBooking) {
                    sendSpecialModuleLog(100004, newGameBooking.gameId, 3)
                    logViewModel().reportBookingClick(newGameBooking)
                    GameDetailActivity.start(requireContext(),
                        newGameBooking.gameId,
                        newGameBooking.name,
                        0, 100004)
                }

                override fun onBookClick(newGameBooking: NewGameBooking) {
                    sendSpecialModuleLog(100004, 1, 1)
                    if (Config.getToken().isEmpty()) {
                        appViewModel().showLoginData().value = true
                    } else {
                        viewModel.bookNewGame(newGameBooking)
                    }
                }

                override fun onFooterClick() {
                    sendSpecialModuleLog(100004, -1, 3)
                    clickFooterView()
                }

                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    gameId: List<Int>,
                    name: List<String>,
                ) {
                    val logParams = HashMap<String, Any>()
                    logParams["spareadModuleId"] = spareadModuleId
                    logParams["gameIdList"] = gameId.toString()
                    sendModuleShowGameLog(logParams)

                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = gameId.toString()
                    map["gameName"] = name.toString()
                    sendGameShowLog(map)
                }

            })
    }

    /**
     * Reservation listener with the same booking, detail, footer and show handling as the new game
     * booking module under id 100004.
     */
    private fun getReservationFreeThisWeekItemBinder(): ReservationFreeThisWeekItemBinder {
        return ReservationFreeThisWeekItemBinder(
            object : ReservationFreeThisWeekItemBinder.Listener {
                override fun onBookingClick(newGameBooking: NewGameBooking) {
                    sendSpecialModuleLog(100004, newGameBooking.gameId, 3)
                    logViewModel().reportBookingClick(newGameBooking)
                    GameDetailActivity.start(requireContext(),
                        newGameBooking.gameId,
                        newGameBooking.name,
                        0, 100004)
                }

                override fun onBookingExtraAction(newGameBooking: NewGameBooking) {

                }

                override fun onBookClick(newGameBooking: NewGameBooking) {
                    sendSpecialModuleLog(100004, 1, 1)
                    if (Config.getToken().isEmpty()) {
                        appViewModel().showLoginData().value = true
                    } else {
                        viewModel.bookNewGame(newGameBooking)
                    }
                }

                override fun onFooterClick() {
                    sendSpecialModuleLog(100004, -1, 3)
                    clickFooterView()
                }

                override fun onGameShow(
                    spareadId: Int,
                    spareadModuleId: Int,
                    gameId: List<Int>,
                    name: List<String>,
                ) {
                    val logParams = HashMap<String, Any>()
                    logParams["spareadModuleId"] = spareadModuleId
                    logParams["gameIdList"] = gameId.toString()
                    sendModuleShowGameLog(logParams)

                    val map = HashMap<String, Any>()
                    map["element"] = spareadId.toString()
                    map["source"] = spareadModuleId.toString()
                    map["game_id"] = gameId.toString()
                    map["gameName"] = name.toString()
                    sendGameShowLog(map)
                }
            })
    }

    /**
     * Top ranking listener: clicks log module 100002 and open the detail screen with 0 and 100002
     * as the last two arguments.
     */
    private fun getTopRankingItemBinder(): TopRankingItemBinder {
        return TopRankingItemBinder(object : GameClickListener {
            override fun onGameShow(
                spareadId: Int,
                spareadModuleId: Int,
                gameId: List<Int>,
                name: List<String>,
            ) {
                val map = HashMap<String, Any>()
                map["element"] = spareadId.toString()
                map["source"] = spareadModuleId.toString()
                map["game_id"] = gameId.toString()
                map["gameName"] = name.toString()
                sendGameShowLog(map)
            }

            override fun onGameClick(topRankingGameBean: TopRankingGameBean) {
                // A null gameId becomes 0 and a null name an empty string, both in the log and for
                // the detail screen.
                sendSpecialModuleLog(100002,
                    topRankingGameBean.gameId ?: 0)
                GameDetailActivity.start(requireContext(),
                    topRankingGameBean.gameId ?: 0,
                    topRankingGameBean.gameName ?: "",
                    0,
                    100002)
            }
        })
    }

    /**
     * Adds the feedback footer below all modules; tapping it runs clickFooterView.
     */
    private fun addFooterView() {
        cloudGameAdapter.removeAllFooterView()
        // Inflated without a parent, so the layout_ attributes on the layout's root get no parent
        // to apply them.
        val footerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.view_game_feedback, null)
        footerView.setOnClickListener {
            clickFooterView()
        }
        cloudGameAdapter.addFooterView(footerView)
    }

    /**
     * 发送整个游戏模块的曝光信息
     */
    private fun sendModuleShowGameLog(hashMapOf: HashMap<String, Any>) {
        // Writes spareadId into the caller's own map before sending, so the map passed in is
        // changed.
        val spareadId = arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0
        hashMapOf["spareadId"] = spareadId
        logViewModel().reportEvent("cloud_game_module_show", 1, hashMapOf, true)
    }

    /**
     * Sends one cloud_game_module_show event with 0 as the second reportEvent argument, where
     * sendModuleShowGameLog passes 1, and the module ids as text. Example: [12, -1] is sent as the
     * string "[12, -1]".
     */
    private fun sendModuleShowLog(currentVisibleItem: MutableList<Int>) {
        val spareadId = arguments?.getInt(EXTRA_SPAREAD_ID) ?: 0

        val map = HashMap<String, Any>()
        map["spareadId"] = spareadId
        map["spareadModelList"] = currentVisibleItem.toString()
        logViewModel().reportEvent("cloud_game_module_show", 0, map, true)
    }

    /**
     * 点击了游戏预约的底部
     */
    private fun clickFooterView() {
        // Logged-in users get the booking feedback dialog, whose contact and content go to
        // submitFeedback, and the result arrives in feedbackResultData; others are asked to log
        // in.
        if (Config.getToken().isNotEmpty()) {
            RoomDialogs2.showGameBookingDialog(activity) { contact, content ->
                viewModel.submitFeedback(0, content, 0, contact)
            }
        } else {
            appViewModel().showLoginData().value = true
        }
    }

    /**
     * Record clicks for kinds 0 and 1 end here: two logs are sent, then the detail screen opens
     * with the record's module id as the last argument.
     */
    private fun toGameDetailActivity(gameSpareadRecord: SpareadRecord) {
        logViewModel().reportRecordClick(gameSpareadRecord)
        val map = HashMap<String, Any>()
        map["element"] = gameSpareadRecord.spareadId.toString()
        map["source"] = gameSpareadRecord.spareadModelId.toString()
        map["game_id"] = gameSpareadRecord.game.id.toString()
        map["gameName"] = gameSpareadRecord.game.name
        logViewModel().reportEvent("game_click", 1, map, true)
        GameDetailActivity.start(requireContext(),
            gameSpareadRecord.game.id,
            gameSpareadRecord.game.name,
            0, gameSpareadRecord.spareadModelId)
    }

    /**
     * Game clicks from the beginner guide use the shorter startSimple entry point, after one
     * reportGameClick log.
     */
    private fun toGameDetailActivity(game: SpareadGame) {
        logViewModel().reportGameClick(game)
        GameDetailActivity.startSimple(requireContext(),
            game.id,
            game.name)
    }

    /**
     * Needs a login: records a type 2 exposure for the id, then opens the page with a pay entrance
     * built from adId, id and the URL, with the other fields set to -1 or empty.
     */
    private fun toWebViewActivity(id: Int, h5Url: String, adId: Int) {
        if (Config.getToken().isNotEmpty()) {
            val data =
                ExposureHelper.getInstance().createExposureData(2, id, "")
            ExposureHelper.getInstance().onExposure(data, true)
            val entrance = PayEntranceAppBean(adId, id, -1, h5Url, -1, "", -1, -1, "", "", "", -1, "", "", "", "")
            BannerWebViewActivity.startWithPayEntrance(requireContext(), entrance)
        } else {
            appViewModel().showLoginData().value = true
        }
    }

    /**
     * The whole module is serialized with Gson under EXTRA_GAME_MORE, so GameMoreTypeActivity must
     * read the same CloudGameMultiple2Data shape.
     */
    private fun toGameMoreTypeActivity(data: CloudGameMultiple2Data) {
        val intent = Intent(requireContext(), GameMoreTypeActivity::class.java)
        intent.putExtra("EXTRA_GAME_MORE", Gson().toJson(data))
        startActivity(intent)
    }

    /**
     * Needs a login: records a type 2 exposure for the id, then opens the URL; without a token
     * only login is requested and no exposure is recorded.
     */
    private fun toWebViewActivity(id: Int, h5Url: String) {
        if (Config.getToken().isNotEmpty()) {
            val data =
                ExposureHelper.getInstance().createExposureData(2, id, "")
            ExposureHelper.getInstance().onExposure(data, true)
            BannerWebViewActivity.start(requireContext(), h5Url)
        } else {
            appViewModel().showLoginData().value = true
        }
    }

    /**
     * Marks this tab as the current one for exposure tracking, then resumes the list video.
     */
    override fun onResume() {
        super.onResume()
        ExposureHelper.getInstance().setCurrentSparead(currentPageSpareadId)
        // Resume and pause only act when a video is registered (play position 0 or above) and the
        // tag matches, as in the scroll check.
        if (GSYVideoManager.instance().playPosition >= 0 && GSYVideoManager.instance().playTag == "video_play_tag") { //当前播放的为视频tag
            GSYVideoManager.onResume(true)
        }
    }

    /**
     * 设置当前页面的toolbarColor
     */
    fun onPageSelected() {
        // Example: an offset of 250 gives 0.625, and 500 gives 1.25, which is clamped to 1.
        val safeToolbarAlphaPercentage = (recyclerViewScrolledYCount / recyclerViewMaxY).coerceAtMost(1.0F)
        getHomeFragment()?.changeToolbarColorForPage(isEnableScrollChangeParentToolbarColor,
            currentPageSpareadId,
            safeToolbarAlphaPercentage)
    }

    /**
     * Returns null when there is no parent; a parent of another type throws ClassCastException.
     */
    private fun getHomeFragment(): HomeFragment? {
        return if (this.parentFragment == null) null else (this.parentFragment as HomeFragment)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the saved list makes the next emitVisibleItems after returning report every
        // visible module again.
        lastRecyclerViewVisibleItemList.clear()
        // Pauses the list video only when one is registered and has the list tag, the same check
        // as in onResume.
        if (GSYVideoManager.instance().playPosition >= 0 && GSYVideoManager.instance().playTag == "video_play_tag") { //当前播放的为视频tag
            GSYVideoManager.onPause()
        }

    }

    /**
     * Logs the ad click, using -1 or empty fallbacks when the entrance is null, then routes it:
     * payKind 1 opens a web page, 6 the home recharge entrance, 2 and 3 the bottom-sheet pay
     * dialog, and any other kind nothing more.
     */
    private fun showRechargePayDialog(payEntranceAppBean: PayEntranceAppBean?) {
        logViewModel().reportClickEvent("ad_click", 0, mapOf(
            "position_id" to (payEntranceAppBean?.position ?: -1),
            "ad_id" to (payEntranceAppBean?.id ?: -1),
            "payKind" to (payEntranceAppBean?.payKind?:-1),
            "payUrl" to (payEntranceAppBean?.payUrl?:""),
        ))
        if (payEntranceAppBean != null) {
            when (payEntranceAppBean.payKind) {
                1 -> BannerWebViewActivity.startWithPayEntrance(requireContext(), payEntranceAppBean)//网页
                6 -> openCustomPayEntrance()
                2, 3 -> showPayDialogByProduct(payEntranceAppBean)
            }
        } else {
            // Without an entrance, users who already paid, or a channel with no special product
            // URL, go to the member privilege screen; everyone else opens that URL.
            val specialProductUrl = ChannelSdk.getInstance().specialProductUrl
            val checkUserAlreadyPay = ConditionCommon.checkUserAlreadyPay(appViewModel().userInfoData().value)
            if (specialProductUrl.isNullOrEmpty() || checkUserAlreadyPay) {
                MemberPrivilegeActivity.startActivityForResult(this@CloudGameFragment, 6, 888)
            } else {
                BannerWebViewActivity.start(requireContext(), specialProductUrl)
            }

        }
    }

    /** payKind 6: the home screen's recharge entrance. */
    private fun openCustomPayEntrance() {
        getHomeFragment()?.jumpToRecharge()
    }

    /**
     * Shown through the child fragment manager, so the sheet belongs to this fragment.
     */
    fun showPayDialogByProduct(payEntranceAppBean: PayEntranceAppBean) {
        val bottomSheetDialogFragment = PayWebBottomSheetDialogFragment.showPayDialog(payEntranceAppBean)
        bottomSheetDialogFragment.show(childFragmentManager, PayWebBottomSheetDialogFragment.TAG)
    }

    /**
     * Needs a login: shows the pay dialog and records an exposure for the entrance id; without a
     * token, only login is requested.
     */
    fun toProduct(payEntranceAppBean: PayEntranceAppBean) {
        if (Config.getToken().isNotEmpty()) {
            PayWebBottomDialog.showPayDialog(requireContext(), payEntranceAppBean, null)

            ExposureHelper.getInstance().recordExposure(payEntranceAppBean.id)
        } else {
            appViewModel().showLoginData().value = true
        }
    }
}
