/*
 * Shows a centered popup that cannot be cancelled and counts down from MAX_TIME seconds while
 * waiting for the user to confirm. The companion show builds it through XPopup, addInnerContent
 * builds the title, message and button in code, and onShow starts a one-second timer. Each tick
 * runs on the timer thread but posts its work to the message view, so text updates and dismissal
 * happen on the UI thread. The button path calls userClick and the expired-count path calls
 * timeout; both dismiss first, and onDismiss stops the timer.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ClickUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.wrap_content
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.dimension_radio

import java.util.Timer
import java.util.TimerTask

@SuppressLint("ViewConstructor")
class TooLongNotControlLandscapeDialog(
    context: Context,
    private val timeout: () -> Unit,
    private val userClick: () -> Unit
) : CenterPopupView(context) {
    /**
     * Number of ticks already shown; the message displays MAX_TIME minus this value.
     */
    private var time = 0
    private val titleId = "tv_title"
    private val messageId = "tv_message"
    private val buttonSureId = "button_sure"
    /**
     * Assigned in addInnerContent; the timer task writes to it, so the content must exist before
     * onShow starts the timer.
     */
    private lateinit var messageTextView: TextView


    companion object {
        /**
         * Lives in the companion, so one value sets the countdown length for every instance.
         */
        private var MAX_TIME = 60
        fun show(
            context: Context,
            timeout: () -> Unit,
            userClick: () -> Unit
        ): TooLongNotControlLandscapeDialog {
            // Back press and outside touches do not dismiss it, so it ends through the button, the
            // timeout or a direct dismiss call; the returned object is the popup built here.
            return XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .isLightStatusBar(true).hasStatusBar(false).hasNavigationBar(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                    TooLongNotControlLandscapeDialog(
                        context,
                        timeout,
                        userClick
                    )
                ).show() as TooLongNotControlLandscapeDialog
        }
    }

    private val timer by lazy { Timer() }

    // Counts the elapsed seconds up to MAX_TIME, then closes the dialog and reports the timeout
    private val timeTask by lazy {
        object : TimerTask() {
            override fun run() {
                // run executes on the timer's background thread; posting moves the check, text
                // change and dismiss onto the UI thread.
                messageTextView.post {
                    if (time >= MAX_TIME) {
                        dismiss()
                        timeout.invoke()
                        timer.cancel()
                        return@post
                    }
                    // With MAX_TIME 60, the first tick at delay 0 shows 60 and sets time to 1.
                    // Later ticks show 59 down to 1, and the next tick finds time equal to 60 and
                    // ends the dialog, about 60 seconds after showing.
                    messageTextView.text =
                        context.getString(R.string.tv_press_time_n, (MAX_TIME - time).toString())
                    time++
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops further ticks whichever way the dialog closes.
        timer.cancel()
    }

    override fun onShow() {
        // The first tick runs at once, then one every 1000 ms.
        timer.schedule(timeTask, 0, 1000)
    }

    override fun addInnerContent() {
        ConstraintLayout(context).apply {
            layout_width = match_parent
            layout_height = wrap_content
            setBackgroundResource(R.drawable.shape_dialog_get_off_bg)
// title
            addView(AppCompatTextView(context).apply {
                id = titleId.toLayoutId()
                // Width 0 with start and end both tied to the parent stretches the title across
                // the container, and height 0 leaves its vertical size to dimension_radio.
                layout_width = 0
                layout_height = 0
                top_toTopOf = parent_id
                start_toStartOf = parent_id
                end_toEndOf = parent_id
// 图片背景
                setBackgroundResource(R.mipmap.img_dialog_mobileirdc_child_dialog_title_small_bg)
                dimension_radio = "740:88"
                gravity = gravityCenter()
                text = "下机提示"
                setTextColor(Color.parseColor("#FFFFFF"))
                textSize = 17f
                typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            })
// message
            addView(AppCompatTextView(context).apply {
                messageTextView = this
                id = messageId.toLayoutId()
                layout_width = 0
                layout_height = wrap_content
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(42)
                // The message is placed under the title by its id string, so these id strings must
                // stay in step with the toLayoutId calls.
                top_toBottomOf = titleId
                start_toStartOf = parent_id
                end_toEndOf = parent_id
                gravity = gravityCenter()
                textSize = 15f
                typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            })
// button
            addView(AppCompatTextView(context).apply {
                id = buttonSureId.toLayoutId()
                layout_width = 170
                layout_height = 44
                bottom_toBottomOf = parent_id
                start_toStartOf = parent_id
                end_toEndOf = parent_id
                top_toBottomOf = messageId
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(34)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(20)
                gravity = gravityCenter()
                text = "确定"
                setTextColor(Color.parseColor("#353535"))
                setTypeface(
                    Typeface.create(
                        "PingFangSC-Medium, sans-serif;",
                        Typeface.NORMAL
                    )
                )
                background = GradientDrawable().apply {
                    shape = shape_rectangle
                    cornerRadius = dpToPxFloat(5)
                    setColor(Color.parseColor("#F9DD4A"))
                }
                // Debouncing ignores rapid repeated taps; dismiss runs before userClick and
                // cancels the timer through onDismiss.
                ClickUtils.applySingleDebouncing(this) {
                    dismiss()
                    userClick()
                }
            })
        }
            .also { contentView = it }.let { centerPopupContainer.addView(it) }
    }

    override fun getMaxWidth(): Int {
        // Caps the dialog at 45% of the app width, so a 2000 px wide app gives 900.
        return (XPopupUtils.getAppWidth(context) * 0.45).toInt()
    }
}
