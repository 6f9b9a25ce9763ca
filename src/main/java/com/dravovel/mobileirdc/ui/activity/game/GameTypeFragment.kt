/*
 * A two-pane game library screen: the left list shows game types, and picking one reloads the
 * right list with that type's games, ten per page, through an activity-scoped view model. The type
 * observer fills the left adapter and requests the first page of the first type. Each game page
 * response either replaces or extends the rows, depending on the shared pageInfo counter.
 * Load-more advances that counter before it requests, and a type change resets it to zero. For
 * non-VIP users a banner ad loads once its container has been laid out, and it is destroyed with
 * the view.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.databinding.FragmentGameTypeBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

@SensorsDataFragmentTitle(title = "首页-云游戏-游戏库")
class GameTypeFragment : BaseFragment<GameTypeViewModel, FragmentGameTypeBinding>(), OnLoadMoreListener {

    private val gameTypeAdapter by lazy { GameTypeAdapter() }

    private val gameListForTypeAdapter by lazy {
        GameListForTypeAdapter()
    }

    /**
     * Both view models are scoped to the host activity, so their LiveData outlives this fragment's
     * view; observers here use viewLifecycleOwner to avoid stacking up across view recreations.
     */
    private val gameListForTypeViewModel by activityViewModels<GameListForTypeViewModel>()

    private val gameTypeViewModel by activityViewModels<GameTypeViewModel>()

    /**
     * Currently selected type id; loadMore reads it so later pages stay on the same type.
     */
    private var typeId = 0

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Zero-based page counter; page 0 tells the list observer to replace rows instead of appending
     * them.
     */
    class PageInfo {
        var page = 0

        fun isFirstPage(): Boolean {
            return page == 0
        }

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 0
        }
    }

    private var pageInfo = PageInfo()

    override fun layoutId(): Int {
        return R.layout.fragment_game_type
    }

    /**
     * The type request goes out before observers attach; LiveData hands its latest value to a
     * newly started observer, so an early result is still shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        gameTypeViewModel.getGameTypeListData()

        initRecyclerView()

        createObservable()

        initLoadMore()

        // Preselects the first row to match the first type the observer loads by default.
        gameTypeAdapter.setSelectIndex(0)

        initTADBanner()
    }

    override fun onLoadMore() {
        loadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mTTAd stays null when no ad was loaded, so the call is then skipped.
        mTTAd?.destroy()
    }

    /**
     * Notifies the view model of the tapped game, then opens its detail screen with the item's id
     * and name.
     */
    private fun onGameItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is GameListForTypeAdapter) {
            val item = adapter.getItem(position)
            mViewModel.toGameDetailByGameLibrary(item.id)
            GameDetailActivity.start(requireContext(), item.id, item.name)
        }
    }

    private fun initTADBanner() {
        val userInfoEntity = AppDatabase.getInstance().userInfoDao().getUserInfo()

        // VIP users get a hidden container, and mTTAdNative is never assigned, so loadBannerAd may
        // only run from the non-VIP branch.
        if (!ConditionCommon.checkUserIsVip(userInfoEntity)){
            mTTAdNative = AdManagerHolder.get().createAdNative(context)
            // Waits for layout so the container width is known; the listener removes itself, so
            // the ad loads only once.
            mDatabind.layoutTdBanner.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    mDatabind.layoutTdBanner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loadBannerAd()
                }

            })
        }else{
            mDatabind.layoutTdBanner.isVisible = false
        }

    }

    private fun loadBannerAd(){
        // Converts the container width to dp for the ad size, for example 1080 px at density 3.0
        // gives 360 dp; a height of 0 leaves the height to the ad.
        val screenWidthDp = ConvertUtils.px2dp(mDatabind.layoutTdBanner.width.toFloat())
        val adSlot = AdSlot.Builder()
            .setCodeId(AdManagerHolder.cpuAdSlotId)
            .setDownloadType(1)
            .setExpressViewAcceptedSize(screenWidthDp.toFloat(), 0f)
            .build()

        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // On load failure the container is emptied and hidden so no blank space remains.
            override fun onError(code: Int, message: String?) {
                mDatabind.layoutTdBanner.removeAllViews()
                mDatabind.layoutTdBanner.isVisible = false
            }

            // Only the first returned ad is used; it is kept in mTTAd so onDestroyView can release
            // it.
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                ads?.firstOrNull()?.let {
                    mTTAd = it
                    bindAdListener(it)
                    it.render()
                }
            }
        })
    }

    /**
     * lateinit: read only after initTADBanner has assigned it.
     */
    private lateinit var mTTAdNative: TTAdNative

    private var mTTAd: TTNativeExpressAd? = null

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onAdShow(view: View?, type: Int) {

            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {

            }

            // Clears earlier content, shows the container and switches its height to wrap_content
            // so it fits the rendered ad view.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                mDatabind.layoutTdBanner.removeAllViews()
                mDatabind.layoutTdBanner.isVisible = true

                val params: ViewGroup.LayoutParams = mDatabind.layoutTdBanner.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mDatabind.layoutTdBanner.layoutParams = params

                mDatabind.layoutTdBanner.addView(view)
            }

        })
        bindDislike(ad)
        if (ad.interactionType != 4) {
            return
        }

    }

    private fun bindDislike(ad: TTNativeExpressAd) {
        ad.setDislikeCallback(mActivity, object : TTAdDislike.DislikeInteractionCallback {
            // Choosing a dislike reason removes and hides the banner.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mDatabind.layoutTdBanner.removeAllViews()
                mDatabind.layoutTdBanner.isVisible = false
            }

            override fun onCancel() {

            }

            override fun onShow() {

            }

        })
    }

    private fun createObservable() {
        gameTypeViewModel.getGameTypeListData.observe(viewLifecycleOwner) {
            if (it != null) {
                gameTypeAdapter.setList(it.toMutableList())
                // An empty type list requests no games. The first type is
                // loaded by default, matching setSelectIndex(0) in initView.
                typeId = it.firstOrNull()?.id ?: return@observe
                resetGameListForTypeData(typeId)
            }
        }
        // A null response leaves the rows and load-more state untouched.
        gameListForTypeViewModel.gameListForTypeData.observe(viewLifecycleOwner) { data ->
            data?.let {
                if (pageInfo.isFirstPage()) {
                    gameListForTypeAdapter.setList(data.toMutableList())
                } else {
                    gameListForTypeAdapter.addData(data.toMutableList())
                }
                // A short page ends paging, for example 7 items below 10 calls loadMoreEnd; a full
                // page of 10 allows another request, which may come back empty and then ends
                // paging.
                if (data.size < PAGE_SIZE) {
                    gameListForTypeAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    gameListForTypeAdapter.loadMoreModule.loadMoreComplete()
                }

            }
        }
    }

    /**
     * isEnableLoadMoreIfNotFullPage false stops load-more from firing when the first page does not
     * fill the screen.
     */
    private fun initLoadMore() {
        gameListForTypeAdapter.loadMoreModule.setOnLoadMoreListener(this)
        gameListForTypeAdapter.loadMoreModule.isAutoLoadMore = true
        gameListForTypeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun initRecyclerView() {
        mDatabind.rlLeft.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rlLeft.adapter = gameTypeAdapter
        gameTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onGameTypeItemClick(adapter, view, position)
        }

        mDatabind.rlRight.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rlRight.adapter = gameListForTypeAdapter
        gameListForTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onGameItemClick(adapter, view, position)
        }
    }

    /**
     * The highlight moves only when the adapter reports a selection and the tapped row differs,
     * but the list is reloaded on every tap, even for the same type.
     */
    private fun onGameTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is GameTypeAdapter) {
            val selectIndex = adapter.getSelectIndex()
            if (selectIndex != -1) {
                if (selectIndex != position) {
                    adapter.setSelectIndex(position)
                }
            }
        }
        // The cast holds because this handler is only registered on gameTypeAdapter, whose items
        // are GameTypeData.
        val item = adapter.getItem(position)
        val itemData = item as GameTypeData
        typeId = itemData.id
        resetGameListForTypeData(itemData.id)
    }

    private fun resetGameListForTypeData(typeId: Int) {
        // Resetting to page 0 before the request makes the response replace the old type's rows.
        pageInfo.reset()
        gameListForTypeViewModel.getGameListForTypeData(0, typeId, 0, PAGE_SIZE, pageInfo.page, "")
    }

    private fun loadMore() {
        // Re-enables load-more, then advances the page, for example from page 0 to page 1 for the
        // current typeId.
        gameListForTypeAdapter.loadMoreModule.isEnableLoadMore = true
        pageInfo.nextPage()
        gameListForTypeViewModel.getGameListForTypeData(0, typeId, 0, PAGE_SIZE, pageInfo.page, "")
    }
}
