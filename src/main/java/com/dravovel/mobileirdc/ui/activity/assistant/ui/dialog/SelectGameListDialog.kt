/*
 * Shows a bottom-anchored dialog listing selectable games and loads them from the view model one
 * page at a time. initView wires the adapter and load-more, then requests page 0. Each page
 * arrives through gameSelectListLiveEvent into updateGameList. That method replaces or appends
 * rows depending on the page most recently requested in pageInfo, so requests and responses share
 * that counter. Tapping a game posts a GameSelectBean to the activity-scoped
 * AssistantAccountAuxiliaryModel and closes the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSelectGameListBinding
import com.dravovel.mobileirdc.ui.activity.assistant.adapter.GameSelectListAdapter
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameSelectBean
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class SelectGameListDialog : BaseVmDialog<AssistantViewModel, DialogSelectGameListBinding>(),
    BaseBindAdapter.OnItemClickListener<ConfigurableGamesBean.DataDTO.GamesDTO>,
    OnLoadMoreListener {
    /**
     * Scoped to the activity, so the selected game stays readable by other screens of the same
     * activity after this dialog is dismissed.
     */
    private val assistantAccountAuxiliaryModelLazy by activityViewModels<AssistantAccountAuxiliaryModel>()
    private val gameSelectListAdapterLazy: GameSelectListAdapter by lazy { GameSelectListAdapter() }
    /**
     * Written when a page is requested and read when a page arrives, so a response is placed
     * according to the page requested last.
     */
    private var pageInfo: PageInfo = PageInfo()

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onBindLayout(): Int {
        return R.layout.dialog_select_game_list
    }

    override fun createObserver() {
        // Each emission holds one page of games.
        mViewModel.gameSelectListLiveEvent.observe(this) {
            updateGameList(it.toMutableList())
        }
    }

    override fun initView() {
        mBinding.selectGameList.adapter = gameSelectListAdapter
        mBinding.eventListener = OnClickViewEventListener()
        gameSelectListAdapter.setOnItemClickListener { adapter, _, position ->
            onGameItemClick(adapter, position)
        }
        initLoadMore()
        getSelectGames()
    }

    override fun onItemClick(currentGame: ConfigurableGamesBean.DataDTO.GamesDTO?, position: Int) {
        assistantAccountAuxiliaryModel.getSelectedGameLiveData()
            .postValue(GameSelectBean(currentGame!!.id.toString(), currentGame.name!!, currentGame.logo!!))
        dismiss()
    }

    override fun onLoadMore() {
        loadMore()
    }


    private fun updateGameList(it: MutableList<ConfigurableGamesBean.DataDTO.GamesDTO>?) {
        if (it != null) {
            // Page 0 replaces the whole list, so reopening starts fresh; any later page is
            // appended after the rows already shown.
            if (pageInfo.isFirstPage) {
                gameSelectListAdapter.setList(it.toMutableList())
            } else {
                gameSelectListAdapter.addData(it.toMutableList())
            }
            // A page shorter than PAGE_SIZE ends loading, e.g. 13 items. A full page of 20 keeps
            // load-more open, so an exact last page of 20 causes one more request whose short or
            // empty result ends it.
            if (it.size < PAGE_SIZE) {
                gameSelectListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                //回调成功，onLoadMoreRequested再次被触发
                gameSelectListAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun getSelectGames() {
        // Resetting before the first request makes its response count as the first page, so it
        // replaces rather than appends.
        pageInfo.reset()
        mViewModel.getGameSelectList(PAGE_SIZE, pageInfo.getPage())
    }

    private fun initLoadMore() {
        gameSelectListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Loads the next page automatically near the list's end, but not while the first page is
        // too short to fill the view.
        gameSelectListAdapter.loadMoreModule.isAutoLoadMore = true
        gameSelectListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * Throws if the row is not a GamesDTO or its name or logo is null.
     */
    private fun onGameItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val data: ConfigurableGamesBean.DataDTO.GamesDTO =
            adapter.getItem(position) as ConfigurableGamesBean.DataDTO.GamesDTO
        assistantAccountAuxiliaryModel.getSelectedGameLiveData().postValue(
            GameSelectBean(
                data.id.toString(),
                data.name!!,
                data.logo!!
            )
        )
        dismiss()
    }

    private fun loadMore() {
        // The counter is advanced before the request, so the first load-more asks for page 1.
        gameSelectListAdapter.loadMoreModule.isEnableLoadMore = true
        pageInfo.nextPage()
        mViewModel.getGameSelectList(PAGE_SIZE, pageInfo.getPage())
    }

    /**
     * Zero-based page index shared by request and display logic.
     */
    inner class PageInfo {
        private var page = 0
        val isFirstPage: Boolean
            get() = page == 0

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 0
        }

        fun getPage(): Int {
            return page
        }

        fun setPage(page: Int) {
            this.page = page
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    inner class OnClickViewEventListener {
        fun onClick(view: View) {
            // Only the cancel button closes the dialog here; other clicks are ignored.
            if (view.id == R.id.select_game_cancelled) { //取消
                dismiss()
            }
        }
    }

    /**
     * Gives the rest of the class plain typed access to the delegated view model.
     */
    private val assistantAccountAuxiliaryModel: AssistantAccountAuxiliaryModel
        private get() = assistantAccountAuxiliaryModelLazy


    private val gameSelectListAdapter: GameSelectListAdapter
        private get() = gameSelectListAdapterLazy


    companion object {
        /**
         * Used both as the request size and as the threshold that detects the last page.
         */
        const val PAGE_SIZE = 20
    }
}
