package com.dravovel.mobileirdc.app.utils.dialog.queue

import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog

/** The sign-in step of the main screen's dialog queue while the welfare centre has not been entered from it. */
class SignWelfareDialogAction(
    private val fragmentManager: FragmentManager,
    private val appViewModel: AppViewModel
) : AbsAction() {
    private lateinit var signDialog: SignWelfareTriggerDialog

    init {
        isSyncAction = false
        appViewModel.showingDialogName().value = "签到弹窗"
        signDialog = SignWelfareTriggerDialog(object : SignWelfareTriggerDialog.OnConfirmListener {
            override fun onSign() {
                doNext()
            }

            override fun onClose() {
                doNext()
            }
        })
    }

    override fun handle() {
        signDialog.show(fragmentManager, "SignWelfareTriggerDialog")
    }
}
