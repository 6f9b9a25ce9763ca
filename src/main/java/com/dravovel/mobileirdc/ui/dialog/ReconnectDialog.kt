/*
 * Center popup shown when the connection is broken: its only button calls the listener's logout,
 * closes the popup and then reports the click to the analytics helper. The layout is chosen by the
 * current screen orientation when the popup library asks for it. Views are found through a
 * per-dialog id cache, which clearViews empties.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ScreenUtils
import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 断开重新连接的弹窗
 */
class ReconnectDialog(context: Context, private val reconnectListener: ReconnectListener) :
    CenterPopupView(context) {
    /**
     * Maps resource id to view so repeated findView calls skip findViewById; entries stay until
     * clearViews runs.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        // The order is logout, then dismiss, then the analytics record of the click.
        reconnectListener.logout()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The layout must hold btn_cancel_see as a CardView; a null result fails the non-null cast
        // with an exception.
        val btnCancel = findView(R.id.btn_cancel_see) as CardView
        btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        // picks the portrait or the landscape layout
        return if (ScreenUtils.isPortrait()) {
            R.layout.dialog_breakage_reunion
        } else {
            R.layout.dialog_breakage_reunion_land
        }
    }

    /**
     * After this, each id is looked up in the view tree again on its next findView call.
     */
    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Only non-null results are cached, so a missing id is searched again on every call and keeps
     * returning null.
     */
    fun findView(id: Int): View? {
        var viewById = viewCache[id]
        if (viewById == null) {
            viewById = findViewById(id)
            if (viewById == null) return null
            viewCache[id] = viewById
        }
        return viewById
    }

    /**
     * Supplied by the creator of the dialog; logout is called when the cancel button is tapped.
     */
    interface ReconnectListener {
        fun logout()
    }
}
