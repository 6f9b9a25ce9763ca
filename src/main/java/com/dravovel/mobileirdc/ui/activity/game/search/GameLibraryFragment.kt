/*
 * Shows a game library screen inside the search activity. It holds a horizontal strip of game
 * types, a three-column grid of games for the selected type with footer-driven paging, and a
 * flowing list of recent searches. initView wires the three lists and asks the view model for the
 * type list. createObserver then fills the type strip with index 0 selected, and sends each
 * game-list result either into a full replacement or an append, depending on whether the refresh
 * layout is loading more. The selected position in titleAdapter is the state shared by tab clicks
 * and load-more.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.databinding.FragmentGameLibraryBinding
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.dravovel.mobileirdc.ui.view.GameLibraryItemDecoration
import com.scwang.smart.refresh.footer.ClassicsFooter
import me.jessyan.autosize.utils.AutoSizeUtils

class GameLibraryFragment : BaseFragment<GameLibraryViewModel, FragmentGameLibraryBinding>() {

    companion object {
        const val libraryTag = "GAME_LIBRARY"

        fun newInstance(): GameLibraryFragment {
            return GameLibraryFragment()
        }
    }

    private lateinit var titleAdapter: GameLibraryTitleAdapter
    private lateinit var gameAdapter: GameLibraryAdapter
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter

    private val gameTypes = ArrayList<GameTypeData>()

    override fun layoutId(): Int {
        return R.layout.fragment_game_library
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 RecyclerView 标题列表
        initTitleRecyclerView()

        // 初始化游戏列表 RecyclerView
        initGameRecyclerView()

        // 初始化刷新控件
        initRefreshLayout()

        // 加载并显示搜索历史
        loadSearchHistory()

        // 加载游戏类型列表
        mViewModel.loadGameTypeList()

        // 设置删除图标点击事件
        mDatabind.ivDeleteRecentSearch.setOnClickListener() {
            // The stored history belongs to the host activity, so it is deleted only under
            // GameSearchActivity. The list on screen is cleared either way.
            if (mActivity is GameSearchActivity) {
                (mActivity as GameSearchActivity).deleteSearchHistory() // 删除历史搜索记录
            }
            clearSearchHistory() // 清空 RecyclerView 中的搜索记录
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initTitleRecyclerView() {
        titleAdapter = GameLibraryTitleAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (!mDatabind.smartRefreshLayout.isLoading()) {
                    // Tapping the type that is already selected starts no request.
                    if (titleAdapter.getSelectedPosition() != position) {
                        titleAdapter.setSelectedPosition(position)
                        val typeData = titleAdapter.data[position]
                        val typeId = typeData.id
                        mViewModel.loadGameListForType(typeId)
                    }
                } else {
                    Toaster.show("正在加载中，无法切换")
                }
            }
        }
        mDatabind.recyclerViewGameLibraryTitle.apply {
            layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // The first item gets 14dp on its left, and every item gets 7dp on its right
                    // except the last, which gets 14dp. With three types: 14|A|7 B|7 C|14. A
                    // single type gets 14dp on both sides.
                    val itemPosition = parent.getChildLayoutPosition(view)

                    if (itemPosition == 0) {
                        outRect.left = AutoSizeUtils.dp2px(context, 14f)
                    }

                    if (itemPosition != state.itemCount - 1) {
                        outRect.right = AutoSizeUtils.dp2px(context, 7f)
                    } else {
                        outRect.right = AutoSizeUtils.dp2px(context, 14f)
                    }
                }
            })
            adapter = titleAdapter
        }
    }

    private fun initGameRecyclerView() {
        gameAdapter = GameLibraryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                gameAdapter.data[position].run {
                    GameDetailActivity.start(
                        mActivity,
                        id,
                        name
                    )
                }
            }
        }
        mDatabind.recyclerViewGameLibrary.apply {
            addItemDecoration(
                GameLibraryItemDecoration(
                    3,
                    AutoSizeUtils.dp2px(mActivity, 9f),
                    AutoSizeUtils.dp2px(mActivity, 15f)
                )
            )
            // The span count of 3 matches the column count handed to the decoration above.
            layoutManager = GridLayoutManager(mActivity, 3)
            setHasFixedSize(true)
            adapter = gameAdapter
        }
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh is off, so only the footer's load-more fetches pages. Auto load-more
        // triggers it when the list nears its end.
        mDatabind.smartRefreshLayout.setEnableRefresh(false)
        mDatabind.smartRefreshLayout.setEnableLoadMore(true)
        mDatabind.smartRefreshLayout.setEnableAutoLoadMore(true)
        mDatabind.smartRefreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
        mDatabind.smartRefreshLayout.setOnLoadMoreListener {
            // Load more pages the currently selected type; with no type data yet the footer is
            // simply closed.
            val typeData = titleAdapter.data.getOrNull(titleAdapter.getSelectedPosition())
            if (typeData == null) {
                mDatabind.smartRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            val typeId = typeData.id

            // The footer stays in its loading state until the game-list observer calls
            // finishLoadMore.
            mViewModel.loadGameListForType(typeId, isRefresh = true)
        }
    }

    private fun clearSearchHistory() {
        // 删除 RecyclerView 中的搜索记录
        searchHistoryAdapter.setList(mutableListOf()) // 清空搜索历史
        // Passing true hides the header text, the delete icon and the history list.
        updateHistoryVisibility(true) // 更新 UI
    }

    // 更新搜索历史的显示状态
    private fun updateHistoryVisibility(isHistoryEmpty: Boolean) {
        if (!isHistoryEmpty) {
            mDatabind.tvRecentSearch.visibility = View.VISIBLE
            mDatabind.ivDeleteRecentSearch.visibility = View.VISIBLE
            mDatabind.recyclerViewHistory.visibility = View.VISIBLE
        } else {
            mDatabind.tvRecentSearch.visibility = View.GONE
            mDatabind.ivDeleteRecentSearch.visibility = View.GONE
            mDatabind.recyclerViewHistory.visibility = View.GONE
        }
    }

    private fun loadSearchHistory() {
        // 获取历史数据
        val historyString: String = (mActivity as? GameSearchActivity)?.getHistoryJsonArray().toString() // 获取历史记录字符串
        val searchHistoryList: MutableList<String> = GsonUtils.fromJson(
            historyString,
            GsonUtils.getListType(String::class.java)
        ) // 将字符串转换为列表
        // Only the first 20 entries are kept. For example, 25 stored searches show 20, and 12 show
        // all 12.
        val limitedSearchHistoryList = searchHistoryList.limitHistory()
        // 初始化搜索历史适配器
        searchHistoryAdapter = SearchHistoryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                searchHistoryAdapter.data[position].run {
                    (mActivity as? GameSearchActivity)?.search(this) // 重新进行搜索
                }
            }
        }

        mDatabind.recyclerViewHistory.apply {
            // 初始化流式布局管理器
            val flexboxLayoutManager = FlexboxLayoutManager(this@GameLibraryFragment.context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START // 从顶部开始填充
            layoutManager = flexboxLayoutManager

            adapter = searchHistoryAdapter
        }
        // toMutableList copies, so the adapter gets its own list rather than a sublist view backed
        // by the parsed list.
        searchHistoryAdapter.setList(limitedSearchHistoryList.toMutableList())
        updateHistoryVisibility(limitedSearchHistoryList.isEmpty())
    }

    // 重新读取搜索历史并更新适配器数据
    fun refreshSearchHistory() {
        val updatedHistoryString: String = (mActivity as? GameSearchActivity)?.getHistoryJsonArray().toString()
        val updatedSearchHistoryList: MutableList<String> = GsonUtils.fromJson(
            updatedHistoryString,
            GsonUtils.getListType(String::class.java),
        )
        searchHistoryAdapter.setList(updatedSearchHistoryList.limitHistory().toMutableList())
        // Visibility here is decided from the full parsed list, before the 20-entry cap is
        // applied.
        updateHistoryVisibility(updatedSearchHistoryList.isNullOrEmpty())
    }

    override fun createObserver() {
        // 游戏类型列表
        mViewModel.getGameTypeList().observe(viewLifecycleOwner, { it ->
            gameTypes.clear()
            gameTypes.addAll(it)
            // Index 0 is selected before the list is set, so the first type shows as selected when
            // items bind. Load-more reads this same index.
            titleAdapter.setSelectedPosition(0)
            titleAdapter.setList(it.toMutableList())
        })

        mViewModel.getGameList().observe(viewLifecycleOwner, { it ->
            if (!mDatabind.smartRefreshLayout.isLoading()) { //刷新
                gameAdapter.setList(it.toMutableList())
            } else {
                mDatabind.smartRefreshLayout.finishLoadMore() //加载
                gameAdapter.addData(it)
            }
        })
    }

    private fun MutableList<String>.limitHistory(): List<String> {
        // When there are more than 20 entries, the result is a sublist view backed by the
        // receiver; otherwise the receiver itself is returned.
        return if (this.size > 20) {
            this.subList(0, 20)
        } else {
            this
        }
    }
}
