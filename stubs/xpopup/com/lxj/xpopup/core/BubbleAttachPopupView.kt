// Stands in for XPopup's BubbleAttachPopupView (com.lxj.xpopup.core; not served): an attach popup whose
// content sits in a BubbleLayout (popupContentView), coloured by setBubbleBgColor.
package com.lxj.xpopup.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.widget.BubbleLayout

open class BubbleAttachPopupView(context: Context) : AttachPopupView(context) {
    @JvmField
    val bubbleContainer = BubbleLayout(context)

    override val popupContentView: View get() = bubbleContainer

    override fun addContent(container: FrameLayout) {
        container.addView(bubbleContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        inflateContent(bubbleContainer)
    }

    fun setBubbleBgColor(color: Int): BubbleAttachPopupView = apply { bubbleContainer.setBubbleColor(color) }
}
