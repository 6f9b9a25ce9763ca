/*
 * Centred exit-confirmation popup that names the joined room in its message. It hands confirmation
 * to GangUpRoomExitNewListener before closing, and cancel just closes it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView
import android.view.View
import android.widget.TextView

class GangUpRoomExitNewDialog(context: Context, private val roomName: String, private val gangUpRoomExitNewListener: GangUpRoomExitNewListener) : CenterPopupView(context) {

    private val iv_dialog_message_room: TextView get() = findViewById(R.id.iv_dialog_message_room)
    private val btn_cancel_see: View get() = findViewById(R.id.btn_cancel_see)
    private val btn_confirm: View get() = findViewById(R.id.btn_confirm)

    interface GangUpRoomExitNewListener {
        fun confirmClick()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_exit_new
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // An empty roomName leaves the layout's own message text in place; otherwise the room name
        // is put inside the 【】 brackets of the message.
        if (roomName.isNotEmpty()) {
            iv_dialog_message_room.text = "您已加入【$roomName】"
        }

        btn_cancel_see.setOnClickListener { dismiss() }
        // The listener runs before dismiss(), so it acts while the popup is still showing.
        btn_confirm.setOnClickListener {
            gangUpRoomExitNewListener.confirmClick()
            dismiss()
        }

    }
}
