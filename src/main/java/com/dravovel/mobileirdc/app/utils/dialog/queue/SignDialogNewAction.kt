/*
 * Runs the not-signed-today sign-in dialog as one queue step, shown through a FragmentManager. The
 * dialog is created in init, which also records the showing-dialog name in appViewModel when the
 * action is constructed.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog

class SignDialogNewAction(
    private val fragmentManager: FragmentManager,
    private val appViewModel: AppViewModel
) : AbsAction() {
    private lateinit var signDialog: NotSignedTodayDialog

    init {
        isSyncAction = false
        initSignDialog()
    }

    private fun initSignDialog(){
        appViewModel.showingDialogName().value = "签到弹窗"
        // Both signClose and signTime call doNext(), so the queue advances on either callback.
        signDialog = NotSignedTodayDialog(false, object: NotSignedTodayDialog.OnConfirmListener(){
            override fun signClose() {
                doNext()
            }

            override fun signTime() {
                doNext()
            }
        })
    }

    override fun handle() {
        signDialog.show(fragmentManager, "NotSignedTodayDialog")
    }
}
