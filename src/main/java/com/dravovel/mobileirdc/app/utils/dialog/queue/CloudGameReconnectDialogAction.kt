/*
 * Shows a cloud game reconnect dialog for a CloudGameReconnectState as an asynchronous queue step.
 * When the dialog starts to close, its cancel result decides what happens next. Result 1 posts the
 * "reconnect_enter_game" event and leaves the rest of the queue unstarted. Result 2 starts the
 * next action, then logs out the connection and records a log entry for the game.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.dialog.CloudGameReconnectDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.enums.PopupAnimation

class CloudGameReconnectDialogAction(
    private val context: Context,
    private val appViewModel: AppViewModel,
    private val logViewModel: LogViewModel,
    private val cloudGameReconnectState: CloudGameReconnectState,
    private val mainActivityViewModel: MainActivityViewModel
) :AbsAction(){

    private lateinit var cloudGameReconnectDialog: CloudGameReconnectDialog

    init {
        setIsSyncAction(false)
        initCloudGameReconnectDialog()
    }



    private fun initCloudGameReconnectDialog(){
        val baseView= XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback(){
                // This overrides beforeDismiss rather than the onDismiss used by the other actions, and
                // reads the dialog's cancelResult.
                override fun beforeDismiss(view: BasePopupView?) {
                    // Any value other than 1 or 2 does nothing here, so the queue also stops.
                    when((view as CloudGameReconnectDialog).getCancelResult()){
                        1 ->{
                            // There is no doNext() on this path, so later queued dialogs never
                            // show.
                            EventBusManager.postBoolean("reconnect_enter_game")
                        }
                        2 ->{
                            // The next queued action starts before the logout and log calls below
                            // run.
                            doNext()
                            mainActivityViewModel.mobileirdcConnectLogout(cloudGameReconnectState)
                            logViewModel.logCloudGameReconnect(-1,cloudGameReconnectState.gameId)
                        }
                    }
                }
            })
            .asCustom(CloudGameReconnectDialog(context))
        cloudGameReconnectDialog = baseView as CloudGameReconnectDialog
    }

    override fun handle() {
        cloudGameReconnectDialog.show()
    }
}
