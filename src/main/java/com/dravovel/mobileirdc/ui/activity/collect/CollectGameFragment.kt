/*
 * Shows the user's collected games in a swipe-menu list and lets a right swipe cancel a
 * collection. lazyLoadData and pull-to-refresh call getGameCollectList, and the gameCollectList
 * observer refills collectBeanList and swaps between the placeholder and the list.
 * appViewModel.collectListLiveData is handled the same way, so either source can replace the shown
 * items. A right-swipe menu tap sends the item's id to getGameCollectDelete, and the
 * gameCollectDelete observer reloads the list when the result code is 0. The adapter holds
 * collectBeanList by reference, so every update empties and refills that list in place and then
 * notifies the adapter.
 */
package com.dravovel.mobileirdc.ui.activity.collect

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.databinding.FragmentCollectGameBinding
import com.dravovel.mobileirdc.ui.activity.CollectViewNewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.adapter.MyCollectAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import me.jessyan.autosize.AutoSize
import java.util.ArrayList

/**
 * @description 游戏收藏
 */
class CollectGameFragment : BaseFragment<CollectViewNewModel,FragmentCollectGameBinding>() {


    /**
     * Stays null until initView, so the observers use ?. and only fill the list if data arrives
     * earlier.
     */
    private var collectAdapter: MyCollectAdapter? = null

    /**
     * Looked up through requireView on every access, so it throws if read while the fragment has
     * no view.
     */
    private val vs_nodata: View get() = requireView().findViewById(R.id.vs_nodata)
    private val swpRecycler_view_message: View get() = requireView().findViewById(R.id.swpRecycler_view_message)

    /**
     * The same list instance is handed to the adapter, and menu clicks index it by adapter
     * position, so its order must match what is shown.
     */
    private val collectBeanList = ArrayList<MyCollectBean>()


    override fun createObserver() {
        super.createObserver()
        //游戏收藏列表
        mViewModel.gameCollectList.observe(this, {
            // A non-empty list shows the recycler and hides the placeholder; an empty one does the
            // reverse.
            if (!it.isNullOrEmpty()) {
                vs_nodata.visibility = (View.GONE)
                swpRecycler_view_message.visibility =
                    (View.VISIBLE)
            } else {
                vs_nodata.visibility =
                    (View.VISIBLE)
                swpRecycler_view_message.visibility =
                    (View.GONE)
            }
            // Refilled in place rather than reassigned, so the adapter keeps seeing the current
            // contents.
            collectBeanList.clear()
            collectBeanList.addAll(it)
            collectAdapter?.notifyDataSetChanged()
        })

        // A second, app-wide source with identical handling; whichever emits last decides what is
        // shown.
        appViewModel.collectListLiveData.observe(viewLifecycleOwner){
            LogUtils.e("kong")
            if (!it.isNullOrEmpty()) {
                vs_nodata.visibility = (View.GONE)
                swpRecycler_view_message.visibility =
                    (View.VISIBLE)
            } else {
                vs_nodata.visibility =
                    (View.VISIBLE)
                swpRecycler_view_message.visibility =
                    (View.GONE)
            }
            collectBeanList.clear()
            collectBeanList.addAll(it)
            collectAdapter?.notifyDataSetChanged()
        }

        //取消收藏结果反馈
        mViewModel.gameCollectDelete.observe(viewLifecycleOwner, { intCode ->
            if (intCode == 0) {
                // Code 0 is treated as success, and the list is fetched again so the cancelled
                // game drops out; other codes only show the failure toast.
                mViewModel.getGameCollectList()
                ToastUtils.showShort(this.getString(R.string.cancel_collection_success))
            } else {
                ToastUtils.showShort(this.getString(R.string.cancel_collection_fail))
            }
        })
    }

    override fun layoutId(): Int {
        // Adapts screen density to a 360 design size before the layout is inflated.
        AutoSize.autoConvertDensity(activity, 360f, false)
        return R.layout.fragment_collect_game
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.recyclerView.run {
            addItemDecoration(
                GridSpacingItemDecoration(1, resources.getDimension(R.dimen.dp_20).toInt(), false)
            )
            layoutManager = LinearLayoutManager(activity)
            // The swipe menu creator and listener are set here, before the adapter is attached at
            // 104, which the swipe library requires.
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(mMenuItemClickListener)
        }
        collectAdapter = MyCollectAdapter(
            activity, R.layout.item_my_collect, collectBeanList
        )
        mDatabind.recyclerView.adapter = collectAdapter
        collectAdapter?.let { adapter ->
            adapter.setClickListener {
                // Opens the game detail screen for a result with the clicked game's id and name;
                // nothing happens if the fragment is detached.
                activity?.let { it1 -> GameDetailActivity.startActivityForResult(it1, it.game.id, it.game.name) }
            }
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            mViewModel.getGameCollectList()
            // Refresh and load-more end at once, without waiting for the reload to finish.
            it.finishRefresh()
            it.finishLoadMore()
        }
    }


    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getGameCollectList()
    }

    /**
     * Closes the menu first, then acts only on direction -1, the right menu; other directions are
     * ignored.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        // 先关闭菜单
        menuBridge.closeMenu()
        // 左侧还是右侧菜单（-1 为右侧）：
        when (menuBridge.getDirection()) {
            -1 -> {
                // Sends the collection id, not the game id; the outcome arrives later through
                // gameCollectDelete.
                mViewModel.getGameCollectDelete(collectBeanList[adapterPosition].id)
            }
        }
    }

    /**
     * 菜单创建器。
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { _, swipeRightMenu, _ ->
            val width: Int = resources.getDimensionPixelSize(R.dimen.dp_70)
            // MATCH_PARENT，与Item等高
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // 右侧菜单：取消收藏
            val deleteItem = SwipeMenuItem(activity)
                .setText("取消收藏")
                .setTextColor(Color.WHITE)
                .setBackground(R.drawable.shape_right_topbottom_bg).setWidth(width)
                .setHeight(height)
            // Only a right menu is built, one item per row, dp_70 wide and as tall as the item.
            swipeRightMenu.addMenuItem(deleteItem)
        }

}
