/*
 * Shows a blocking privacy consent popup and sends the user's choice back to the caller through
 * three callbacks: quit the app, agree, or continue in a basic features mode. The companion show
 * method builds the popup through XPopup, and onCreate then styles the views from the
 * dialog_basic_skill layout and attaches click handlers. Links in the message text open the
 * agreement, privacy and basic features screens without closing the popup. The cancel and basic
 * features actions close the popup before running their callbacks, while the agree action runs its
 * callback and leaves the popup open.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.basicFeatures.BasicFeaturesActivity
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.gradientShape
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class BasicFeaturesDialog(
    context: Context,
    private val exitApp: () -> Unit,
    private val agreePrivacyAuthorization: () -> Unit,
    private val toBasicSkillMain: () -> Unit
) : CenterPopupView(context) {

    /**
     * Callers use this entry point instead of calling the constructor, so the popup always gets
     * these dismissal settings.
     */
    companion object {
        fun show(
            context: Context,
            exitApp: () -> Unit,
            agreePrivacyAuthorization: () -> Unit,
            toBasicSkillMain: () -> Unit
        ) {
            // Back press and outside taps are disabled, so the user can leave only through one of
            // the three actions that onCreate wires up.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    BasicFeaturesDialog(
                        context = context,
                        exitApp = exitApp,
                        agreePrivacyAuthorization = agreePrivacyAuthorization,
                        toBasicSkillMain = toBasicSkillMain
                    )
                )
                .show()
        }
    }

    override fun onCreate() {
        //root
        findViewById<View>(R.id.dialog_root_layout).background = GradientDrawable().apply {
            // The root layout gets a white background with 12dp rounded corners; dp2px converts
            // using the display density, so at a density of 3.0 that is about 36px.
            setShape(gradientShape())
            setCornerRadius(AutoSizeUtils.dp2px(context, 12f).toFloat())
            setColor(ContextCompat.getColor(context, R.color.white))
        }
        // tv_title
        findViewById<TextView>(com.jalvirel.game.R.id.tv_title).apply {
            textSize = 19f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this.context, R.color.color_3c))
            text = "温馨提示"
        }

        // tv_message
        findViewById<TextView>(R.id.tv_message).apply {
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(this.context, R.color.color_64))
            // Each setClickSpan styles and links only the text appended just before it, in blue
            // and without underline. create() then builds the text and puts it on this TextView.
            // The links only start other screens; the popup stays open under them.
            SpanUtils.with(this)
                .append("为了更好地保障您的合法权益，请仔细阅读我们的")
                .append("《用户协议》")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_0091ff), false) {
                    ServiceAgreementActivity.start(context)
                }
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_0091ff), false) {
                    PrivacyProtectionActivity.start(context)
                }
                .append("的全部内容。")
                .appendLine()
                .appendLine()
                .append("我们尊重您的选择权，如果您仅希望使用软件提供的基本功能，可以在了解")
                .append("【基本功能模式】")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_0091ff), false) {
                    BasicFeaturesActivity.start(context)
                }
                .append("后进行选择。")
                .create()
        }

        // button_cancel
        findViewById<TextView>(R.id.button_cancel).apply {
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this.context, R.color.color_1c))
            text = "暂不使用"
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                setShape(gradientShape())
                setCornerRadius(AutoSizeUtils.dp2px(context, 19f).toFloat())
                setColor(ContextCompat.getColor(context, R.color.color_f6))
            }
            // dismissWith runs exitApp after the popup has finished closing, so the quit never
            // happens while the popup is still on screen.
            setOnClickListener {
                dismissWith {
                    exitApp.invoke()
                }
            }
        }

        // button_sure
        findViewById<TextView>(R.id.button_sure).apply {
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this.context, R.color.color_1c))
            text = "同意"
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                setShape(gradientShape())
                setCornerRadius(AutoSizeUtils.dp2px(context, 19f).toFloat())
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            }
            // Unlike the other two actions, this one does not dismiss the popup. Any closing or
            // navigation after agreeing is left to the callback.
            setOnClickListener {
                agreePrivacyAuthorization.invoke()
            }
        }

        // text_use_basic_skill
        findViewById<TextView>(R.id.text_use_basic_skill).apply {
            textSize = 12f
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(this.context, R.color.color_87))
            text = "仅使用基本功能 >"
            // The popup closes first and only then runs toBasicSkillMain.
            setOnClickListener {
                dismissWith {
                    toBasicSkillMain.invoke()
                }
            }
        }
    }

    /**
     * XPopup inflates this layout before onCreate, so every id that onCreate looks up must exist
     * in dialog_basic_skill.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_basic_skill
    }
}
