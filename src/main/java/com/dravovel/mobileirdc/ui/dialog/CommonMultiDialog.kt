package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogMultiImageWordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * Centred notice of dialog_multi_image_word: an icon, a message, a confirm button and a cancel
 * text. Either button closes it; confirm then runs onSuccess.
 */
class CommonMultiDialog(
    private val message: String,
    private val successLabel: String,
    private val cancelLabel: String,
    private val onSuccess: () -> Unit
) : BaseVmDialog<EmptyViewModel, DialogMultiImageWordBinding>() {

    /** Bound as the layout's clickProxy. */
    inner class CommonMultiDialogClickProxy {
        fun clickSuccess() {
            dismiss()
            onSuccess()
        }

        fun clickCancel() {
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_multi_image_word

    override fun getBackgroundColorId(): Int = R.color.transparent

    override fun initView() {
        mDatabind.clickProxy = CommonMultiDialogClickProxy()
        mDatabind.messageText.text = message
        mDatabind.successText.text = successLabel
        mDatabind.cancelText.text = cancelLabel
    }
}
