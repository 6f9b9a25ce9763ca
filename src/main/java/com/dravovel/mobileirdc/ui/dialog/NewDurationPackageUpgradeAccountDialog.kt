/*
 * Shows a full-width centered prompt with cancel and confirm buttons. Cancel only closes the
 * prompt. Confirm closes it first and then opens the duration payment web page in
 * BannerWebViewActivity. No result or listener reaches the caller. Back press and outside taps are
 * ignored, so one of the two buttons has to close it. Both button backgrounds are built in code as
 * rounded rectangles instead of being taken from the layout.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ScreenUtils
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.jalvirel.game.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 新时长 - 升级大户 dialog
 */
class NewDurationPackageUpgradeAccountDialog(context: Context) : CenterPopupView(context) {

    companion object {
        /**
         * Builds and returns the popup already cast to this class. Close and confirm handlers are
         * wired in onCreate.
         */
        fun create(context: Context): NewDurationPackageUpgradeAccountDialog {
            // The cast holds because show() returns the instance given to asCustom.
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(NewDurationPackageUpgradeAccountDialog(context))
                .show() as NewDurationPackageUpgradeAccountDialog
        }
    }

    override fun onCreate() {
        // <editor-fold desc="关闭按钮">
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        // </editor-fold>

        findViewById<View>(R.id.btn_cancel).background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, com.dravovel.mobileirdc.R.color.color_f6))
            // 20dp is converted to pixels for the current screen, so both buttons get the same
            // pill corners.
            cornerRadius = AutoSizeUtils.dp2px(context, 20f).toFloat()
        }
        findViewById<View>(com.dravovel.mobileirdc.R.id.btn_sure).apply {
            background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, com.dravovel.mobileirdc.R.color.color_ffdd0e))
                cornerRadius = AutoSizeUtils.dp2px(context, 20f).toFloat()
            }
            setOnClickListener {
                // Inside apply, this is the confirm button, and its context is used to start the
                // activity. The page opens only after the dismiss animation completes.
                dismissWith { openPayWebPage(this) }
            }
        }
    }

    private fun openPayWebPage(view: View) {
        // The URL is fetched from ApiConfig on each tap, not cached.
        BannerWebViewActivity.start(view.context, ApiConfig.webPayUrlForDuration())
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int = com.dravovel.mobileirdc.R.layout.dialog_new_duration_upgrade_account
}
