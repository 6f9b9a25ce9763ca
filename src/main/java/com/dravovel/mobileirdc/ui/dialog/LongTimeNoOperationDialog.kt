/*
 * Shows a non-cancelable-outside dialog telling the user they have been idle for a long time, with
 * a confirm button that only dismisses it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogLongTimeNoOperationBinding
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * 长时间未操作弹框
 */
class LongTimeNoOperationDialog : BaseVmDialog<AssistantViewModel, DialogLongTimeNoOperationBinding>() {

    /**
     * Bound to the layout through the binding's listener variable; ids other than confirm are
     * ignored.
     */
    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.confirm -> dismiss()
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_long_time_no_operation

    override fun initView() {
        // Uses a safe call, so no listener is bound when binding is null.
        binding?.listener = OnClickViewEventListener()
    }

    override fun isCancelableOutside(): Boolean = false

    override fun getDialogBackground(): Int = R.color.transparent
}
