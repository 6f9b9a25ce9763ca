/*
 * Confirmation dialog with two buttons, each of which reports the user's choice to the caller's
 * OnConfirmListener and then closes the dialog. Clicks reach ExitWithoutEditingListener through
 * the layout's data binding, which initView attaches.
 */
package com.dravovel.mobileirdc.app.utils

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogExitWithoutEditingBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

class ExitWithoutEditingDialog(private val onConfirmListener: OnConfirmListener):
    BaseVmDialog<MyWalletViewModel, DialogExitWithoutEditingBinding>() {
    override fun initView() {
        // Without this binding, the buttons' click handler in the layout has no listener, so taps
        // would do nothing.
        binding.setListener(ExitWithoutEditingListener())
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    /**
     * Touching outside does not close the dialog, so the user has to choose one of the two
     * buttons.
     */
    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun onBindLayout(): Int {
        return  R.layout.dialog_exit_without_editing
    }


    inner class ExitWithoutEditingListener {
        /**
         * Clicks from any other view id are ignored; the caller's callback runs before dismiss().
         */
        fun onClick(v: View) {
            when (v.id) {
                R.id.btn_dialog_cancel_add_cancel -> {
                    onConfirmListener.cancel()
                    dismiss()
                }
                R.id.btn_dialog_cancel_add_ok -> {
                    onConfirmListener.confirm()
                    dismiss()
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnConfirmListener{
        fun confirm()
        fun cancel()
    }
}
