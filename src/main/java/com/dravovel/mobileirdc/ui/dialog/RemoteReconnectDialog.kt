/*
 * Shows a centered popup that offers to reconnect a remote session and reports each user action to
 * a listener through sendLog. The companion show() builds it through XPopup with no animation and
 * with outside taps ignored. initPopupContent then wires both buttons. Only the reconnect button
 * changes dismissResult, so getCancelResult() tells a reconnect apart from any other dismissal.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class RemoteReconnectDialog(
    context: Context,
    private val remoteReconnectDialogListener: RemoteReconnectDialogListener
) : CenterPopupView(
    context
) {

    /**
     * This starts at -1, and is set to RESULT_RECONNECT when reconnect is pressed.
     */
    private var dismissResult = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remote_reconnect
    }

    // Log codes: 0 = shown, 1 = cancel pressed, 2 = reconnect pressed
    override fun initPopupContent() {
        super.initPopupContent()
        remoteReconnectDialogListener.sendLog("remote_reconnect_dialog", 0, hashMapOf())
        findViewById<CardView>(R.id.btn_cancel_connect).setOnClickListener {
            remoteReconnectDialogListener.sendLog("remote_reconnect_dialog", 1, hashMapOf())
            dismiss()
        }
        findViewById<TextView>(R.id.iv_dialog_message).typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        findViewById<CardView>(R.id.btn_reconnect).setOnClickListener {
            remoteReconnectDialogListener.sendLog("remote_reconnect_dialog", 2, hashMapOf())
            // This is set before dismiss() so that code reading getCancelResult() during or after
            // dismissal already sees the reconnect.
            dismissResult = RESULT_RECONNECT
            dismiss()
            // The reconnect log is sent first, then dismiss(), then the listener callback.
            remoteReconnectDialogListener.onReconnect()
        }
    }

    companion object {
        fun show(
            context: Context,
            remoteReconnectDialogListener: RemoteReconnectDialogListener
        ): RemoteReconnectDialog {
            // asCustom returns the general popup type, so the result of apply, which is that same
            // popup, is cast back to RemoteReconnectDialog.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asCustom(RemoteReconnectDialog(context, remoteReconnectDialogListener))
                .apply { show() } as RemoteReconnectDialog
        }

        const val RESULT_RECONNECT = 1

    }

    /**
     * Returns RESULT_RECONNECT (1) after a reconnect. It returns -1 after cancel or after any
     * other dismissal.
     */
    fun getCancelResult(): Int {
        return dismissResult
    }

    interface RemoteReconnectDialogListener {
        fun onReconnect()

        fun sendLog(act: String, code: Int, jsonMap: HashMap<String, Any>)
    }
}
