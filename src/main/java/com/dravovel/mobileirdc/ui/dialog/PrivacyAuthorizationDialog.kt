/*
 * Shows a centred popup that asks the user to accept the service agreement and privacy policy. The
 * companion's show builds it through XPopup with back-press and outside-touch dismissal turned
 * off, so only the two buttons can close it. addInnerContent creates the content view.
 * initPopupContent then fills in the first-stage text and wires the buttons. The cancel button
 * works in two stages: the first press only swaps in a reminder text, and a second press dismisses
 * and calls exitApp, while the confirm button dismisses and calls agreePrivacyAuthorization in
 * either stage.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.view.PrivacyAuthorizationView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 隐私授权协议政策弹层
 */
@SuppressLint("ViewConstructor")
class PrivacyAuthorizationDialog(
    context: Context,
    private val exitApp: () -> Unit,
    private val agreePrivacyAuthorization: () -> Unit,
) : CenterPopupView(context) {

    /**
     * Assigned only in addInnerContent, and every other method reads it; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var privacyAuthorizationView: PrivacyAuthorizationView

    companion object {

        fun show(
            context: Context,
            exitApp: () -> Unit,
            agreePrivacyAuthorization: () -> Unit
        ) {
            // With back press and outside touch both disabled, the popup stays open until the user
            // presses one of the two buttons.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isLightStatusBar(true)
                .hasNavigationBar(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PrivacyAuthorizationDialog(
                        context,
                        exitApp,
                        agreePrivacyAuthorization
                    )
                )
                .show()

        }
    }

    /**
     * The confirm listener is set once here and never replaced, so agreeing works the same way
     * before and after showTipsUI.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        setDefaultViewInfo()
        privacyAuthorizationView.sureButton.setOnClickListener {
            // The popup is dismissed before the callback runs, so whatever the callback starts
            // happens after the dialog is gone.
            dismiss()
            agreePrivacyAuthorization.invoke()
        }
    }

    private fun setDefaultViewInfo() {
        privacyAuthorizationView.titleView.text =
            context.getString(R.string.privacy_authorization_title)
        privacyAuthorizationView.cancelButton.text = "暂不使用"
        privacyAuthorizationView.sureButton.text = "同意"
        // Each setForegroundColor or setClickSpan styles the text appended just before it. The two
        // bracketed titles and the children's guideline get the highlight colour and a click
        // action. create() writes the assembled text into messageView.
        SpanUtils.with(privacyAuthorizationView.messageView)
            .append("为保障您的使用权益，在您使用前请充分阅读并了解")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
            .append("《用户协议》")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_f7b500))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ServiceAgreementActivity.start(context)
                }
            })
            .append("和")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
            .append("《隐私政策》")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_f7b500))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivacyProtectionActivity.start(context)
                }
            })
            .appendLine("的全部内容；")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
            .appendLine()
            .append("如果您未满14周岁，您还需要通知您的监护人共同阅读")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
            .append("《儿童隐私保护指引》")
            .setClickSpan(
                ContextCompat.getColor(context, R.color.color_f7b500),
                false
            ) {
                // This link opens the same activity as the privacy policy link above.
                LogUtils.i("儿童隐私保护指引")
                PrivacyProtectionActivity.start(context)
            }
            .appendLine("；")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
            .appendLine()
            .append("点击“同意”即表示您或您的监护人已阅读并同意全部条款。")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
            .create()

        // In the first stage, cancel only switches to the reminder; showTipsUI replaces this
        // listener.
        privacyAuthorizationView.cancelButton.setOnClickListener {
            showTipsUI()
        }
    }

    /**
     * Sets plain text from a string resource, which drops the clickable links. It also swaps the
     * cancel listener, so a second cancel press dismisses the popup and exits.
     */
    private fun showTipsUI() {
        privacyAuthorizationView.titleView.text = "温馨提示"
        privacyAuthorizationView.cancelButton.text = "不同意"
        privacyAuthorizationView.sureButton.text = "同意"
        privacyAuthorizationView.messageView.text =
            context.getString(R.string.privacy_authorization_message)

        privacyAuthorizationView.cancelButton.setOnClickListener {
            dismiss()
            exitApp.invoke()
        }

    }

    /**
     * The content view gets a white rectangle background with 12dp corners, converted to pixels by
     * AutoSizeUtils, and is then added to the library's centre container.
     */
    override fun addInnerContent() {
        privacyAuthorizationView = PrivacyAuthorizationView(context)
        val shapeDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(context, 12f).toFloat()
            setColor(ContextCompat.getColor(context, R.color.white))
        }
        privacyAuthorizationView.background = shapeDrawable
        centerPopupContainer.addView(privacyAuthorizationView)
    }

    override fun getPopupWidth(): Int {
        // The width is fixed at 282dp, converted to pixels for the current screen.
        return AutoSizeUtils.dp2px(context, 282f)
    }

}
