/*
 * Shows a bottom sheet with two buttons. One only closes the sheet. The other closes it and then
 * calls the listener's closeTeenagers. Callers open the sheet through the companion show method,
 * which passes the listener into the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class TeenagersDialog(
    context: Context,
    val listener: TeenagersDialogListener
) : BottomPopupView(context) {

    fun interface TeenagersDialogListener {
        fun closeTeenagers()
    }


    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<View>(R.id.button_dismiss).setOnClickListener { dialog->
            dismiss()
        }

        findViewById<View>(R.id.button_close_teenagers).setOnClickListener {
            dismiss()
            // Called after dismiss, so the callback runs while the sheet is already closing. The
            // dismiss-only button never reaches the listener.
            listener.closeTeenagers()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_teenagers
    }


    companion object {
        fun show(context: Context, listener: TeenagersDialogListener) {
            XPopup.Builder(context)
                .asCustom(TeenagersDialog(context, listener))
                .show()
        }

    }
}
