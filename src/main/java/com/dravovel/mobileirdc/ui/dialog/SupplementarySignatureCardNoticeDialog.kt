/*
 * A non-fullscreen notice dialog with a transparent background and two buttons routed through a
 * data-binding click handler: one only closes it, the other posts a boolean event keyed
 * "welfare_integral_mall" through EventBusManager and then closes.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSupplementarySignatureCardBinding
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

class SupplementarySignatureCardNoticeDialog :
    BaseVmDialog<WelfareViewModel, DialogSupplementarySignatureCardBinding>() {
    override fun isFullscreen(): Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_supplementary_signature_card

    override fun initView() {
         // The layout calls onClick with the tapped view, so the handler tells the buttons apart
         // by view id.
         mDatabind.clickListener =ClickHandler()
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    inner class ClickHandler() {
        fun onClick(v: View) {
            when (v.id) {
                R.id.cancel -> {
                    dismiss()
                }

                R.id.sure -> {
                    // The event is posted before dismissal, and any other id falls through the
                    // when and does nothing.
                    EventBusManager.postBoolean("welfare_integral_mall")
                    dismiss()
                }
            }
        }
    }
}
