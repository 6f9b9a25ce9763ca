/*
 * Shows a text string in a bubble popup attached to an anchor view, putting it into the layout's
 * TextView once the popup is created.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BubbleAttachPopupView

class DlcBubbleAttachPopup(
    context: Context,
    private val data: String
) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dlc_bubble_attach_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv).text = data;
    }
}
