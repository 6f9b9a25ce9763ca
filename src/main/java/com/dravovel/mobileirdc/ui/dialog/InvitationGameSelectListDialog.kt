/*
 * Shows a bottom-sheet-style game picker for one topic, asking for 80 percent of the height. Games
 * load page by page through GameCommentViewModel.loadGameList, and results come back on
 * gameListLiveData. handleGameListData then replaces or appends adapter items depending on the
 * shared PaginationState. An IME search action stores a trimmed keyword and restarts from page 0.
 * Scrolling near the end requests the next page. Picking an item hands its CircleGameListBean to
 * the caller's GameSelectListener and closes the dialog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.CircleGameListBean
import com.dravovel.mobileirdc.databinding.DialogInvitationSelectGameListBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.adapter.InvitationGameSelectListAdapter
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameSelectBean
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 邀约-选择游戏列表弹窗
 */
class InvitationGameSelectListDialog(
    topicId: Int,
    onGameSelectListener: GameSelectListener,
) :
    BaseVmDialog<GameCommentViewModel, DialogInvitationSelectGameListBinding>(),
    BaseBindAdapter.OnItemClickListener<ConfigurableGamesBean.DataDTO.GamesDTO>,
    OnLoadMoreListener,
    TextView.OnEditorActionListener {

    /**
     * Sent with every page request, together with the current keyword.
     */
    private var topicId: Int = topicId
    private var gameSelectListener: GameSelectListener = onGameSelectListener

    /**
     * Scoped to the host activity, so values posted here are visible to other observers of the
     * same activity's model.
     */
    private val assistantModel: AssistantAccountAuxiliaryModel by activityViewModels()

    private val adapter: InvitationGameSelectListAdapter by lazy {
        InvitationGameSelectListAdapter()
    }

    /**
     * Zero-based page counter. Its value when a response arrives decides whether the list is
     * replaced or extended.
     */
    private var pagination = PaginationState()
    /**
     * Stays empty until the user submits a search; an empty keyword is sent as is.
     */
    private var keyword: String = ""

    // ==================== 状态管理 ====================

    inner class PaginationState {
        private var page = 0

        fun getPage() = page
        fun nextPage() {
            page++
        }

        fun resetPage() {
            page = 0
        }

        /**
         * True only for page 0. That holds after refreshGames, and after loadMoreGames has not yet
         * advanced the page.
         */
        fun isFirstPage() = page == 0

        fun setPage(page: Int) {
            this.page = page
        }
    }

    companion object {
        /**
         * Also used as the end-of-list test: a page with fewer than 20 items means no more pages.
         */
        const val PAGE_SIZE = 20
    }

    override fun getDialogBackgroundColor(): Int = R.color.transparent

    override fun getHeightPercent(): Int = 80

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        // 初始化点击监听
        mDatabind.setClickListener(CancelClickListener())

        // 初始化RecyclerView
        mDatabind.selectGameList.adapter = adapter

        // 添加item点击监听
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            gameSelectListener.onGameSelected(baseAdapter.getItem(position) as CircleGameListBean)
            dismiss()
        }

        // Load-more is configured before the first request, so the first response's
        // loadMoreComplete or loadMoreEnd applies to a ready module.
        initAdapterListeners()
        refreshGames()

        mDatabind.searchInfo.setOnEditorActionListener(this)

    }

    private fun initAdapterListeners() {
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener(this@InvitationGameSelectListDialog)
            isAutoLoadMore = true
            // Auto load-more fires near the list end, but not when the first page is too short to
            // fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    private fun refreshGames() {
        // Resetting first makes the response count as page 0, so it replaces the current items
        // instead of being appended.
        pagination.resetPage()
        mViewModel.loadGameList(topicId, keyword, PAGE_SIZE, pagination.getPage())
    }

    private fun loadMoreGames() {
        adapter.loadMoreModule.isEnableLoadMore = true
        // For example, after page 0 the next request sends page 1, and after page 1 it sends page
        // 2.
        pagination.nextPage()
        mViewModel.loadGameList(topicId, keyword, PAGE_SIZE, pagination.getPage())
    }

    override fun getLayoutId(): Int = R.layout.dialog_invitation_select_game_list

    override fun createObserver() {
        // Tied to the dialog's lifecycle; a null list is ignored and leaves the pagination state
        // unchanged.
        mViewModel.gameListLiveData.observe(this) { dataList ->
            dataList?.let { handleGameListData(it) }
        }
    }

    override fun onLoadMore() {
        loadMoreGames()
    }


    override fun onItemClick(dto: ConfigurableGamesBean.DataDTO.GamesDTO?, position: Int) {
        // Posts the selection to the activity-scoped model as a GameSelectBean built from id, name
        // and logo. A null dto, name or logo throws at the !! before anything is posted.
        assistantModel.selectedGameLiveData.postValue(
            GameSelectBean(
                dto!!.id.toString(),
                dto.name!!,
                dto.logo!!
            )
        )
        dismiss()
    }

    // ==================== 数据处理 ====================

    private fun handleGameListData(data: List<CircleGameListBean>) {
        // For example, after a search the page is 0 and the list is replaced; after a scroll the
        // page is 1 or more and items are added.
        if (pagination.isFirstPage()) {
            adapter.setList(data.toMutableList())
        } else {
            adapter.addData(data.toMutableList())
        }
        // For example, 20 items leaves load-more open for another page, while 13 items marks the
        // list as finished.
        if (data.size < PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }


    // ==================== 点击监听器 ====================

    inner class CancelClickListener {
        @SensorsDataInstrumented
        fun onClick(v: View) {
            // Only the cancel view closes the dialog; every tap is still recorded for analytics.
            if (v.id == R.id.select_game_cancelled) {
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // ==================== 回调接口 ====================

    interface GameSelectListener {
        fun onGameSelected(gameItem: CircleGameListBean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so a search made only of spaces becomes an empty keyword.
            keyword = mDatabind.searchInfo.text.toString().trim()
            refreshGames()
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }
}
