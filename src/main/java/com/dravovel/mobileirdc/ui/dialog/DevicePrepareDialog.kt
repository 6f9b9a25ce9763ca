/*
 * Shows the dialog_device_prepare layout as a centered popup. Back press and outside taps are
 * disabled, and this class sets up no view or click handlers of its own.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DevicePrepareDialog(
    context: Context
) : CenterPopupView(context) {

    companion object {
        fun show(
            context: Context
        ) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    DevicePrepareDialog(context = context)
                )
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_prepare
    }

}
