/*
 * Shows a centred popup that consists only of the dialog_charge_succ layout; both overrides just
 * delegate to the superclass.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

class ChargeSuccDialog(context: Context) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
    }

    override fun initPopupContent() {
        super.initPopupContent()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_charge_succ
}
