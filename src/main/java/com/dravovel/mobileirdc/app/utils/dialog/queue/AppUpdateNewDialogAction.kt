/*
 * Same queue step as the UpdateDataInfo version, but it builds an AppUpdateNewDialog from an
 * AppItem. handle() shows the dialog, and the chain moves on only when the dialog is dismissed.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.AppItem
import com.dravovel.mobileirdc.ui.dialog.AppUpdateNewDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AppUpdateNewDialogAction(
    private val context: Context,
    private val updateDataInfo: AppItem
) : AbsAction() {

    private lateinit var appUpdateDialog: AppUpdateNewDialog

    init {
        // Turning off the automatic doNext() in start() leaves the dismiss callback below as the
        // only place where this step advances the queue.
        setIsSyncAction(false)
        initAppUpdateDialog()
    }

    private fun initAppUpdateDialog(){
        val baseView= XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(view: BasePopupView?) {
                    doNext()
                }
            })
            .asCustom(AppUpdateNewDialog(context,updateDataInfo))
        appUpdateDialog = baseView as AppUpdateNewDialog
    }

    override fun handle() {
        appUpdateDialog.show()
    }
}
