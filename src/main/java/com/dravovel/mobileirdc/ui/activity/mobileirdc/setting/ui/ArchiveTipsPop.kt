/*
 * Shows a fixed tip string in an XPopup bubble attached to another view.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.content.Context
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BubbleAttachPopupView

/** A bubble beside a game archive option that explains it. */
class ArchiveTipsPop(context: Context, private val tips: String) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dlc_bubble_attach_popup

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, and the tip text is set once per popup.
        findViewById<TextView>(R.id.tv).text = tips
    }
}
