package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Asked when a user who is not SVIP leaves the queue: quit (leave the queue and the connection) or
 * stay and get in faster (the advert or a fast-queue card). Either button closes the dialog first.
 */
@SuppressLint("ViewConstructor")
class QueueQuitStayDialog(
    context: Context,
    private val onQuit: () -> Unit,
    private val onStay: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_queue_quit_stay

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_queue_quit).setOnClickListener {
            dismiss()
            onQuit()
        }
        findViewById<TextView>(R.id.tv_queue_stay).setOnClickListener {
            dismiss()
            onStay()
        }
    }

    companion object {
        fun show(context: Context, onQuit: () -> Unit, onStay: () -> Unit): QueueQuitStayDialog =
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(QueueQuitStayDialog(context, onQuit, onStay))
                .show() as QueueQuitStayDialog
    }
}
