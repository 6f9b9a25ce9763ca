/*
 * Shows a dialog confirming that feedback was submitted, and logs when it is shown and closed. The
 * dialog's description text has a clickable span that opens the help center, and the layout has a
 * cancel button. Both paths report onDismiss to the app-wide LogViewModel before closing. initView
 * reports onShow. Back presses do not close the dialog, so the span and the button are its only
 * ways out.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogFeedbackCompleteBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class FeedbackCompleteDialog(private var gameId: String, private var gameName: String) :
    BaseVmDialog<AssistantViewModel, DialogFeedbackCompleteBinding>() {

    /** 从 BaseApp 获取应用级共享的 LogViewModel */
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_feedback_complete
    }

    override fun getDialogBackgroundColor(): Int = R.color.transparent
    override fun isBackPressEnabled(): Boolean = false

    override fun initView() {
        mDatabind?.listener = CancelClickListener()
        // SpanUtils builds a single styled string into the des view. The click span and its color
        // apply only to the segment appended just before it, not to the lines around it.
        SpanUtils.with(mDatabind.des)
            .append("如长时间未处理，可以去")
            .append("客服中心")
            .setClickSpan(Color.parseColor("#479DF7"), true) {
                // 点击“客服中心”：记录关闭，跳转客服中心后关闭弹窗
                logViewModel.onDismiss(gameId, gameName)
                // requireContext is called before dismiss, while the dialog is still attached, so
                // it has a context to start the activity from.
                HelpCenterActivity1.start(requireContext())
                dismiss()
            }
            .append("\n找我们反馈哦！")
            .create()
        // Logged once each time initView runs.
        logViewModel.onShow(gameId, gameName)
    }


    /**
     * 通过 DataBinding 绑定到布局的点击处理
     */
    inner class CancelClickListener {
        /**
         * Clicks from any other view id are ignored.
         */
        fun onClick(view: View) {
            if (view.id == R.id.feedback_cancelled) {
                // 关闭
                logViewModel.onDismiss(gameId, gameName)
                dismiss()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
