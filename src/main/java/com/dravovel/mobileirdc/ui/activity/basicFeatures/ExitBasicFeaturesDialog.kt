/*
 * Shows a centered confirmation popup for leaving the basic-features mode, and runs a
 * caller-supplied action only after the user confirms and the popup has finished closing. The
 * companion `show` builds the popup through XPopup with no animation, and with back press and
 * outside touches disabled, so the two buttons are the only ways out. `onCreate` styles the
 * inflated layout entirely in code: a rounded white background, the title and message text, and
 * two rounded buttons. The cancel button only dismisses, while the confirm button dismisses and
 * then invokes the stored callback.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.content.Context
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

/**
 * `exitBasicFeatures` is kept for the popup's lifetime and is called only from the confirm
 * button's dismiss callback, never on cancel.
 */
class ExitBasicFeaturesDialog(context: Context,
                              private val exitBasicFeatures: () -> Unit
) : CenterPopupView(context) {
    /**
     * `onCreate` looks up `dialog_root_layout`, `tv_message`, `button_cancel` and `button_sure` in
     * this layout by id, so they must exist there or `findViewById` fails.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_exit_basic_skill

    // 设置 View
    override fun onCreate() {

        // 圆角弹框
        val dialogRootLayout: View = findViewById(R.id.dialog_root_layout)
        val gradientDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            // The 12dp radius is converted to pixels through AutoSizeUtils so the corners follow
            // the app's screen adaptation; the int result is widened to float because
            // `cornerRadius` takes pixels as float.
            cornerRadius = AutoSizeUtils.dp2px(context, 12.0f).toFloat()
            setColor(ContextCompat.getColor(context, R.color.white))
        }
        dialogRootLayout.background = gradientDrawable

        val tvTitle: TextView = findViewById(com.jalvirel.game.R.id.tv_title)
        tvTitle.textSize = 19f
        tvTitle.typeface = Typeface.create(
            "PingFangSC-Semibold, sans-serif;", Typeface.BOLD
        )
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_3c))
        tvTitle.text = "确认退出基本功能模式吗？"

        val tvMessage: TextView = findViewById(R.id.tv_message)
        tvMessage.textSize = 12f
        tvMessage.typeface = Typeface.create(
            "PingFangSC-Medium, sans-serif;", Typeface.NORMAL
        )
        tvMessage.setTextColor(ContextCompat.getColor(tvMessage.context, R.color.color_64))
        tvMessage.text = "退出后将开启完整版内容？"


        val buttonCancel: TextView = findViewById(R.id.button_cancel)
        buttonCancel.textSize = 12f
        buttonCancel.typeface = Typeface.create(
            "PingFangSC-Semibold, sans-serif;", Typeface.BOLD
        )
        buttonCancel.setTextColor(ContextCompat.getColor(buttonCancel.context, R.color.color_1c))
        buttonCancel.text = "关闭"
        buttonCancel.gravity = Gravity.CENTER

        val buttonCancelDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            // The buttons use 19dp corners, larger than the dialog's 12dp, giving them rounder
            // ends than the card they sit on.
            cornerRadius = AutoSizeUtils.dp2px(buttonCancel.context, 19f).toFloat()
            setColor(ContextCompat.getColor(buttonCancel.context, R.color.color_f8))
        }
        buttonCancel.background = buttonCancelDrawable

        // Closing here never calls `exitBasicFeatures`, so cancelling leaves the current mode
        // untouched.
        buttonCancel.setOnClickListener {
            dismiss()
        }

        val buttonSure: TextView = findViewById(R.id.button_sure)
        buttonSure.textSize = 12f
        buttonSure.typeface = Typeface.create(
            "PingFangSC-Semibold, sans-serif;", Typeface.BOLD
        )
        buttonSure.setTextColor(ContextCompat.getColor(buttonSure.context, R.color.color_1c))
        buttonSure.text = "退出基本功能"
        buttonSure.gravity = Gravity.CENTER

        val buttonSureDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(buttonSure.context, 19f).toFloat()
            setColor(ContextCompat.getColor(buttonSure.context, R.color.color_f9dd4a))
        }
        buttonSure.background = buttonSureDrawable
        buttonSure.setOnClickListener {
            // `dismissWith` runs its lambda once the dismissal has completed, so the caller's exit
            // logic runs only after the popup is gone from the screen.
            dismissWith {
                // 关闭之后的回调
                exitBasicFeatures()
            }

        }



    }

    companion object {

        fun show(context: Context, exitBasicFeatures: () -> Unit) {
            // With back press and outside touch both disabled, a decision has to be made through
            // one of the two buttons; `NoAnimation` makes the popup appear and close without
            // transition.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ExitBasicFeaturesDialog(context, exitBasicFeatures))
                .show()
        }

    }
}
