package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.timmy.customlayout.LayoutKt

/**
 * Built entirely in code rather than from XML, so the whole view tree is assembled in
 * addInnerContent.
 */
@SuppressLint("ViewConstructor")
class TooLongNotControlPortraitDialog(context: Context) : CenterPopupView(context) {

    /**
     * View ids are resolved from these names through LayoutKt.Z6, so the same string must be used
     * wherever a view is referenced.
     */
    private val messageId = "tv_message"
    private val buttonSureId = "button_sure"

    /**
     * Calls dismiss() and then reports the click to the tracking SDK, so the tracking still runs after
     * dismiss() returns.
     */
    @SensorsDataInstrumented
    private fun onSureClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        /**
         * Shows the dialog without animation and returns the same instance that was passed to
         * asCustom, cast back to this type.
         */
        fun show(context: Context): TooLongNotControlPortraitDialog = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(TooLongNotControlPortraitDialog(context))
            .show() as TooLongNotControlPortraitDialog
    }

    override fun addInnerContent() {
        val layout = ConstraintLayout(context)

        // Sizes are taken as dp when they convert to a positive value, otherwise used as raw constants
        val layoutWidth = LayoutKt.e3()
        val layoutWidthPx = if (LayoutKt.O1(layoutWidth) > 0) LayoutKt.O1(layoutWidth) else layoutWidth.toInt()
        // Width and height are set in two passes; each pass keeps the other dimension from any
        // existing params, falling back to 0 when none exist yet.
        val layoutKeptHeight = layout.layoutParams?.height ?: 0
        layout.layoutParams = if (layout.layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidthPx, layoutKeptHeight)
        } else {
            LayoutKt.N0(layout.layoutParams) { params ->
                params.width = layoutWidthPx
                params.height = layoutKeptHeight
            }
        }

        val layoutHeight = LayoutKt.x4()
        val layoutKeptWidth = layout.layoutParams?.width ?: 0
        val layoutHeightPx = if (LayoutKt.O1(layoutHeight) > 0) LayoutKt.O1(layoutHeight) else layoutHeight.toInt()
        layout.layoutParams = if (layout.layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutKeptWidth, layoutHeightPx)
        } else {
            LayoutKt.N0(layout.layoutParams) { params ->
                params.width = layoutKeptWidth
                params.height = layoutHeightPx
            }
        }

        val layoutBackground = GradientDrawable()
        layoutBackground.setShape(LayoutKt.M3())
        layoutBackground.setCornerRadius(LayoutKt.N1(12))
        layoutBackground.setColor(Color.parseColor("#FFFFFFFF"))
        layout.background = layoutBackground

        val layoutGravity = LayoutKt.A2()
        // The final params are rebuilt as LinearLayout params copying the current width and
        // height, so they must be set after both size passes; the weight is kept only if the old
        // params were already LinearLayout params.
        val linearParams = LinearLayout.LayoutParams(layout.layoutParams.width, layout.layoutParams.height)
        linearParams.weight = (layout.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
        linearParams.gravity = layoutGravity
        layout.layoutParams = linearParams

        val messageView = AppCompatTextView(layout.context)
        messageView.id = LayoutKt.Z6(messageId)

        // A width of 0 does not convert to a positive value, so it is used as the raw constant 0.
        val messageWidth: Number = 0
        val messageWidthPx = if (LayoutKt.O1(messageWidth) > 0) LayoutKt.O1(messageWidth) else messageWidth.toInt()
        val messageKeptHeight = messageView.layoutParams?.height ?: 0
        messageView.layoutParams = if (messageView.layoutParams == null) {
            ViewGroup.MarginLayoutParams(messageWidthPx, messageKeptHeight)
        } else {
            LayoutKt.N0(messageView.layoutParams) { params ->
                params.width = messageWidthPx
                params.height = messageKeptHeight
            }
        }

        val messageHeight = LayoutKt.x4()
        val messageKeptWidth = messageView.layoutParams?.width ?: 0
        val messageHeightPx = if (LayoutKt.O1(messageHeight) > 0) LayoutKt.O1(messageHeight) else messageHeight.toInt()
        messageView.layoutParams = if (messageView.layoutParams == null) {
            ViewGroup.MarginLayoutParams(messageKeptWidth, messageHeightPx)
        } else {
            LayoutKt.N0(messageView.layoutParams) { params ->
                params.width = messageKeptWidth
                params.height = messageHeightPx
            }
        }

        (messageView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = LayoutKt.O1(40)

        val messageTopTarget = LayoutKt.w3()
        // Each constraint is applied in its own N0 pass and only takes effect if the params are
        // ConstraintLayout params.
        messageView.layoutParams = LayoutKt.N0(messageView.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.topToTop = LayoutKt.Z6(messageTopTarget)
        }
        val messageStartTarget = LayoutKt.w3()
        messageView.layoutParams = LayoutKt.N0(messageView.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.startToStart = LayoutKt.Z6(messageStartTarget)
        }
        val messageEndTarget = LayoutKt.w3()
        messageView.layoutParams = LayoutKt.N0(messageView.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.endToEnd = LayoutKt.Z6(messageEndTarget)
        }

        messageView.gravity = LayoutKt.A2()
        messageView.setTextColor(Color.parseColor("#353535"))
        messageView.textSize = 18F
        messageView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        messageView.text = "检测您长时间没有操作\n已为您自动下机"
        layout.addView(messageView)

        val sureButton = AppCompatTextView(layout.context)
        sureButton.id = LayoutKt.Z6(buttonSureId)

        val buttonWidth: Number = 0
        val buttonWidthPx = if (LayoutKt.O1(buttonWidth) > 0) LayoutKt.O1(buttonWidth) else buttonWidth.toInt()
        val buttonKeptHeight = sureButton.layoutParams?.height ?: 0
        sureButton.layoutParams = if (sureButton.layoutParams == null) {
            ViewGroup.MarginLayoutParams(buttonWidthPx, buttonKeptHeight)
        } else {
            LayoutKt.N0(sureButton.layoutParams) { params ->
                params.width = buttonWidthPx
                params.height = buttonKeptHeight
            }
        }

        // With a positive conversion, 51 is taken as dp, so the button's pixel height scales with
        // screen density.
        val buttonHeight: Number = 51
        val buttonKeptWidth = sureButton.layoutParams?.width ?: 0
        val buttonHeightPx = if (LayoutKt.O1(buttonHeight) > 0) LayoutKt.O1(buttonHeight) else buttonHeight.toInt()
        sureButton.layoutParams = if (sureButton.layoutParams == null) {
            ViewGroup.MarginLayoutParams(buttonKeptWidth, buttonHeightPx)
        } else {
            LayoutKt.N0(sureButton.layoutParams) { params ->
                params.width = buttonKeptWidth
                params.height = buttonHeightPx
            }
        }

        val buttonBottomTarget = LayoutKt.w3()
        sureButton.layoutParams = LayoutKt.N0(sureButton.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.bottomToBottom = LayoutKt.Z6(buttonBottomTarget)
        }
        val buttonStartTarget = LayoutKt.w3()
        sureButton.layoutParams = LayoutKt.N0(sureButton.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.startToStart = LayoutKt.Z6(buttonStartTarget)
        }
        val buttonEndTarget = LayoutKt.w3()
        sureButton.layoutParams = LayoutKt.N0(sureButton.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.endToEnd = LayoutKt.Z6(buttonEndTarget)
        }
        // The button's top is tied to the bottom of the message view by its id name, so the
        // message must keep messageId for this constraint to resolve.
        val buttonTopTarget = messageId
        sureButton.layoutParams = LayoutKt.N0(sureButton.layoutParams) { params ->
            (params as? ConstraintLayout.LayoutParams)?.topToBottom = LayoutKt.Z6(buttonTopTarget)
        }

        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = LayoutKt.O1(34)
        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = LayoutKt.O1(20)
        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, LayoutKt.O1(20))
        }
        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, LayoutKt.O1(20))
        }

        sureButton.gravity = LayoutKt.A2()
        sureButton.text = "确定"
        sureButton.setTextColor(Color.parseColor("#353535"))
        sureButton.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        val buttonBackground = GradientDrawable()
        buttonBackground.setShape(LayoutKt.M3())
        buttonBackground.setCornerRadius(LayoutKt.N1(12))
        buttonBackground.setColor(Color.parseColor("#F9DD4A"))
        sureButton.background = buttonBackground

        // Clicks pass through onSureClick so the click is also reported for tracking.
        sureButton.setOnClickListener { onSureClick(it) }
        layout.addView(sureButton)

        // The built layout is stored and then attached; both steps happen only after all children
        // have been added.
        contentView = layout
        centerPopupContainer.addView(layout)
    }

    /**
     * The dialog width is capped at 82.4% of the value from h.p; for example, 1080 gives 889 after
     * truncation.
     */
    override fun getMaxWidth(): Int = (com.lxj.xpopup.util.XPopupUtils.getAppWidth(context) * 0.824).toInt()
}
