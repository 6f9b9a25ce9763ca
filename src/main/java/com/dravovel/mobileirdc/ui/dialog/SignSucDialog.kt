/*
 * Shows a centered popup from the toast layout that closes itself 1.5 seconds after its content is
 * initialized. The companion show method turns off back-press and outside-touch dismissal, so the
 * delayed dismissSelf call is the only way this code closes it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class SignSucDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.toast_layout
    }

    override fun onShow() {
        super.onShow()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        postDelayed(::dismissSelf, 1500L)
    }

    private fun dismissSelf() {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    companion object {
        /**
         * Returns the shown popup, cast back to this type, so callers can keep a handle to it.
         */
        fun show(context: Context): SignSucDialog {
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(SignSucDialog(context))
                .show() as SignSucDialog
        }
    }
}
