package com.dravovel.mobileirdc.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogReplyEvaluationBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * The reply box under an evaluation: the user types a reply, and "send" hands the text to
 * [replyListener] and closes the box. Checking the text is the caller's.
 */
class ReplyEvaluationDialog(private val replyListener: OnReplyListener) :
    BaseVmDialog<EmptyViewModel, DialogReplyEvaluationBinding>() {

    interface OnReplyListener {
        fun onReply(info: String)
    }

    override fun getLayoutId(): Int = R.layout.dialog_reply_evaluation

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        mDatabind.setEventListener(ReplyEvaluationEventListener())
    }

    inner class ReplyEvaluationEventListener {
        fun onClick(v: View) {
            replyListener.onReply(mDatabind.evaluateInput.text?.toString().orEmpty())
            dismiss()
        }
    }
}
