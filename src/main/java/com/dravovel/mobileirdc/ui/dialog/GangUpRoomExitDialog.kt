/*
 * Centred popup that asks the user to confirm leaving a room. It is inflated from dialog_room_exit
 * and reports a confirmation only through GangUpRoomExitListener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView
import android.view.View

class GangUpRoomExitDialog(
    context: Context,
    private val gangUpRoomExitListener: GangUpRoomExitListener
) : CenterPopupView(context) {

    /**
     * These getters call findViewById on every access, so they resolve only once the layout is
     * inflated, as in initPopupContent.
     */
    private val btn_cancel_see_exit: View get() = findViewById(R.id.btn_cancel_see_exit)
    private val btn_confirm_exit: View get() = findViewById(R.id.btn_confirm_exit)

    interface GangUpRoomExitListener {
        fun confirmClick()
    }
    // Both buttons close the popup through dismiss(); confirm calls the listener before closing.
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_exit
    }

    override fun initPopupContent() {
        super.initPopupContent()
        btn_cancel_see_exit.setOnClickListener { dismiss() }
        btn_confirm_exit.setOnClickListener {
            gangUpRoomExitListener.confirmClick()
            dismiss()
        }

    }
}
