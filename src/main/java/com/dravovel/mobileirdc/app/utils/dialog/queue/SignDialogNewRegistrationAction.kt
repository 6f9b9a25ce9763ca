/*
 * Runs CompleteRegistrationSignInDialog as one queue step, shown through a FragmentManager under a
 * fixed tag. The dialog and its listener are created in init, so the showing-dialog name is set in
 * appViewModel when the action is constructed. handle() only shows the prepared instance.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog

class SignDialogNewRegistrationAction(
    private val fragmentManager: FragmentManager,
    private val appViewModel: AppViewModel
) : AbsAction() {
    private lateinit var signDialog: CompleteRegistrationSignInDialog

    init {
        isSyncAction = false
        initSignDialog()
    }

    private fun initSignDialog(){
        appViewModel.showingDialogName().value = "签到弹窗"
        signDialog = CompleteRegistrationSignInDialog(object: CompleteRegistrationSignInDialog.OnConfirmListener(){
            override fun onSignTime() {
                doNext()
            }

            // Closing also calls doNext(), so the queue advances whether or not the user signs.
            override fun onSignClose() {
                doNext()
            }
        })
    }

    override fun handle() {
        signDialog.show(fragmentManager, "CompleteRegistrationSignInDialog")
    }
}
