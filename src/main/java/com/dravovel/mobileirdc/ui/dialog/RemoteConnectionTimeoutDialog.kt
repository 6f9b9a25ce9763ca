/*
 * Asks the user, after a connection timed out, whether to give up or reconnect, and passes the
 * choice to the listener given at construction. Cancel calls sendLog(2) and dismisses with the
 * result left at -1. Reconnect calls reconnect() on the listener, records RESULT_RECONNECT and
 * dismisses.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView
import android.view.View

class RemoteConnectionTimeoutDialog(
    context: Context,
    private val mRemoteConnectionTimeoutDialogListener: RemoteConnectionTimeoutDialogListener
) : CenterPopupView(context) {
    private val btn_cancel_connect: View get() = findViewById(R.id.btn_cancel_connect)
    private val btn_reconnect: View get() = findViewById(R.id.btn_reconnect)

    companion object {
        //重连
        const val RESULT_RECONNECT = 1
    }

    private var dismissResult: Int = -1

    override fun initPopupContent() {
        super.initPopupContent()
        //取消连接并记录日志
        btn_cancel_connect.setOnClickListener {
            mRemoteConnectionTimeoutDialogListener.sendLog(2)
            dismiss()
        }
        //重新连接，继续走连接流程
        btn_reconnect.setOnClickListener {
            mRemoteConnectionTimeoutDialogListener.reconnect()
            dismissResult = RESULT_RECONNECT
            dismiss()
        }
    }

    /**
     * Returns RESULT_RECONNECT only after the reconnect button has been pressed, and -1 otherwise.
     */
    fun getCancelResult(): Int {
        return dismissResult
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remote_connection_timeout
    }

    interface RemoteConnectionTimeoutDialogListener {
        fun sendLog(code: Int)
        fun reconnect()
    }
}
