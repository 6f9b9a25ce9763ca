/*
 * Shows a full-width centered popup offering to clear a game by paying. Both the price and the
 * clear-time figure are derived from clearTime, which is shown in hours. onCreate styles the card
 * and the pay button in code. It also builds two mixed-font text lines with SpanUtils, where each
 * colour, size or typeface setter applies to the text appended just before it. The pay button
 * closes the popup and then opens the duration payment web page. Back press and outside taps are
 * disabled, no animation plays, and no result returns to the caller.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The constructor takes clearTime, so the view cannot be inflated from XML; the lint warning about
 * that is suppressed.
 */
@SuppressLint("ViewConstructor")
class PaidGameDialog(context: Context, val clearTime: Int) : CenterPopupView(context) {


    companion object {
        fun create(context: Context, clearTime: Int): PaidGameDialog {
            // The apply form returns the asCustom result, which is the same PaidGameDialog
            // instance, so the cast holds just as in the other dialogs.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PaidGameDialog(context, clearTime))
                .apply { show() } as PaidGameDialog
        }
    }

    override fun onCreate() {
        // <editor-fold desc="关闭按钮">
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // </editor-fold>

        /** 背景 */
        findViewById<View>(com.jalvirel.game.R.id.layout_content).apply {
            background = GradientDrawable().apply {
                shape = shape_rectangle
                // The card gets 14dp corners and a white fill.
                cornerRadius = AutoSizeUtils.dp2px(context, 14f).toFloat()
                setColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        // <editor-fold desc="立即付款">
        findViewById<TextView>(R.id.button_pay).apply {
            background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(context, 24f).toFloat()
                setColor(ContextCompat.getColor(context, R.color.black))
            }
            text = "立即充值"
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.white))
            // Rapid repeat taps are debounced, so a double tap does not open the payment page
            // twice.
            ClickUtils.applySingleDebouncing(this) {
                // Inside apply, this is the pay TextView, which matches the parameter type of
                // openPayWebPage. The page opens after the dismiss finishes.
                dismissWith { openPayWebPage(this) }
            }

        }
        // </editor-fold>

        // <editor-fold desc="付款信息">
        findViewById<TextView>(R.id.tv_pay_info).apply {

            // 字体
            val typefaceBarlowCondensed: Typeface =
                Typeface.createFromAsset(context.assets, "font/barlow_condensed.ttf")

            // Builds 仅需, then the price, then 即可通关. The price is clearTime × 0.025, formatted to
            // two decimals. For example, clearTime 40 gives 1.0, shown as ¥1.00, and clearTime 0
            // shows ¥0.00. The true in setFontSize means the sizes are in dp.
            SpanUtils.with(this)
                .append("仅需")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(13, true)
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
                .appendSpace(AutoSizeUtils.dp2px(context, 3f))
                .append("¥${String.format("%.2f", clearTime * 0.025f)}")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_ffff91))
                .setFontSize(43, true)
                .setTypeface(typefaceBarlowCondensed)
                .appendSpace(AutoSizeUtils.dp2px(context, 3f))
                .append("即可通关")
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .setFontSize(13, true)
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
                .create()
        }
        // </editor-fold>

        // <editor-fold desc="游戏通关时长">
        findViewById<TextView>(R.id.tv_clearance_time).apply {
            // 字体
            val typefaceBarlowCondensed: Typeface =
                Typeface.createFromAsset(context.assets, "font/barlow_condensed.ttf")

            // Puts the raw clearTime integer in the large condensed font between the label and the
            // 小时 unit. For example, clearTime 40 reads 游戏通关时长 40 小时.
            SpanUtils.with(this)
                .append("游戏通关时长")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_724405))
                .setFontSize(13, true)
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
                .appendSpace(AutoSizeUtils.dp2px(context, 3f))
                .append(clearTime.toString())
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_724405))
                .setFontSize(34, true)
                .setTypeface(typefaceBarlowCondensed)
                .appendSpace(AutoSizeUtils.dp2px(context, 3f))
                .append("小时")
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_724405))
                .setFontSize(13, true)
                .setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))
                .create()
            // </editor-fold>

        }
    }

    override fun getMaxWidth(): Int {
        // Uses the app window width from XPopupUtils, where the other two dialogs use the screen
        // width.
        return XPopupUtils.getAppWidth(context)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_paid_game

    /**
     * 打开支付页面
     */
    private fun openPayWebPage(tvPay: TextView) {
        // Starts the activity from the button's context with a freshly fetched payment URL.
        val context = tvPay.context
        val url = ApiConfig.webPayUrlForDuration()
        BannerWebViewActivity.start(context, url)
    }
}
