/*
 * Presents a centered popup that asks whether to convert a saved archive and reports the answer
 * through a Boolean callback. show builds the popup with XPopup and turns off closing by outside
 * touch and by back press, so only its two buttons close it. When XPopup creates the popup,
 * onCreate styles the background, title, message and both buttons in code. Each button is
 * debounced and dismisses the popup, passing false for the first button and true for the second to
 * the callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * archiveConvert receives true when the user chooses to convert and false when they decline.
 */
class ArchiveConvertDialog(context: Context,
                           private val archiveConvert: (isConverted: Boolean) -> Unit) : CenterPopupView(context) {

    private fun dp2px(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.icon).setImageResource(R.mipmap.img_archive_convert)

        val container = findViewById<View>(R.id.dialog_root_layout)
        val backDrawable = GradientDrawable()
        backDrawable.shape = shape_rectangle
        backDrawable.setColor(ContextCompat.getColor(container.context, R.color.white))
        // Rounds all four corners of the popup body by 10dp; the body's size comes from
        // getMaxWidth and getPopupHeight below.
        backDrawable.cornerRadius = dp2px(10F).toFloat()
        container.background = backDrawable

        val titleView = findViewById<TextView>(com.jalvirel.game.R.id.tv_title)
        titleView.text = titleView.context.getString(R.string.archive_convert_title)
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.black))
        titleView.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        titleView.textSize = 18F

        val messageView = findViewById<TextView>(R.id.tv_message)
        messageView.text = messageView.context.getString(R.string.archive_convert_message)
        messageView.setTextColor(ContextCompat.getColor(messageView.context, R.color.color_50))
        messageView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        messageView.textSize = 12F

        val button1 = findViewById<TextView>(R.id.button_1)
        // Elevation is set to zero on both buttons, so they cast no shadow and show only their
        // rounded background.
        button1.elevation = 0F

        val backDrawable1 = GradientDrawable()
        backDrawable1.shape = shape_rectangle
        backDrawable1.setColor(ContextCompat.getColor(button1.context, R.color.color_f6))
        backDrawable1.cornerRadius = dp2px(20F).toFloat()
        button1.background = backDrawable1

        button1.text = button1.context.getString(R.string.not_convert_archive)
        button1.setTextColor(ContextCompat.getColor(button1.context, R.color.color_35))
        button1.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        button1.textSize = 13F

        // applySingleDebouncing drops rapid repeat taps on this view, so one quick burst of
        // presses dismisses the popup and reports a decline only once.
        ClickUtils.applySingleDebouncing(button1) {
            reportNotConvert()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val button2 = findViewById<TextView>(R.id.button_2)
        button2.elevation = 0F

        val backDrawable2 = GradientDrawable()
        backDrawable2.shape = shape_rectangle
        backDrawable2.setColor(ContextCompat.getColor(button2.context, R.color.color_f3d764))
        backDrawable2.cornerRadius = dp2px(20F).toFloat()
        button2.background = backDrawable2

        button2.text = button2.context.getString(R.string.convert_archive)
        button2.setTextColor(ContextCompat.getColor(button2.context, R.color.black))
        button2.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        button2.textSize = 13F

        ClickUtils.applySingleDebouncing(button2) {
            reportConvert()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_archive_convery

    /**
     * Styling is done here because XPopup calls onCreate after it inflates the layout from
     * getImplLayoutId, so findViewById can find the views.
     */
    override fun onCreate() {
        initViews()
    }

    /**
     * Caps the width at 281dp and sets the height to 278dp, each converted to pixels for the
     * current screen through AutoSizeUtils.
     */
    override fun getMaxWidth() = dp2px(281F)

    override fun getPopupHeight() = dp2px(278F)

    private fun reportNotConvert() {
        // The callback is handed to dismissWith rather than called directly, so the result runs as
        // part of closing the popup.
        dismissWith {
            archiveConvert.invoke(false)
        }
    }

    /**
     * Follows the same flow as reportNotConvert but passes true; this is the only path in the
     * popup that reports a conversion.
     */
    private fun reportConvert() {
        dismissWith {
            archiveConvert.invoke(true)
        }
    }

    companion object {
        fun show(context: Context, archiveConvert: (isConverted: Boolean) -> Unit): ArchiveConvertDialog {
            // NoAnimation makes the popup appear and disappear without a transition.
            val dialog = XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ArchiveConvertDialog(context, archiveConvert))
            dialog.show()

            // asCustom returns XPopup's general popup type, so the cast gives the caller the
            // concrete dialog class back.
            return dialog as ArchiveConvertDialog
        }
    }
}
