// Stands in for XPopup's popup kinds (com.lxj.xpopup.core; XPopup is not served): each puts its container
// where its kind shows — centred, at the bottom, at a position, or next to the Builder's atView — and
// fills it with the impl layout (or with what addInnerContent adds).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

open class CenterPopupView(context: Context) : BasePopupView(context) {
    @JvmField
    val centerPopupContainer: FrameLayout = newContainer()
    lateinit var contentView: View

    init {
        addView(centerPopupContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override val popupContentView: View get() = centerPopupContainer

    /** Unless the Builder or the popup says otherwise, a centre popup is at most 4/5 of the window wide. */
    override fun getMaxWidth(): Int = popupInfo?.maxWidth?.takeIf { it > 0 } ?: (resources.displayMetrics.widthPixels * 4 / 5)

    override fun initPopupContent() {
        if (centerPopupContainer.childCount == 0) addInnerContent()
    }

    protected open fun addInnerContent() {
        inflateContent(centerPopupContainer)?.let { contentView = it }
    }
}

open class BottomPopupView(context: Context) : BasePopupView(context) {
    @JvmField
    val bottomPopupContainer: FrameLayout = newContainer()

    init {
        addView(bottomPopupContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override val popupContentView: View get() = bottomPopupContainer

    override fun initPopupContent() {
        if (bottomPopupContainer.childCount == 0) addInnerContent()
    }

    protected open fun addInnerContent() {
        inflateContent(bottomPopupContainer)
    }
}

/** Shown at the Builder's offsetX / offsetY (centred horizontally when asked). */
open class PositionPopupView(context: Context) : BasePopupView(context) {
    @JvmField
    val positionPopupContainer: FrameLayout = newContainer()

    init {
        addView(positionPopupContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override val popupContentView: View get() = positionPopupContainer

    override fun initPopupContent() {
        if (positionPopupContainer.childCount == 0) inflateContent(positionPopupContainer)
        val info = popupInfo ?: return
        (positionPopupContainer.layoutParams as LayoutParams).apply {
            if (info.isCenterHorizontal) gravity = Gravity.CENTER_HORIZONTAL
            leftMargin = info.offsetX
            topMargin = info.offsetY
        }
    }
}

/** Shown next to the Builder's atView: below it, or above it when the position is Top. */
open class AttachPopupView(context: Context) : BasePopupView(context) {
    @JvmField
    val attachPopupContainer: FrameLayout = newContainer()

    init {
        addView(attachPopupContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override val popupContentView: View get() = attachPopupContainer

    override fun initPopupContent() {
        if (attachPopupContainer.childCount == 0) addContent(attachPopupContainer)
    }

    /** Fills the container; the bubble kind wraps the content in a BubbleLayout. */
    protected open fun addContent(container: FrameLayout) {
        inflateContent(container)
    }

    override fun onShow() {
        super.onShow()
        post { placeAtView() }
    }

    private fun placeAtView() {
        val info = popupInfo ?: return
        val atView = info.atView ?: return
        val at = IntArray(2).also { atView.getLocationInWindow(it) }
        val self = IntArray(2).also { getLocationInWindow(it) }
        val content = popupContentView
        val params = content.layoutParams as LayoutParams
        params.leftMargin = at[0] - self[0] + info.offsetX
        params.topMargin = if (info.popupPosition == PopupPosition.Top) {
            at[1] - self[1] - content.height - info.offsetY
        } else {
            at[1] - self[1] + atView.height + info.offsetY
        }
        content.layoutParams = params
    }
}
