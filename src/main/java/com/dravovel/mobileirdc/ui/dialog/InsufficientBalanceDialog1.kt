/*
 * Shows a centred popup telling the user their balance is too low, with two buttons that each
 * close the popup and then open the duration pay page in a web activity. The companion show builds
 * it through XPopup without status or navigation bar padding. onCreate paints the root, button and
 * price-tag backgrounds in code with GradientDrawable rather than taking them from the layout.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.timmy.customlayout.drawableShape
import com.timmy.customlayout.gradientOrientation
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 余额不足提示弹窗
 */
class InsufficientBalanceDialog1(context: Context):CenterPopupView(context ) {
    companion object{
        /**
         * Creates a new dialog on each call and returns nothing, so the caller holds no handle to
         * dismiss it.
         */
        fun show(context: Context){
            XPopup
                .Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(InsufficientBalanceDialog1(context))
                .show()
        }
    }
    /**
     * Caps the popup width at 293dp, converted to pixels through AutoSize.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context,293F)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_insufficient_balance

    override fun onCreate() {
        var container = findViewById<View>(com.dravovel.mobileirdc.R.id.dialog_root_layout)


        // Rounded white root background with 12dp corners.
        container.background = GradientDrawable().apply {
            setShape(drawableShape)
            cornerRadius = AutoSizeUtils.dp2px(context,12f).toFloat()
            setColor(ContextCompat.getColor(context, com.dravovel.mobileirdc.R.color.white));
        }

        var btn_cancel = findViewById<View>(com.jalvirel.game.R.id.btn_cancel)
         btn_cancel.background = GradientDrawable().apply {
            setShape(drawableShape)
             setColor(ContextCompat.getColor(btn_cancel.context, com.dravovel.mobileirdc.R.color.color_f6));
            cornerRadius = AutoSizeUtils.dp2px(btn_cancel.context,20F).toFloat()

        }
        // dismissWith runs its block only after the popup has finished dismissing, so the web
        // activity starts once the dialog is gone.
        btn_cancel.setOnClickListener {
            dismissWith {
                openPayWeb(btn_cancel)
            }
        }

        var btn_sure = findViewById<View>(com.dravovel.mobileirdc.R.id.btn_sure)
        btn_sure.background = GradientDrawable().apply {
            setShape(drawableShape)
            setColor(ContextCompat.getColor(btn_sure.context, com.dravovel.mobileirdc.R.color.color_ffdd0e));
            cornerRadius = AutoSizeUtils.dp2px(btn_sure.context,20F).toFloat()

        }
        // Uses the same order as the cancel button, and both handlers open the same
        // ApiConfig.webPayUrlForDuration page.
        btn_sure.setOnClickListener {
            dismissWith {
                openPayWebFromSure(btn_sure)
            }
        }


        var tv_play_game_preferential_price = findViewById<TextView>(com.dravovel.mobileirdc.R.id.tv_play_game_preferential_price)
        val topCornerRadius = dpToPx(7f)
        tv_play_game_preferential_price.background = GradientDrawable().apply {
            setShape(drawableShape)
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. The first three corners get 7dp and the bottom-left stays square.
            cornerRadii = floatArrayOf(
                topCornerRadius, topCornerRadius,
                topCornerRadius, topCornerRadius,
                topCornerRadius, topCornerRadius,
                0.0f, 0.0f // bottom-left
            )
            orientation =  gradientOrientation
            // Parses the two hex colours into the IntArray that GradientDrawable expects; the
            // gradient direction comes from gradientOrientation.
            colors = listOf("#ED6E37", "#EB44CB").map { Color.parseColor(it) }.toIntArray()
        }
    }

    /**
     * Float form of AutoSize's dp2px for float APIs such as cornerRadii; the value is whole
     * because dp2px returns an Int.
     */
    private fun dpToPx(dp: Float): Float {
        return AutoSizeUtils.dp2px(context,dp).toFloat()
    }

    private fun openPayWeb(view: View){
        BannerWebViewActivity.start(view.context, ApiConfig.webPayUrlForDuration())
    }

    private fun openPayWebFromSure(view: View){
        BannerWebViewActivity.start(view.context, ApiConfig.webPayUrlForDuration())
    }

}
