/*
 * Shows a notice string in a white bubble popup attached to an anchor, with a light gray shadow
 * shifted downward. Tapping the text dismisses the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.BubbleLayout

class GameSourcePop(context: Context, private val noticeInfo: String) : BubbleAttachPopupView(context) {

    /**
     * Set to the bubble's arrow width in onCreate. It stays 0 if the content view is not a
     * BubbleLayout.
     */
    var arrowWidth: Int = 0


    override fun getImplLayoutId() = R.layout.layout_game_source

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(context.getColor(R.color.white))
        val popContentView = this.popupContentView
        if (popContentView is BubbleLayout) {
            val bubbleLayout: BubbleLayout = popContentView
            bubbleLayout.setShadowColor(Color.parseColor("#ffcdcdcd"))
            bubbleLayout.setBubbleBorderColor(context.getColor(R.color.white))
            // The shadow offset and blur are given in dp and converted to pixels for the screen's
            // density.
            bubbleLayout.setShadowY(XPopupUtils.dp2px(context, 4f))
            bubbleLayout.setShadowRadius(XPopupUtils.dp2px(context, 7f))
            this.arrowWidth = bubbleLayout.lookWidth
        }

      val sourceInfo= findViewById<TextView>(R.id.source_info)
        sourceInfo.text  =  noticeInfo
        sourceInfo.setOnClickListener {
            dismiss()
        }
    }
}
