/*
 * A centered popup showing the user's elapsed online control time as hours:minutes, with a cancel
 * button that closes it and a confirm button that runs the caller's getOff callback. The companion
 * show builds it through XPopup with no animation and turns off both back-press and outside-touch
 * dismissal, so only the buttons end interaction. initPopupContent styles the root and both
 * buttons with rounded colored backgrounds whose sizes, like the fixed popup size, pass through
 * dpToPx.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle

import java.text.DecimalFormat

import me.jessyan.autosize.utils.AutoSizeUtils

class NewGetOffDialog(
    context: Context, private val userUseTime: Long, private val getOff: () -> Unit
) : CenterPopupView(context) {


    override fun initPopupContent() {
        // Base popup setup runs first, so the inflated layout's views exist before they are looked
        // up and styled.
        super.initPopupContent()
        val rootLayout = findViewById<View>(R.id.dialog_root_layout)
        rootLayout.background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(rootLayout.context, R.color.color_dde9f6))
            cornerRadius = dpToPx(10f).toFloat()
        }

        // userUseTime is in seconds; shown as hours:minutes
        val hour = userUseTime / 3600
        // Minutes are the remainder after whole hours, so seconds never show. Example: 7384 s
        // gives hour 2, then 7384 % 3600 = 184 and 184 / 60 = 3, displayed as "02:03".
        val minute = userUseTime % 3600 / 60
        // "#00" pads to at least two digits but does not cap them, so 100 or more hours print as
        // three digits.
        val decimalFormat = DecimalFormat("#00")
        val hourStr = decimalFormat.format(hour)
        val minuteStr = decimalFormat.format(minute)
        findViewById<TextView>(R.id.text_view_current_time).apply {
            gravity = Gravity.CENTER
            // Builds two spans, a small gray label on its own line followed by the large bold
            // time; the true flag makes font sizes dp, and create() writes the result into this
            // TextView.
            SpanUtils.with(this).appendLine(context.getString(R.string.current_control_online_time))
                .setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.color_636D7B))
                .setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL))
                .append("$hourStr:$minuteStr").setFontSize(29, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_223146))
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)).create()

        }
        findViewById<TextView>(com.jalvirel.game.R.id.tv_cancel).apply {
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_46576db))
                cornerRadius = dpToPx(17f).toFloat()
            }
            setOnClickListener {
                this@NewGetOffDialog.dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_sure).apply {
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.black))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
                cornerRadius = dpToPx(17f).toFloat()
            }
            setOnClickListener {
                // Only the callback runs here; the popup is not dismissed by this listener.
                getOff.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_get_off_new

    /**
     * Width and height are fixed dp values converted to pixels, not measured from content.
     */
    override fun getPopupWidth(): Int = dpToPx(259f)

    override fun getPopupHeight(): Int = dpToPx(192f)

    companion object {
        fun show(
            context: Context, userUseTime: Long, getOff: () -> Unit
        ): NewGetOffDialog {
            // asCustom returns the base popup type, so the result is cast back after show() is
            // called on it.
            return XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).hasStatusBar(false).hasNavigationBar(false).asCustom(
                    NewGetOffDialog(
                        context, userUseTime, getOff
                    )
                ).also {
                    it.show()
                } as NewGetOffDialog
        }
    }

    private fun dpToPx(dp: Float) = AutoSizeUtils.dp2px(context, dp)

    private fun isOrientationPortrait() =
        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
