/*
 * Lists the collected rooms. lazyLoadData and pull-to-refresh both ask the view model for the
 * list, and its LiveData fills the adapter and shows or hides the empty view. A row's cancel
 * button sends that room to cancelCollectRoom. The result observer reloads the list on success and
 * shows a toast either way.
 */
package com.dravovel.mobileirdc.ui.activity.collect

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.CollectRoomBean
import com.dravovel.mobileirdc.databinding.FragmentCollectGameBinding
import com.dravovel.mobileirdc.ui.activity.CollectViewNewModel

/**
 * 房间收藏列表 (the COLLECT_ROOM page of CollectGameAndRoomActivity): the collected gang-up rooms,
 * each with a button that drops it from the collection. It shares the game page's list layout.
 */
class CollectRoomFragment : BaseFragment<CollectViewNewModel, FragmentCollectGameBinding>() {

    /**
     * Binds only the name and member count; the cancel button is handled through child clicks.
     */
    private val roomAdapter = object :
        BaseQuickAdapter<CollectRoomBean, BaseViewHolder>(R.layout.item_collect_room) {
        override fun convert(holder: BaseViewHolder, item: CollectRoomBean) {
            holder.setText(R.id.tv_room_name, item.name)
            holder.setText(R.id.tv_room_member_num, item.memberNum)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_collect_game

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The id has to be registered for setOnItemChildClickListener to fire for that button.
        roomAdapter.addChildClickViewIds(R.id.tv_cancel_collect)
        roomAdapter.setOnItemChildClickListener { _, _, position ->
            mViewModel.cancelCollectRoom(roomAdapter.data[position])
        }
        mDatabind.recyclerView.adapter = roomAdapter
        // finishRefresh runs straight away, not when the list arrives, so the refresh indicator
        // stops before the reload is done.
        mDatabind.refreshLayout.setOnRefreshListener {
            mViewModel.getRoomCollectList()
            it.finishRefresh()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.collectRoomList.observe(viewLifecycleOwner) {
            // vs_nodata is looked up by id in the fragment's view, and the ?. call skips it when
            // the view has none. A null or empty list shows it; otherwise it is GONE.
            requireView().findViewById<View>(R.id.vs_nodata)?.visibility =
                if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            roomAdapter.setList(it)
        }
        // 取消收藏结果: a null result is a failed request.
        mViewModel.gangUPCancelResultLiveData.observe(viewLifecycleOwner) {
            // Only code 0 counts as success and triggers a reload; a null result or any other code
            // shows the failure toast.
            if (it != null && it.code == 0) {
                mViewModel.getRoomCollectList()
                ToastUtils.showShort(getString(R.string.cancel_collection_success))
            } else {
                ToastUtils.showShort(getString(R.string.cancel_collection_fail))
            }
        }
    }

    /**
     * The first load waits for the fragment's lazy load and does not run in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getRoomCollectList()
    }
}
