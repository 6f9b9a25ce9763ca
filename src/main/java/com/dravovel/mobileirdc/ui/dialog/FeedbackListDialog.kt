/*
 * Dialog that lists feedback options for one game and records the user's choice. initData asks
 * GameDetailViewModel to load feedbackList. The adapter wraps that same list, and the loaded event
 * only triggers a redraw. Tapping an option logs it through the app-wide LogViewModel and shows
 * FeedbackCompleteDialog. It then stores the gameId in the local feedback table and closes this
 * dialog. The cancel button closes the dialog without recording anything.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData
import com.dravovel.mobileirdc.databinding.DialogFeedbackListBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.adapter.FeedbackListAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FeedbackListDialog(
    private val gameId: String,
    private val gameName: String,
    ) : BaseVmDialog<GameDetailViewModel, DialogFeedbackListBinding>() {

    private var adapter: FeedbackListAdapter? = null

    /**
     * Resolved lazily from the Application's shared provider. It throws NullPointerException if
     * the Application is not a BaseApp.
     */
    val logViewModel: LogViewModel by lazy {
        if (requireActivity().application !is BaseApp) {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(
            LogViewModel::class.java
        )
    }

    /**
     * 取消回调监听
     */
    inner class CancelClickHandler {
        /**
         * Bound as the layout's listener; only the view with id feedback_cancelled closes the
         * dialog, other ids are just tracked.
         */
        fun onCancelClick(view: View) {
            when (view.id) {
                R.id.feedback_cancelled -> {
                    dismiss()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_feedback_list
    }

    override fun getBackgroundColorId(): Int {
        return R.color.transparent
    }

    override fun createObserver() {
        // The adapter already holds mViewModel.feedbackList, so a redraw is enough once loading
        // fills it. If the adapter does not exist yet, the call does nothing.
        mViewModel.feedbackListLoadedEvent.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        val cancelHandler = CancelClickHandler()
        mDatabind.listener = cancelHandler

        // The adapter must be created before the item-click listener is set below, since that call
        // uses !! on it.
        adapter = FeedbackListAdapter(requireContext(), mViewModel.feedbackList)

        mDatabind.feedbackContentList.adapter = adapter
        //点击反馈内容
        adapter!!.setOnItemClickListener { item, position ->
            //记录反馈列表用户点击事件
            logViewModel.logFeedbackClick(
                (item as EquipmentOperationModeBean).name,
                gameId,
                gameName
            )


            // The result dialog is shown only while this fragment is attached, because
            // requireActivity throws otherwise. The database insert and dismiss below still run
            // either way.
            if (isAdded) {
                //弹出反馈结果弹窗
                FeedbackCompleteDialog(gameId, gameName)
                    .show(requireActivity().supportFragmentManager, "FeedbackCompleteDialog")
            }
            //将游戏添加到已反馈本地数据库中
            val feedbackCompleteData = GameFeedbackData()
            feedbackCompleteData.gameId = gameId
            // Stores a row holding only gameId, marking this game as already given feedback in the
            // local database.
            AppDatabase.getInstance().gameFeedbackDao().insert(feedbackCompleteData)
            //关闭此弹窗
            dismiss()
        }

        //记录反馈弹窗展示事件
        logViewModel.logFeedbackDialogShow(gameId, gameName)
    }

    /**
     * Starts loading the list; the result arrives through feedbackListLoadedEvent observed in
     * createObserver.
     */
    override fun initData() {
        mViewModel.loadFeedbackList()
    }

    /**
     * Returning false keeps a touch outside from closing the dialog, so the cancel button or
     * picking an item is needed.
     */
    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
