/*
 * Shows game search results in a pull-to-refresh list and opens a game's detail screen when a row
 * is tapped. The search keyword is read from the host GameSearchActivity, and the view model runs
 * the search and publishes the results through gameList. initView builds the refresh layout and
 * the list, registers the gameList observer, and only then starts the first search, so the first
 * result reaches the adapter. A pull-to-refresh repeats the search with the current keyword, and
 * the observer then finishes the refresh animation.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentSearchGameBinding
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.dravovel.mobileirdc.ui.activity.game.GameSearchAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils

class GameSearchFragment : BaseFragment<GameSearchViewModel, FragmentSearchGameBinding>() {

    private lateinit var gameSearchAdapter: GameSearchAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_search_game
    }

    /** 显示游戏，参数为用户输入框输入的游戏名 */
    fun searchGame(searchGameName: String) {
        mViewModel.gameSearch(searchGameName)
    }

    /**
     * Yields an empty keyword when the host is not a GameSearchActivity or its keyword is null, so
     * a search still runs.
     */
    private fun getSearchKeyword(): String = (mActivity as? GameSearchActivity)?.getSearchKeyword().orEmpty()

    private fun setupRefreshLayout() {
        mDatabind.refreshLayout.apply {
            setEnableLoadMore(false)
            setEnableAutoLoadMore(true)
            setEnableRefresh(true)
            setRefreshFooter(ClassicsFooter(mActivity))
            setOnRefreshListener(::onRefresh)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh starts the search again from the first page.
        mViewModel.gameSearch(getSearchKeyword())
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRefreshLayout()
        gameSearchAdapter = GameSearchAdapter()
        gameSearchAdapter.setOnItemClickListener(::onItemClick)
        mDatabind.gameRecyclerView.apply {
            // Every row gets 14dp of space on the left and right and 9dp below, converted to
            // pixels with AutoSizeUtils.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.apply {
                        left = AutoSizeUtils.dp2px(context, 14f)
                        right = AutoSizeUtils.dp2px(context, 14f)
                        bottom = AutoSizeUtils.dp2px(context, 9f)
                    }
                }
            })
            layoutManager = LinearLayoutManager(mActivity)
            setHasFixedSize(true)
            adapter = gameSearchAdapter
        }
        mViewModel.gameList.observe(viewLifecycleOwner) {
            // The refresh state picks the update path. During a pull-to-refresh, the animation is
            // ended and the list is replaced as a whole. Otherwise a mutable copy goes to the
            // adapter's diff update.
            val isRefresh = mDatabind.refreshLayout.isRefreshing
            if (!isRefresh) {
                gameSearchAdapter.setDiffNewData(it.toMutableList())
            } else {
                mDatabind.refreshLayout.finishRefresh()
                gameSearchAdapter.setList(it)
            }
        }
        searchGame(getSearchKeyword())
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data directly.
        val spreadGame = gameSearchAdapter.data[position]
        val keyword: String = getSearchKeyword()
        (mActivity as? GameSearchActivity)?.updateSearchKeyword(keyword)
        GameDetailActivity.startActivity(this.mActivity, spreadGame.id, spreadGame.name)
        // Finishing the search activity means pressing back on the detail screen does not return
        // to the search.
        mActivity.finish()
    }

    override fun onDestroyView() {
        // The adapter field outlives the fragment's view. Detaching it here stops the adapter from
        // keeping a reference to the destroyed RecyclerView.
        mDatabind.gameRecyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val SEARCH_KEY = "SEARCH"

        fun newInstance(): GameSearchFragment {
            return GameSearchFragment()
        }
    }
}
