/*
 * Shows a small dialog telling the user that a points exchange failed. It swaps in the supplied
 * message when there is one, and closes when the sure button is tapped.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogIntegralExchangeFailureNoticeBinding
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 福利中心-积分兑换失败弹窗
 */
class IntegralExchangeFailureNoticeDialog(
    private val tips: String
) :
    BaseVmDialog<WelfareViewModel, DialogIntegralExchangeFailureNoticeBinding>() {

    override fun getDialogBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun initView() {
        mDatabind.setListener(ConfirmClickListener())
        // With an empty string the tips view keeps the text set in the layout.
        if (tips.isNotEmpty()) {
            mDatabind.tips.text = tips
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_integral_exchange_failure_notice
    }

    inner class ConfirmClickListener {
        @SensorsDataInstrumented
        fun onClick(v: View) {
            // Only the sure button closes the dialog; taps on other bound views are just recorded
            // by the analytics call below.
            if (v.id == R.id.sure) {
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
