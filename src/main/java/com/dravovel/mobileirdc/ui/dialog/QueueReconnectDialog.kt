package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.cardview.widget.CardView

import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.jalvirel.game.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Suppressed because the view is only built in code through show() and always needs its listener
 * argument.
 */
@SuppressLint("ViewConstructor")
class QueueReconnectDialog(
    context: Context,
    private val queueReconnectDialogListener: QueueReconnectDialogListener? = null
) :
    CenterPopupView(
        context
    ) {

    override fun getImplLayoutId(): Int {
        // The layout comes from the com.dravovel.mobileirdc resources, while the button ids below
        // come from com.jalvirel.game.R, so both resource sets must stay in step.
        return com.dravovel.mobileirdc.R.layout.dialog_queue_reconnect
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The floating view is hidden whenever the popup content is set up, so it does not sit on
        // top of the dialog.
        FloatViewUtils.hideFloatView()
        findViewById<CardView>(R.id.btn_reconnect).setOnClickListener {
            dismiss()
            // This runs after dismiss(). With no listener, the reconnect button only runs dismiss() and no
            // retry is requested.
            queueReconnectDialogListener?.retryQueue()
        }
        findViewById<CardView>(R.id.btn_cancel_connect).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(
            context: Context,
            queueReconnectDialogListener: QueueReconnectDialogListener? = null
        ): QueueReconnectDialog {
            // The cast is needed because asCustom is typed to the base popup class.
            return (XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .asCustom(QueueReconnectDialog(context, queueReconnectDialogListener)) as QueueReconnectDialog)
                .apply { show() }
        }
    }

    interface QueueReconnectDialogListener {
        fun retryQueue()
    }
}
