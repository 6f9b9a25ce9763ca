/*
 * Shows a centered modal with no animation. It asks the user whether to keep waiting in a queue
 * and offers a cancel button and a continue button. show() builds the popup through XPopup with
 * back-press and outside-touch dismissal turned off, so only the two buttons close it. When XPopup
 * calls addInnerContent, the whole view tree is built in code: a rounded white ConstraintLayout
 * with the prompt text at the top and the two buttons side by side at the bottom. Tapping continue
 * dismisses the popup and then calls the registered ConnectListener or the reconnect lambda, while
 * tapping cancel only dismisses it.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ClickUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.append
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.wrap_content
import com.timmy.customlayout.Stroke

/**
 * Instances are created only in code through the (Context, lambda) constructor; the constructor
 * shape used by XML inflation is absent, hence the lint suppression.
 */
@SuppressLint("ViewConstructor")
class QueueHistoryInfoDialog(context: Context, private val reconnect: () -> Unit) :
    CenterPopupView(context) {
    companion object {
        /**
         * Returns the shown popup cast back to this class so callers can attach a ConnectListener
         * afterwards; the cast holds because asCustom receives an instance of this class.
         */
        fun show(context: Context, reconnect: () -> Unit): QueueHistoryInfoDialog {
            return XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(QueueHistoryInfoDialog(context, reconnect)).show() as QueueHistoryInfoDialog
        }
    }

    /**
     * A single optional slot, read only when the continue button is tapped, so it may be set after
     * show(); null means the reconnect lambda handles the tap.
     */
    private var connectListener: ConnectListener? = null

    /**
     * XPopup hook that fills the popup; all children are added to the root before the root is
     * assigned to contentView and placed into centerPopupContainer.
     */
    override fun addInnerContent() {

        // Each size uses the converted value when it is positive, otherwise the raw value
        val rootLayout = ConstraintLayout(context).also {
            val rawWidth = match_parent
            val widthPx = dpToPx(rawWidth).let { value -> if (value > 0) value else rawWidth.toInt() }
            // A freshly created view has no layout params yet, so the height starts at 0 and is
            // replaced by the height block below.
            val currentHeight = it.layoutParams?.height ?: 0
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                it.layoutParams.append {
                    width = widthPx
                    height = currentHeight
                }
            // The card's height is fixed at 170 dp, while its width keeps the match_parent value
            // from the width block.
            val rawHeight = 170
            val currentWidth = it.layoutParams?.width ?: 0
            val heightPx = dpToPx(rawHeight).let { value -> if (value > 0) value else rawHeight }
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(currentWidth, heightPx)
            else
                it.layoutParams.append {
                    width = currentWidth
                    height = heightPx
                }
            it.background = GradientDrawable().apply {
                this.shape = shape_rectangle
                this.cornerRadius = dpToPxFloat(12)
                this.setColor(Color.parseColor("#FFFFFFFF"))
            }
            // Builds LinearLayout params from only the width and height computed above; nothing
            // else from the replaced params is copied.
            it.layoutParams = LinearLayout.LayoutParams(
                it.layoutParams.width,
                it.layoutParams.height
            ).apply {
                // Here `it` is still the root view, whose params are not yet replaced, so the
                // weight is 0f unless the earlier params were already LinearLayout params.
                this.weight = (it.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
                this.gravity = gravityCenter()
            }
        }
        // The prompt uses let rather than apply, so the block must end by returning the view
        // itself for addView to receive it.
        rootLayout.addView(AppCompatTextView(rootLayout.context).let {
            val rawWidth = wrap_content
            val currentHeight = it.layoutParams?.height ?: 0
            val widthPx = dpToPx(rawWidth).let { value -> if (value > 0) value else rawWidth.toInt() }
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                it.layoutParams.append {
                    width = widthPx
                    height = currentHeight
                }
            val rawHeight = wrap_content
            val currentWidth = it.layoutParams?.width ?: 0
            val heightPx = dpToPx(rawHeight).let { value -> if (value > 0) value else rawHeight.toInt() }
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(currentWidth, heightPx)
            else
                it.layoutParams.append {
                    width = currentWidth
                    height = heightPx
                }
            // Each constraint below is written only when the params are
            // ConstraintLayout.LayoutParams; for any other type the safe cast yields null and the
            // step does nothing. Top, start and end tied to the parent center the text
            // horizontally at the top of the card.
            val topParent = parent_id
            it.layoutParams = it.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.topToTop = topParent.toLayoutId()
            }
            val startParent = parent_id
            it.layoutParams = it.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.startToStart = startParent.toLayoutId()
            }
            val endParent = parent_id
            it.layoutParams = it.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.endToEnd = endParent.toLayoutId()
            }
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(30)
            // The margin just above places the text 30 dp below the card's top edge; the newline
            // splits the question over two centered lines.
            it.text = "监测到您正在队列中\n是否继续排队？"
            it.gravity = gravityCenter()
            it.setTextColor(Color.parseColor("#3C3C3C"))
            // The float overload of setTextSize uses scaled pixels, so 18 follows the user's
            // font-size setting.
            it.setTextSize(18f)
            // If no installed family matches the given name, the platform falls back to its
            // default family, still in bold.
            it.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            it
        })
        rootLayout.addView(AppCompatTextView(rootLayout.context).apply {
            // The strings "button_cancel" and "button_sure" are referenced across the two buttons,
            // so toLayoutId must turn each string into the same id on every call for the links
            // between them to resolve.
            this.id = "button_cancel".toLayoutId()
            // Width 0 is resolved by the constraints, not by a fixed size. dpToPx(0) is not positive,
            // so the raw 0 is kept.
            val rawWidth = 0
            val currentHeight = this.layoutParams?.height ?: 0
            val widthPx = dpToPx(rawWidth).let { value -> if (value > 0) value else rawWidth }
            this.layoutParams = if (this.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                this.layoutParams.append {
                    width = widthPx
                    height = currentHeight
                }

            val rawHeight = 44
            // cancelWidth re-reads the 0 just stored, so only the height changes here, to 44 dp.
            val cancelWidth = this.layoutParams?.width ?: 0
            val cancelHeight = dpToPx(rawHeight).let { value -> if (value > 0) value else rawHeight }
            this.layoutParams =
                if (this.layoutParams == null) ViewGroup.MarginLayoutParams(cancelWidth, cancelHeight)
                else this.layoutParams.append {
                    width = cancelWidth
                    height = cancelHeight
                }

            val bottomParent = parent_id
            this.layoutParams = this.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.bottomToBottom = bottomParent.toLayoutId()
            }
            val startParent = parent_id
            this.layoutParams = this.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.startToStart = startParent.toLayoutId()
            }
            // Pinning cancel's end to sure's start, together with sure's start pinned to cancel's
            // end, forms a two-view horizontal chain. With both widths 0 and margins of 20 plus
            // 7.5 dp on each button, a 300 dp wide card leaves (300 − 55) / 2 = 122.5 dp per
            // button.
            this.layoutParams = this.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.endToStart = "button_sure".toLayoutId()
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(
                    it,
                    dpToPx(20)
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(
                    it,
                    dpToPx(7.5f)
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(20)
            // Both buttons carry a 20 dp bottom margin against the parent bottom, so they sit in
            // one row 20 dp above the card's lower edge.
            this.gravity = gravityCenter()
            this.text = "取消"
            this.setTextColor(Color.parseColor("#878787"))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            this.background = GradientDrawable().apply {
                this.shape = shape_rectangle
                this.cornerRadius = dpToPxFloat(12)
                // Stroke's dash width and gap come from its own defaults; each value is converted
                // with dpToPx or dpToPxFloat before being passed to setStroke.
                val stroke = Stroke(1, "#9E9E9E")
                this.setStroke(dpToPx(stroke.width), Color.parseColor(stroke.color), dpToPxFloat(stroke.dashWidth), dpToPxFloat(stroke.dashGap))
            }
            // Cancel only closes the dialog; neither the listener nor the reconnect lambda runs.
            this.setOnClickListener {
                this@QueueHistoryInfoDialog.dismiss()
            }
        })
        rootLayout.addView(AppCompatTextView(rootLayout.context).apply {
            // This button is added after cancel but is referenced by cancel's endToStart;
            // ConstraintLayout resolves the ids when it lays out, so the order of the addView
            // calls does not matter.
            this.id = "button_sure".toLayoutId()
            val rawWidth = 0
            val currentHeight = this.layoutParams?.height ?: 0
            val widthPx = dpToPx(rawWidth).let { value -> if (value > 0) value else rawWidth }
            this.layoutParams = if (this.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                this.layoutParams.append {
                    width = widthPx
                    height = currentHeight
                }

            val rawHeight = 44
            val sureWidth = this.layoutParams?.width ?: 0
            val sureHeight = dpToPx(rawHeight).let { value -> if (value > 0) value else rawHeight }
            this.layoutParams =
                if (this.layoutParams == null) ViewGroup.MarginLayoutParams(sureWidth, sureHeight)
                else this.layoutParams.append {
                    width = sureWidth
                    height = sureHeight
                }

            val bottomParent = parent_id
            this.layoutParams = this.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.bottomToBottom = bottomParent.toLayoutId()
            }
            // Mirrors cancel's endToStart; both links are needed for ConstraintLayout to treat the
            // pair as a chain.
            this.layoutParams = this.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.startToEnd = "button_cancel".toLayoutId()
            }
            val endParent = parent_id
            this.layoutParams = this.layoutParams.append {
                (this as? ConstraintLayout.LayoutParams)?.endToEnd = endParent.toLayoutId()
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(
                    it,
                    dpToPx(7.5f)
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(
                    it, dpToPx(
                        20
                    )
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(20)
            this.gravity = gravityCenter()
            this.text = "继续"
            this.setTextColor(Color.parseColor("#0D0D0D"))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            this.background = GradientDrawable().apply {
                this.shape = shape_rectangle
                this.cornerRadius = dpToPxFloat(12)
                // Filled yellow and without a stroke, unlike the outlined cancel button.
                this.setColor(Color.parseColor("#F9DD4A"))
            }
            // Tapping "继续" dismisses the dialog before calling the listener, so connect() runs
            // with the popup already closing; if no listener was set, the reconnect lambda runs.
            ClickUtils.applySingleDebouncing(this) {
                // applySingleDebouncing ignores repeat taps within its debounce window, so a fast
                // double tap does not dismiss and connect twice.
                this@QueueHistoryInfoDialog.dismiss()
                // The listener registered through setConnectListener takes precedence; without one,
                // the reconnect lambda passed to the constructor and to show() is invoked.
                connectListener?.connect() ?: reconnect()
            }
        })
        this.contentView = rootLayout

        this.centerPopupContainer.addView(rootLayout)
    }

    /**
     * Callers implement this to replace the reconnect lambda as the action for the continue tap.
     */
    interface ConnectListener {
        fun connect()
    }

    /**
     * Overwrites any listener set before; only the most recent one is called.
     */
    fun setConnectListener(connectListener: QueueHistoryInfoDialog.ConnectListener) {
        this.connectListener = connectListener
    }
}
