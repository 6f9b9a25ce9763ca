/*
 * Shows a dialog that is not full screen, inviting the user into a sign-in welfare page and
 * logging when it appears and which button is tapped. The binding hands taps to the inner
 * ClickListener. Closing notifies onClose. Entering either starts login when no token is stored,
 * or notifies onSign and opens the welfare activity. Both view models are fetched lazily from the
 * provider held by BaseApp.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.SPStaticUtils
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.databinding.DialogSignWelfareTriggerBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.WelfareActivity
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class SignWelfareTriggerDialog(private val onConfirmListener: OnConfirmListener) :
    BaseVmDialog<WelfareViewModel, DialogSignWelfareTriggerBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.dialog_sign_welfare_trigger
    }


    override fun initView() {
        // The binding receives the ClickListener, whose onClick picks the action by view id.
        mDatabind.setClickListener(ClickListener())
        logViewModel.reportSignWelfareDialogShow()
    }

    inner class ClickListener {
        fun onClick(v: View) {
            when (v.id) {
                com.jalvirel.game.R.id.image_close -> {
                    logViewModel.reportSignWelfareDialogClick("关闭")
                    onConfirmListener.onClose()
                    dismiss()
                }

                R.id.sign -> {
                    logViewModel.reportSignWelfareDialogClick("进入")
                    // An empty token means no login, so the shared login event is raised. Login is
                    // then started only if the host activity is a BaseActivity.
                    if (Config.getToken().isEmpty()) {
                        shareViewModel.loginEvent().value = true
                        (requireActivity() as? BaseActivity<*, *>)?.startLogin()
                        dismiss()
                    } else {
                        onConfirmListener.onSign()
                        WelfareActivity.start(requireContext())
                    }
                    // Both branches store this flag as false, and the dialog then closes.
                    SPStaticUtils.put("isShowWelfareDialog", false)
                    dismiss()
                }
            }
        }
    }


    override fun isFullScreen(): Boolean {
        return false
    }

    val shareViewModel: AppViewModel by lazy {
        // This throws if the application is not a BaseApp. The first access needs the dialog
        // attached to an activity, because requireActivity throws otherwise.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.transparent
    }


    interface OnConfirmListener {
        fun onSign()
        fun onClose()
    }
}
