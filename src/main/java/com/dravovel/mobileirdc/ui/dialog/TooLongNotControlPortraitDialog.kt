/*
 * Builds a centered XPopup dialog in code: a white container with rounded corners holds a bold
 * two-line message and, beneath it, a yellow rounded confirm button. show() builds the popup
 * through XPopup.Builder with no animation and returns the shown instance. The addInnerContent
 * override constructs the view tree, sets it as contentView and attaches it to
 * centerPopupContainer. Pressing the button dismisses the dialog through onSureClick. getMaxWidth
 * caps the dialog at a fraction of the app width.
 */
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
import com.timmy.customlayout.append
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.wrap_content

/**
 * The class has only a Context constructor, not the attribute-set constructors that XML inflation
 * needs, so the lint warning is suppressed because the view is only built in code.
 */
@SuppressLint("ViewConstructor")
class TooLongNotControlPortraitDialog(context: Context) : CenterPopupView(context) {

    /**
     * View ids are resolved from these names through toLayoutId, so the same string must be used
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
         * The cast relies on show() returning the same popup instance that was passed to asCustom.
         */
        fun show(context: Context): TooLongNotControlPortraitDialog = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(TooLongNotControlPortraitDialog(context))
            .show() as TooLongNotControlPortraitDialog
    }

    /**
     * Every view gets its size in two passes, width first and then height, and each pass keeps the
     * other dimension.
     */
    override fun addInnerContent() {
        val layout = ConstraintLayout(context)

        // Sizes are taken as dp when they convert to a positive value, otherwise used as raw constants
        val layoutWidth = match_parent
        val layoutWidthPx = if (dpToPx(layoutWidth) > 0) dpToPx(layoutWidth) else layoutWidth.toInt()
        // A freshly constructed view has null layoutParams, so the kept height is 0 here; the
        // height pass below then replaces it.
        val layoutKeptHeight = layout.layoutParams?.height ?: 0
        layout.layoutParams = if (layout.layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidthPx, layoutKeptHeight)
        } else {
            layout.layoutParams.append {
                width = layoutWidthPx
                height = layoutKeptHeight
            }
        }

        val layoutHeight = wrap_content
        // Reads back the width written by the previous pass, so neither pass loses the other's
        // value.
        val layoutKeptWidth = layout.layoutParams?.width ?: 0
        val layoutHeightPx = if (dpToPx(layoutHeight) > 0) dpToPx(layoutHeight) else layoutHeight.toInt()
        layout.layoutParams = if (layout.layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutKeptWidth, layoutHeightPx)
        } else {
            layout.layoutParams.append {
                width = layoutKeptWidth
                height = layoutHeightPx
            }
        }

        val layoutBackground = GradientDrawable()
        layoutBackground.setShape(shape_rectangle)
        layoutBackground.setCornerRadius(dpToPxFloat(12))
        layoutBackground.setColor(Color.parseColor("#FFFFFFFF"))
        layout.background = layoutBackground

        val layoutGravity = gravityCenter()
        // Replaces the params with LinearLayout params that have the same width and height and
        // centered gravity. The weight is carried over only if the old params were already
        // LinearLayout params; otherwise it becomes 0f.
        val linearParams = LinearLayout.LayoutParams(layout.layoutParams.width, layout.layoutParams.height)
        linearParams.weight = (layout.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
        linearParams.gravity = layoutGravity
        layout.layoutParams = linearParams

        val messageView = AppCompatTextView(layout.context)
        // The id comes from the same name that the button's topToBottom constraint uses later, so
        // the button can stack below this view.
        messageView.id = messageId.toLayoutId()

        val messageWidth: Number = 0
        // In ConstraintLayout, a width of 0 means match-constraint. Combined with the start and
        // end constraints below, the text stretches across the full container width.
        val messageWidthPx = if (dpToPx(messageWidth) > 0) dpToPx(messageWidth) else messageWidth.toInt()
        val messageKeptHeight = messageView.layoutParams?.height ?: 0
        messageView.layoutParams = if (messageView.layoutParams == null) {
            ViewGroup.MarginLayoutParams(messageWidthPx, messageKeptHeight)
        } else {
            messageView.layoutParams.append {
                width = messageWidthPx
                height = messageKeptHeight
            }
        }

        val messageHeight = wrap_content
        val messageKeptWidth = messageView.layoutParams?.width ?: 0
        val messageHeightPx = if (dpToPx(messageHeight) > 0) dpToPx(messageHeight) else messageHeight.toInt()
        messageView.layoutParams = if (messageView.layoutParams == null) {
            ViewGroup.MarginLayoutParams(messageKeptWidth, messageHeightPx)
        } else {
            messageView.layoutParams.append {
                width = messageKeptWidth
                height = messageHeightPx
            }
        }

        (messageView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(40)

        val messageTopTarget = parent_id
        // Each constraint is applied in its own append pass, which turns the params into
        // ConstraintLayout params.
        messageView.layoutParams = messageView.layoutParams.append {
            topToTop = messageTopTarget.toLayoutId()
        }
        val messageStartTarget = parent_id
        messageView.layoutParams = messageView.layoutParams.append {
            startToStart = messageStartTarget.toLayoutId()
        }
        val messageEndTarget = parent_id
        messageView.layoutParams = messageView.layoutParams.append {
            endToEnd = messageEndTarget.toLayoutId()
        }

        messageView.gravity = gravityCenter()
        messageView.setTextColor(Color.parseColor("#353535"))
        messageView.textSize = 18F
        messageView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        // The newline splits the fixed message into two lines, and the gravity setting centers
        // each line.
        messageView.text = "检测您长时间没有操作\n已为您自动下机"
        layout.addView(messageView)

        val sureButton = AppCompatTextView(layout.context)
        sureButton.id = buttonSureId.toLayoutId()

        val buttonWidth: Number = 0
        val buttonWidthPx = if (dpToPx(buttonWidth) > 0) dpToPx(buttonWidth) else buttonWidth.toInt()
        val buttonKeptHeight = sureButton.layoutParams?.height ?: 0
        sureButton.layoutParams = if (sureButton.layoutParams == null) {
            ViewGroup.MarginLayoutParams(buttonWidthPx, buttonKeptHeight)
        } else {
            sureButton.layoutParams.append {
                width = buttonWidthPx
                height = buttonKeptHeight
            }
        }

        // The value 51 converts to a positive pixel value, so it is treated as dp. The width of 0
        // lets the button stretch between the start and end constraints, inset by the 20dp margins
        // below.
        val buttonHeight: Number = 51
        val buttonKeptWidth = sureButton.layoutParams?.width ?: 0
        val buttonHeightPx = if (dpToPx(buttonHeight) > 0) dpToPx(buttonHeight) else buttonHeight.toInt()
        sureButton.layoutParams = if (sureButton.layoutParams == null) {
            ViewGroup.MarginLayoutParams(buttonKeptWidth, buttonHeightPx)
        } else {
            sureButton.layoutParams.append {
                width = buttonKeptWidth
                height = buttonHeightPx
            }
        }

        val buttonBottomTarget = parent_id
        sureButton.layoutParams = sureButton.layoutParams.append {
            bottomToBottom = buttonBottomTarget.toLayoutId()
        }
        val buttonStartTarget = parent_id
        sureButton.layoutParams = sureButton.layoutParams.append {
            startToStart = buttonStartTarget.toLayoutId()
        }
        val buttonEndTarget = parent_id
        sureButton.layoutParams = sureButton.layoutParams.append {
            endToEnd = buttonEndTarget.toLayoutId()
        }
        // With its top tied to the message's bottom and its bottom tied to the parent, the button
        // sets the container's wrap_content height. That height is 40dp, plus the message height,
        // plus 34dp, plus 51dp, plus 20dp.
        val buttonTopTarget = messageId
        sureButton.layoutParams = sureButton.layoutParams.append {
            topToBottom = buttonTopTarget.toLayoutId()
        }

        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(34)
        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(20)
        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The compat helper sets start and end margins, so the 20dp insets follow layout
            // direction in right-to-left locales.
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(20))
        }
        (sureButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(20))
        }

        sureButton.gravity = gravityCenter()
        sureButton.text = "确定"
        sureButton.setTextColor(Color.parseColor("#353535"))
        sureButton.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        val buttonBackground = GradientDrawable()
        buttonBackground.setShape(shape_rectangle)
        buttonBackground.setCornerRadius(dpToPxFloat(12))
        buttonBackground.setColor(Color.parseColor("#F9DD4A"))
        sureButton.background = buttonBackground

        // Clicks go through onSureClick, so both the dismissal and the tracking call run.
        sureButton.setOnClickListener { onSureClick(it) }
        layout.addView(sureButton)

        // Assigns the base popup's contentView field before adding the layout to
        // centerPopupContainer.
        contentView = layout
        centerPopupContainer.addView(layout)
    }

    /**
     * Converting to Int truncates the scaled width. For example, a 1080px app width gives 1080 ×
     * 0.824 = 889.92, so the maximum width is 889px.
     */
    override fun getMaxWidth(): Int = (com.lxj.xpopup.util.XPopupUtils.getAppWidth(context) * 0.824).toInt()
}
