/*
 * Asks the user to confirm using an archive mod, in a fixed 270 by 200 dp centered popup. onCreate
 * styles the root and both buttons in code, giving them rounded GradientDrawable backgrounds,
 * colours, 12sp text and labels, which replace whatever the layout set. Cancel only closes the
 * popup, while confirm closes it and then calls the useArchiveMod callback given at construction.
 * The companion show opens it with no animation, no status or navigation bar and no dismissal by
 * outside taps or back, so the two buttons are the way out.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

class UseArchiveModDialog(
    context: Context,
    val useArchiveMod: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_use_archive_mod

    /**
     * A fixed size rather than a maximum, converted through dpToPx so it scales with density.
     */
    override fun getPopupWidth(): Int {
        return dpToPx(270f)
    }

    override fun getPopupHeight(): Int {
        return dpToPx(200f)
    }

    /**
     * Every dp value in this dialog, both the popup size and the corner radii, goes through this
     * single conversion.
     */
    private fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    override fun onCreate() {
        val rootLayout = findViewById<View>(R.id.dialog_root_layout)
        // Setting this drawable as background replaces the layout's own background, with corners
        // rounded at 10 dp.
        val rootDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(rootLayout.context, R.color.color_dde9f6))
            cornerRadius = dpToPx(10f).toFloat()
        }
        rootLayout.background = rootDrawable
        
        // This id comes from the com.jalvirel.game R class, unlike the other ids here from the
        // app's own R.
        val btnCancel: TextView = findViewById(com.jalvirel.game.R.id.tv_cancel)
        btnCancel.textSize = 12f
        btnCancel.setTextColor(ContextCompat.getColor(btnCancel.context, R.color.white))
        btnCancel.setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL))
        val cancelDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(btnCancel.context, R.color.color_46576db))
            // Both buttons use the same 17 dp radius so their shapes match.
            cornerRadius = dpToPx(17f).toFloat()
        }
        btnCancel.background = cancelDrawable
        // Cancel only dismisses, and useArchiveMod is never invoked on this path.
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnCancel.text = "我先保存"
        
        val btnSure: TextView = findViewById(R.id.tv_sure)
        btnSure.textSize = 12f
        btnSure.setTextColor(ContextCompat.getColor(btnSure.context, R.color.black))
        btnSure.setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL))
        val sureDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(btnSure.context, R.color.color_f9d64a))
            cornerRadius = dpToPx(17f).toFloat()
        }
        btnSure.background = sureDrawable
        // Run the callback once the dialog has been dismissed
        btnSure.setOnClickListener {
            dismissWith {
                useArchiveMod.invoke()
            }
        }
        btnSure.text = "确认使用"
    }

    companion object {
        fun show(context: Context, useArchiveMod: () -> Unit): UseArchiveModDialog {
            // Here show is called inside apply and the builder's result is what gets cast, so the
            // same popup instance is returned whatever show itself returns.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(
                    UseArchiveModDialog(context, useArchiveMod)
                ).apply {
                    show()
                } as UseArchiveModDialog
        }
    }
}
