// Stands in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl; not served): a popup whose content
// fills the window.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    @JvmField
    val fullPopupContainer: FrameLayout = newContainer()

    init {
        addView(fullPopupContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The popup's inflated layout. */
    lateinit var contentView: View

    override val popupContentView: View get() = fullPopupContainer

    override fun initPopupContent() {
        if (fullPopupContainer.childCount == 0) addInnerContent()
    }

    protected open fun addInnerContent() {
        inflateContent(fullPopupContainer)?.let { contentView = it }
    }
}
