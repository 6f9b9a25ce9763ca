package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.jalvirel.game.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Bottom sheet that asks a user who is leaving the app to stay. It can quit the app, close, or
 * open a welfare offer through its image.
 */
class ExitAppRetentionBottomDialog(
    context: Context,
    val login: () -> Unit
) : BottomPopupView(context) {

    companion object {
        /**
         * The welfare page URL is built once, from ApiConfig.baseUrl, when the companion is
         * initialised.
         */
        val h5WelfareUrl = "${ApiConfig.baseUrl}/gameStore/index.html#/h5Welfare"

        /**
         * Drag, back press and outside taps are all turned off, so the sheet closes only through
         * its buttons or image. The show() result is cast so that callers get the typed dialog
         * back.
         */
        fun show(context: Context, login: () -> Unit): ExitAppRetentionBottomDialog {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(
                    ExitAppRetentionBottomDialog(
                        context = context,
                        login = login
                    )
                )
                .show() as ExitAppRetentionBottomDialog
        }
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        findViewById<TextView>(com.dravovel.mobileirdc.R.id.button_exit).apply {
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            // The debouncing wrapper ignores repeated taps that come in quickly. AppUtils.exitApp
            // ends the app directly, without calling the login callback or dismissing the sheet
            // first.
            ClickUtils.applySingleDebouncing(this) {
                AppUtils.exitApp()
            }
        }
        findViewById<TextView>(com.dravovel.mobileirdc.R.id.button_cancel).apply {
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            ClickUtils.applySingleDebouncing(this) {
                dismiss()
            }
        }
        // image_view
        findViewById<ImageView>(com.dravovel.mobileirdc.R.id.image_view).apply {
            // The check runs after the sheet has finished closing. A non-empty token from Config
            // counts as logged in.
            ClickUtils.applySingleDebouncing(this) {
                dismissWith {
                    // logged-in users go to the welfare page, others are asked to log in
                    if (Config.getToken().isNotEmpty()) {
                        BannerWebViewActivity.start(this@ExitAppRetentionBottomDialog.context, h5WelfareUrl)
                    } else {
                        login.invoke()
                    }
                }
            }

            // Glide loads the bundled image with corners of 10dp, converted to pixels, into this
            // ImageView.
            Glide
                .with(this@ExitAppRetentionBottomDialog.context)
                .load(com.dravovel.mobileirdc.R.drawable.img_dialog_exit_app)
                .transform(RoundedCorners(AutoSizeUtils.dp2px(this@ExitAppRetentionBottomDialog.context, 10f)))
                .into(this)
        }
    }

    override fun getImplLayoutId(): Int {
        return com.dravovel.mobileirdc.R.layout.dialog_exit_app_retention
    }

    /**
     * The sheet height is fixed at 228dp, whatever the size of the layout content.
     */
    override fun getPopupHeight(): Int {
        return AutoSizeUtils.dp2px(context, 228f)
    }
}
