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
import com.timmy.customlayout.A2
import com.timmy.customlayout.M1
import com.timmy.customlayout.M3
import com.timmy.customlayout.N0
import com.timmy.customlayout.N1
import com.timmy.customlayout.O1
import com.timmy.customlayout.Z6
import com.timmy.customlayout.e3
import com.timmy.customlayout.w3
import com.timmy.customlayout.x4
import com.timmy.customlayout.f_2

@SuppressLint("ViewConstructor")
class QueueHistoryInfoDialog(context: Context, private val reconnect: () -> Unit) :
    CenterPopupView(context) {
    companion object {
        fun show(context: Context, reconnect: () -> Unit): QueueHistoryInfoDialog {
            // The dialog shows with no animation and with both builder flags set to false; the
            // result is cast back so callers can register a listener on the same instance that is
            // shown.
            return XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .N(false)
                .M(false)
                .asCustom(QueueHistoryInfoDialog(context, reconnect)).Q() as QueueHistoryInfoDialog
        }
    }

    /**
     * Stays null until setConnectListener is called, and is only read inside the "继续" click
     * handler.
     */
    private var connectListener: ConnectListener? = null

    override fun addInnerContent() {

        // Each size uses the converted value when it is positive, otherwise the raw value
        val rootLayout = ConstraintLayout(context).also {
            val rawWidth = e3()
            val widthPx = O1(rawWidth).let { value -> if (value > 0) value else rawWidth.toInt() }
            val currentHeight = it.layoutParams?.height ?: 0
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                N0(it.layoutParams) {
                    width = widthPx
                    height = currentHeight
                }
            // Each axis is set in its own step and reads the other axis back from the params just
            // written, so the width from the step above survives. Reordering these steps would
            // reset it to 0.
            val rawHeight = 170
            val currentWidth = it.layoutParams?.width ?: 0
            val heightPx = O1(rawHeight).let { value -> if (value > 0) value else rawHeight }
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(currentWidth, heightPx)
            else
                N0(it.layoutParams) {
                    width = currentWidth
                    height = heightPx
                }
            it.background = GradientDrawable().apply {
                this.shape = M3()
                this.cornerRadius = N1(12).toFloat()
                this.setColor(Color.parseColor("#FFFFFFFF"))
            }
            // The params are replaced with LinearLayout.LayoutParams here, keeping the width and
            // height just computed. Margins set on the earlier MarginLayoutParams are not copied
            // over.
            it.layoutParams = LinearLayout.LayoutParams(
                it.layoutParams.width,
                it.layoutParams.height
            ).apply {
                this.weight = (it.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
                this.gravity = A2()
            }
        }
        rootLayout.addView(AppCompatTextView(rootLayout.context).let {
            val rawWidth = x4()
            val currentHeight = it.layoutParams?.height ?: 0
            val widthPx = O1(rawWidth).let { value -> if (value > 0) value else rawWidth.toInt() }
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                N0(it.layoutParams) {
                    width = widthPx
                    height = currentHeight
                }
            val rawHeight = x4()
            val currentWidth = it.layoutParams?.width ?: 0
            val heightPx = O1(rawHeight).let { value -> if (value > 0) value else rawHeight.toInt() }
            it.layoutParams = if (it.layoutParams == null)
                ViewGroup.MarginLayoutParams(currentWidth, heightPx)
            else
                N0(it.layoutParams) {
                    width = currentWidth
                    height = heightPx
                }
            val topParent = w3()
            // The cast only applies if these params are already ConstraintLayout.LayoutParams;
            // otherwise the constraint is silently skipped.
            it.layoutParams = N0(it.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.topToTop = Z6(topParent)
            }
            val startParent = w3()
            it.layoutParams = N0(it.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.startToStart = Z6(startParent)
            }
            val endParent = w3()
            it.layoutParams = N0(it.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.endToEnd = Z6(endParent)
            }
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = O1(30)
            it.text = "监测到您正在队列中\n是否继续排队？"
            it.gravity = A2()
            it.setTextColor(Color.parseColor("#3C3C3C"))
            it.setTextSize(18f)
            // Typeface.create falls back to a default family when the given name is not installed;
            // BOLD still applies.
            it.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            it
        })
        rootLayout.addView(AppCompatTextView(rootLayout.context).apply {
            this.id = Z6("button_cancel")
            // Width 0 is resolved by the constraints, not by a fixed size. O1(0) is not positive,
            // so the raw 0 is kept.
            val rawWidth = 0
            val currentHeight = this.layoutParams?.height ?: 0
            val widthPx = O1(rawWidth).let { value -> if (value > 0) value else rawWidth }
            this.layoutParams = if (this.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                N0(this.layoutParams) {
                    width = widthPx
                    height = currentHeight
                }

            val rawHeight = 44
            val cancelWidth = this.layoutParams?.width ?: 0
            val cancelHeight = O1(rawHeight).let { value -> if (value > 0) value else rawHeight }
            this.layoutParams =
                if (this.layoutParams == null) ViewGroup.MarginLayoutParams(cancelWidth, cancelHeight)
                else N0(this.layoutParams) {
                    width = cancelWidth
                    height = cancelHeight
                }

            val bottomParent = w3()
            this.layoutParams = N0(this.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.bottomToBottom = Z6(bottomParent)
            }
            val startParent = w3()
            this.layoutParams = N0(this.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.startToStart = Z6(startParent)
            }
            // The cancel button's end is chained to the start of "button_sure", and the sure
            // button's start to the end of "button_cancel", so with width 0 both share the row.
            // Renaming either id string breaks the chain on both sides.
            this.layoutParams = N0(this.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.endToStart = Z6("button_sure")
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(
                    it,
                    O1(20)
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(
                    it,
                    O1(7.5f)
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = O1(20)
            this.gravity = A2()
            this.text = "取消"
            this.setTextColor(Color.parseColor("#878787"))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            this.background = GradientDrawable().apply {
                this.shape = M3()
                this.cornerRadius = N1(12).toFloat()
                val stroke = f_2(1, "#9E9E9E")
                this.setStroke(N1(stroke.j()), Color.parseColor(stroke.g()), M1(stroke.i()), M1(stroke.h()))
            }
            this.setOnClickListener {
                // Cancel only dismisses the popup and never notifies the listener.
                this@QueueHistoryInfoDialog.v()
            }
        })
        rootLayout.addView(AppCompatTextView(rootLayout.context).apply {
            this.id = Z6("button_sure")
            // Same zero-width rule as the cancel button, so the two buttons split the space
            // between the 20 outer margins and the 7.5 inner margins.
            val rawWidth = 0
            val currentHeight = this.layoutParams?.height ?: 0
            val widthPx = O1(rawWidth).let { value -> if (value > 0) value else rawWidth }
            this.layoutParams = if (this.layoutParams == null)
                ViewGroup.MarginLayoutParams(widthPx, currentHeight)
            else
                N0(this.layoutParams) {
                    width = widthPx
                    height = currentHeight
                }

            val rawHeight = 44
            val sureWidth = this.layoutParams?.width ?: 0
            val sureHeight = O1(rawHeight).let { value -> if (value > 0) value else rawHeight }
            this.layoutParams =
                if (this.layoutParams == null) ViewGroup.MarginLayoutParams(sureWidth, sureHeight)
                else N0(this.layoutParams) {
                    width = sureWidth
                    height = sureHeight
                }

            val bottomParent = w3()
            this.layoutParams = N0(this.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.bottomToBottom = Z6(bottomParent)
            }
            this.layoutParams = N0(this.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.startToEnd = Z6("button_cancel")
            }
            val endParent = w3()
            this.layoutParams = N0(this.layoutParams) {
                (this as? ConstraintLayout.LayoutParams)?.endToEnd = Z6(endParent)
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(
                    it,
                    O1(7.5f)
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(
                    it, O1(
                        20
                    )
                )
            }
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = O1(20)
            this.gravity = A2()
            this.text = "继续"
            this.setTextColor(Color.parseColor("#0D0D0D"))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            this.background = GradientDrawable().apply {
                this.shape = M3()
                this.cornerRadius = N1(12).toFloat()
                this.setColor(Color.parseColor("#F9DD4A"))
            }
            // Tapping "继续" dismisses the dialog before calling the listener, so connect() runs
            // with the popup already closing; if no listener was set, the reconnect lambda runs.
            ClickUtils.applySingleDebouncing(this) {
                this@QueueHistoryInfoDialog.v()
                // The listener registered through setConnectListener takes precedence; without one,
                // the reconnect lambda passed to the constructor and to show() is invoked.
                connectListener?.connect() ?: reconnect()
            }
        })
        // The root is stored before being added to the popup container, and is the only child
        // added there.
        this.y_2 = rootLayout

        this.v.addView(rootLayout)
    }

    interface ConnectListener {
        fun connect()
    }

    /**
     * Must be called before the user taps "继续"; a listener set later is still read at tap time,
     * since connectListener is looked up inside the click block rather than captured when the view
     * is built.
     */
    fun setConnectListener(connectListener: QueueHistoryInfoDialog.ConnectListener) {
        this.connectListener = connectListener
    }
}
