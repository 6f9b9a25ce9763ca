/*
 * Shows an update dialog for an UpdateDataInfo as one asynchronous step of the dialog queue.
 * start() only shows it, and the next action begins from the dismiss callback, so queued dialogs
 * appear one at a time.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.ui.dialog.AppUpdateDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AppUpdateDialogAction(
    private val context: Context,
    private val updateDataInfo: UpdateDataInfo
) : AbsAction() {

    private lateinit var appUpdateDialog: AppUpdateDialog

    init {
        // Otherwise start() would call doNext() right after show(), opening the next dialog over
        // this one.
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
            .asCustom(AppUpdateDialog(context,updateDataInfo))
        appUpdateDialog = baseView as AppUpdateDialog
    }

    override fun handle() {
        appUpdateDialog.show()
    }
}
