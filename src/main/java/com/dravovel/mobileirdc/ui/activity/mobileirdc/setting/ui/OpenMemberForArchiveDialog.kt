/*
 * Shows a member offer on top of BaseVmDialog, and its binding sends clicks to an inner handler.
 * Cancel and back log code 2 through the listener and then dismiss. Confirm logs code 4,
 * dismisses, and then calls callback so the caller can continue. The dialog does not call
 * payResult.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogOpenMemberForArchiveBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.RechargeTypeViewModel

/**
 * The member offer shown when the game archive needs a membership; what the user chooses is
 * reported to the archive page through [RechargeDismissListener].
 */
class OpenMemberForArchiveDialog(private val rechargeDismissListener: RechargeDismissListener) :
    BaseVmDialog<RechargeTypeViewModel, DialogOpenMemberForArchiveBinding>() {

    interface RechargeDismissListener {
        fun payResult(payType: Int, code: Int, errorCode: Int = -1)
        fun sendLog(code: Int)
        fun callback()
    }

    override fun onBindLayout(): Int = R.layout.dialog_open_member_for_archive

    override fun getDialogBackground(): Int = R.color.transparent

    /**
     * Touching outside does not dismiss, so closing goes through the bound views, and each of
     * those logs first.
     */
    override fun isCancelableOutside(): Boolean = false

    override fun initListener() {
        mBinding.listener = OnClickViewEventListener()
    }

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v) {
                mBinding.rlCenterCancel, mBinding.ivBack -> {
                    // Cancel and the back arrow share this branch, so the caller cannot tell them
                    // apart by the log code.
                    rechargeDismissListener.sendLog(2)
                    dismiss()
                }
                mBinding.dialogPayConfirmCenterCv -> {
                    rechargeDismissListener.sendLog(4)
                    dismiss()
                    // This runs after dismiss, so the caller's follow-up starts with this dialog
                    // already closing.
                    rechargeDismissListener.callback()
                }
            }
        }
    }
}
