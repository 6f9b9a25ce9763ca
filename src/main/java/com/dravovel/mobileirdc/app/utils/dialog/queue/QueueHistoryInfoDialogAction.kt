package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.QueueReconnectDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The server still holds a queue that the user left: the dialog offers to queue for that game
 * again. Choosing it hands the queue history to MainActivity through keepQueuingGameLiveData;
 * either way the next dialog of the queue follows once this one is closed.
 */
class QueueHistoryInfoDialogAction(
    private val context: Context,
    private val queueHistoryInfo: QueueHistoryInfo,
    private val mainActivityViewModel: MainActivityViewModel,
    private val appViewModel: AppViewModel
) : AbsAction() {

    init {
        setIsSyncAction(false)
    }

    override fun handle() {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    doNext()
                }
            })
            .asCustom(QueueReconnectDialog(context, object : QueueReconnectDialog.QueueReconnectDialogListener {
                override fun retryQueue() {
                    mainActivityViewModel.getKeepQueuingGameLiveData().value = queueHistoryInfo
                }
            }))
            .show()
    }
}
