/*
 * Tapping withdraw asks the view model to cancel the cancellation request. A true result shows a
 * toast and closes the screen. A false result keeps the screen open so the user may try again.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmittedBinding

/**
 * The account-cancellation request is under review: the user closes the screen or withdraws the
 * request.
 */
class CancelAccountSubmittedActivity :
    BaseActivity<CancelAccountModel, ActivityCancelAccountSubmittedBinding>() {

    override fun layoutId(): Int = R.layout.activity_cancel_account_submitted

    override fun initDataBind() {
        super.initDataBind()
        binding.clickHandler = CancelAccountSubmittedClickHandler()
    }

    /**
     * The screen needs no setup beyond the click handler bound in initDataBind.
     */
    override fun initView(savedInstanceState: Bundle?) {}

    override fun createObserver() {
        super.createObserver()
        viewModel.cancellationCancelLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("已撤销注销申请")
                finish()
            } else {
                ToastUtils.showShort("撤销失败，请稍后再试")
            }
        }
    }

    inner class CancelAccountSubmittedClickHandler {
        /**
         * Closing only leaves the screen, and the request stays under review.
         */
        fun onGotItClick() = finish()

        fun onWithdrawalClick() = viewModel.cancellationCancel()
    }
}
