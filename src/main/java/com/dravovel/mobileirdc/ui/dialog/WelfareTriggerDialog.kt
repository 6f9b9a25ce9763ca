/*
 * Shows a dialog with a caller-supplied title and description that cannot be dismissed by tapping
 * outside, and reports a show event when its views are set up. Clicks reach ClickHandler through
 * the data binding. The confirm button reports an "进入" click, calls the listener, then dismisses.
 * The close button reports "关闭" and only dismisses. The log view model is resolved lazily from the
 * application-level provider, so the host Application must extend BaseApp.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogWelfareTriggerBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * 福利机触发弹窗.
 *
 */
class WelfareTriggerDialog(
    private val title: String,
    private val des: String,
    private val onConfirmListener: OnConfirmListener
) : BaseVmDialog<WelfareViewModel, DialogWelfareTriggerBinding>() {

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun layoutId(): Int {
        return R.layout.dialog_welfare_trigger
    }

    override fun setupViews() {
        mDatabind.listener = ClickHandler()
        mDatabind.title.text = title
        mDatabind.firstDes.text = des
        // First use of logViewModel, so this is where a missing BaseApp causes the exception.
        logViewModel.reportWelfareTriggerShow()
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lazy, so the lookup needs an attached activity. It throws NullPointerException if the
     * application is not a BaseApp.
     */
    val logViewModel: LogViewModel by lazy {
        // 应用级 ViewModel 只能从 BaseApp 取得
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    inner class ClickHandler {
        fun onViewClick(v: View) {
            when (v.id) {
                R.id.welfare_trigger_button -> {
                    logViewModel.reportWelfareTriggerClick("进入")
                    // The listener runs before dismiss(), while the dialog is still attached.
                    onConfirmListener.onConfirm()
                    dismiss()
                }
                com.jalvirel.game.R.id.close -> {
                    logViewModel.reportWelfareTriggerClick("关闭")
                    dismiss()
                }
            }
        }
    }
}
