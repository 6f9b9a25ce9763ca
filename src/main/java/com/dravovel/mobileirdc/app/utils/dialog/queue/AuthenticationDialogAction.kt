/*
 * Queues an AuthenticationDialog that cannot be closed by tapping outside or pressing back, and
 * passes control to the next action only after the dialog is dismissed.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AuthenticationDialogAction (
    private val context: Context
): AbsAction() {
    private lateinit var mAuthenticationDialog: AuthenticationDialog

    init {
        setIsSyncAction(false)
        initAuthenticationDialog()
    }

    private fun initAuthenticationDialog(){
        val baseView= XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(view: BasePopupView?) {
                    doNext()
                }
            })
            .isViewMode(true)
            .asCustom(AuthenticationDialog(context))
        // asCustom hands back the popup it was given, so the cast holds. handle() depends on this
        // field being set during construction.
        mAuthenticationDialog = baseView as AuthenticationDialog
    }

    override fun handle() {
        mAuthenticationDialog.show()
    }
}
