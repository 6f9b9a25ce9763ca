/*
 * A centred confirmation popup with a title, a message and two buttons: the outlined button closes
 * it and then runs exitCallback, and the filled button only closes it. The companion show() builds
 * it through XPopup with no animation and with back press and outside taps disabled, so one of
 * these buttons is the only way out. Layout ids come from the layout resource, while backgrounds,
 * colours, text and fonts are all set in code in initPopupContent.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

class PublishCommentExitDialog(context: Context, private val exitCallback: () -> Unit) : CenterPopupView(context) {

    companion object {

        /**
         * The cast back to PublishCommentExitDialog gives callers the instance passed to asCustom,
         * so they can hold it or dismiss it themselves.
         */
        fun show(context: Context, exitCallback: () -> Unit) =
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PublishCommentExitDialog(context, exitCallback))
                .show() as PublishCommentExitDialog
    }

    override fun getImplLayoutId() = R.layout.dialog_publish_comment_exit

    /**
     * The fixed height is 192 dp converted to pixels by AutoSizeUtils, so it follows the same
     * screen scaling as the other dp values here.
     */
    override fun getPopupHeight(): Int = dp2px(192f)

    private fun dp2px(dpValue: Float) = AutoSizeUtils.dp2px(context, dpValue)

    /**
     * Styling runs after super has set up the content, so these views already exist and the
     * code-set values replace what the layout file declares.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.dialog_root_layout).run {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                // dp2px returns whole pixels, but GradientDrawable takes a float radius, hence the
                // conversion.
                cornerRadius = dp2px(12f).toFloat()
                shape = shape_rectangle
            }
        }
        // tv_title and btn_cancel are resolved through com.jalvirel.game.R, not this module's R,
        // so those ids must exist there.
        findViewById<TextView>(com.jalvirel.game.R.id.tv_title).run {
            text = "要放弃评价吗？"
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            textSize = 17f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
        }
        findViewById<TextView>(R.id.tv_message).run {
            text = "辛苦编辑的内容将无法保存哦"
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            gravity = Gravity.CENTER
        }
        findViewById<TextView>(com.jalvirel.game.R.id.btn_cancel).run {
            // The white fill with 19 dp corners and a 1 dp grey stroke gives this button an
            // outlined look, against the solid yellow fill of the other button.
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = dp2px(19f).toFloat()
                shape = shape_rectangle
                setStroke(dp2px(1f), Color.parseColor("#9E9E9E"))
            }
            text = "放弃"
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
            // The popup is dismissed before the callback runs, so it is already closing when the
            // caller acts on the exit.
            setOnClickListener {
                dismiss()
                exitCallback()
            }
        }
        findViewById<TextView>(R.id.btn_user_card).run {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                cornerRadius = dp2px(19f).toFloat()
                shape = shape_rectangle
            }
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            text = "继续编辑"
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
            // No callback is invoked here, so choosing to keep editing leaves the caller's screen
            // untouched.
            setOnClickListener { dismiss() }
        }
    }
}
