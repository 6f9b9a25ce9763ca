/*
 * Wraps SignDialog in an XPopup popup and runs it as one queue step. The popup is built eagerly in
 * init, so the showing-dialog name is written to appViewModel when the action is created, not when
 * handle() shows it. Any dismissal then calls doNext() to advance the queue.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.enums.PopupAnimation

class SignDialogAction(
    private val context: Context,
    private val signData: NewSignData,
    private val viewLifecycleOwner: LifecycleOwner,
    private val appViewModel: AppViewModel
) : AbsAction() {
    private lateinit var signDialog: SignDialog

    init {
        isSyncAction = false
        initSignDialog()
    }

    private fun initSignDialog(){
        appViewModel.showingDialogName().value = "签到弹窗"
        signDialog = SignDialog(context, signData, appViewModel, viewLifecycleOwner)
            .let {
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(view: BasePopupView?) {
                            doNext()
                        }
                    })
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(it)
            } as SignDialog
    }


    override fun handle() {
        signDialog.show()
    }
}
