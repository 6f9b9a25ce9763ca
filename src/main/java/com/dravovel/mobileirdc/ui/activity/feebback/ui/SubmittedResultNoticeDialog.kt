/*
 * Shows the outcome of a feedback submission as a centered dialog on a transparent background. The
 * result type is passed through `newInstance` into the arguments Bundle, and `bindResult` reads it
 * back to fill the icon and the two texts. Only the value 1 selects the success set; every other
 * value selects the failure set.
 */
package com.dravovel.mobileirdc.ui.activity.feebback.ui

import android.os.Bundle
import android.view.Gravity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSubmittedResultNoticeBinding
import com.dravovel.mobileirdc.ui.activity.feebback.viewmodel.ProblemSuggestionsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * @description  提交结果通知框
 */
class SubmittedResultNoticeDialog : BaseVmDialog<ProblemSuggestionsViewModel, DialogSubmittedResultNoticeBinding>() {
    companion object {
        private const val RESULT_TYPE = "result_type"

        /**
         * 1=成功，其他=失败
         */
        fun newInstance(type: Int): SubmittedResultNoticeDialog {
            val dialog = SubmittedResultNoticeDialog()
            val args = Bundle()
            args.putInt(RESULT_TYPE, type)
            // The type travels in arguments rather than a field, so `bindResult` reads it from the
            // same Bundle that was set here.
            dialog.arguments = args
            return dialog
        }
    }

    override fun getBackgroundColorRes(): Int = R.color.transparent

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindResult() {
        // If arguments are null, `resultType` is null and the `else` branch shows failure; a
        // missing key reads as 0, which also means failure. For example, `newInstance(1)` shows
        // success, while `newInstance(0)` or `newInstance(2)` show failure.
        val resultType = arguments?.getInt(RESULT_TYPE)
        when (resultType) {
            1 -> {
                mDatabind.noticeIcon.setImageResource(R.mipmap.problem_suggestions_success)
                mDatabind.noticeResult.text = getString(R.string.problem_suggestions_success)
                mDatabind.noticeDes.text = getString(R.string.problem_suggestions_success_des)
            }
            else ->{
                mDatabind.noticeIcon.setImageResource(R.mipmap.problem_suggestions_fail)
                mDatabind.noticeResult.text = getString(R.string.problem_suggestions_fail)
                mDatabind.noticeDes.text = getString(R.string.problem_suggestions_fail_des)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_submitted_result_notice
}
