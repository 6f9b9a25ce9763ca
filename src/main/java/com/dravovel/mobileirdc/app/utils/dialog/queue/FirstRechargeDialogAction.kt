/*
 * Shows the first-recharge advert dialog as one queue step. handle() opens it through
 * AdvertCommonUtils.showFirstRechargeDialog, and the step ends only when onClose calls doNext().
 * Analytics events from the dialog go straight to logViewModel. For dialogType 10, closing the
 * dialog also updates the first-install preference and notifies observers of
 * firstInstallDialogClosed.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import com.blankj.utilcode.util.SPStaticUtils
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils
import java.util.HashMap

class FirstRechargeDialogAction(
    private val viewLifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val dialogType: Int,
    private val shareViewModel: AppViewModel,
    private val logViewModel: LogViewModel
) : AbsAction() {

    init {
        // isSyncAction is false here, and the step signals completion only through the doNext()
        // call in onClose.
        isSyncAction = false
    }

    private fun showCommonDialog(){
        AdvertCommonUtils.showFirstRechargeDialog(context, dialogType, shareViewModel, viewLifecycleOwner, object : AdvertCommonUtils.AdvertDialogActions(){
            override fun onClose() {
                super.onClose()
                if (dialogType == 10) {
                    // 关闭后将首次安装标记重置为 2
                    SPStaticUtils.put( "is_first_install_app", 2)
                    // This is set before doNext(), so active observers are notified before the
                    // next queued step runs.
                    shareViewModel.firstInstallDialogClosed().value = true
                }
                this@FirstRechargeDialogAction.doNext()
            }

            override fun onEvent(act: String, type: Int, hashMap: HashMap<String, Any>){
                logViewModel.reportEvent(act, type, hashMap)
            }
        })
    }


    override fun handle() {
        showCommonDialog()
    }
}
