/*
 * Asks whether to reconnect to or disconnect from the cloud game. Each card stores its result code
 * and closes the popup, and the caller reads the code with getCancelResult after dismissal.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloudGameReconnectDialog(context: Context) :
    CenterPopupView(context) {

    companion object {
        const val RESULT_RECONNECT_CLOUD_GAME = 1
        const val RESULT_DISCONNECT_CLOUD_GAME = 2
    }

    /**
     * Stays -1 unless a card was clicked, so a caller can tell a popup closed some other way from
     * a chosen action.
     */
    private var dismissResult = -1

    fun getCancelResult(): Int = dismissResult

    @SensorsDataInstrumented
    private fun onReconnectClick(v: View) {
        dismissResult = RESULT_RECONNECT_CLOUD_GAME
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onDisconnectClick(v: View) {
        dismissResult = RESULT_DISCONNECT_CLOUD_GAME
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<CardView>(R.id.btn_reconnect_cloud_game).setOnClickListener(::onReconnectClick)
        findViewById<CardView>(R.id.btn_disconnect_cloud_game).setOnClickListener(::onDisconnectClick)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_cloud_game_reconnect
}
