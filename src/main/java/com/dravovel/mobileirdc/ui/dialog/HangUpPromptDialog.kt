/*
 * Shows a centered XPopup asking whether to use hang-up cards now, with the available count in the
 * message. The companion show builds the popup with no animation, a shadowed backdrop, and back
 * press and outside touch disabled, so only the two buttons close it. onCreate looks up the views
 * in the inflated layout and styles them in code. It gives them rounded GradientDrawable
 * backgrounds sized by dpToPx, along with text colors, sizes and labels. The left button only
 * dismisses. The right button dismisses and then runs the caller's callback. The popup's size is
 * fixed at 270 by 200 dp.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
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

@SuppressLint("ViewConstructor")
class HangUpPromptDialog(
    context: Context,
    private val hangUpCardCount: Int,
    private val buttonRightClick: () -> Unit
) : CenterPopupView(context) {

    companion object {
        fun show(
            context: Context,
            hangUpCardCount: Int,
            buttonRightClick: () -> Unit
        ) {
            // Each call creates a new popup instance. Nothing here prevents two prompts from being
            // shown at once.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasNavigationBar(false)
                .hasStatusBar(false)
                .hasShadowBg(true)
                .asCustom(
                    HangUpPromptDialog(
                        context,
                        hangUpCardCount,
                        buttonRightClick
                    )
                )
                .show()
        }
    }

    /**
     * 将 dp 转换为像素
     */
    private fun dpToPx(dp: Float): Int {
        // AutoSizeUtils returns whole pixels, so fractional results are rounded before they are
        // used as sizes or corner radii.
        return AutoSizeUtils.dp2px(context, dp)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // 1. 获取所有需要操作的 View
        val rootLayout = findViewById<View>(R.id.dialog_root_layout)
        val titleTextView = findViewById<TextView>(com.jalvirel.game.R.id.tv_title)
        val messageTextView = findViewById<TextView>(R.id.tv_message)
        val leftButton = findViewById<TextView>(R.id.button_left)
        val rightButton = findViewById<TextView>(R.id.button_right)

        // 2. 配置根布局背景：纯色，四角圆角 10dp
        val rootDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(rootLayout.context, R.color.color_dde9f6))
            // For example, at a density of 2, 10 dp becomes 20 px of corner radius on all four
            // corners.
            cornerRadius = dpToPx(10f).toFloat()
        }
        rootLayout.background = rootDrawable

        // 3. 配置标题
        titleTextView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            // The TextView textSize setter takes scaled pixels, so the text follows the user's
            // font scale.
            textSize = 13f // sp
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
                text = "挂机提示"
        }

        // 4. 配置提示信息
        messageTextView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_223146))
            textSize = 15f // sp
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            // The count is inserted as given, so a count of 0 still produces the prompt with zero
            // cards.
            text = "可用挂机卡${hangUpCardCount}张，是否立即使用?"
        }

        // 5. 配置左侧按钮
        val leftDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(leftButton.context, R.color.color_46576db))
            // 17.5 dp is converted to an integer pixel value first. For example, at a density of 3
            // the exact 52.5 px becomes a whole number before it is turned back into a float
            // radius.
            val radius = dpToPx(17.5f)
            cornerRadius = radius.toFloat()
        }
        leftButton.background = leftDrawable
        leftButton.apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            textSize = 12f// sp
                typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            text = "取消"
            // Cancel closes the popup without calling buttonRightClick.
            setOnClickListener {
                dismiss()
            }
        }

        // 6. 配置右侧按钮：关闭弹窗后再执行回调
        val rightDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(rightButton.context, R.color.color_f9d64a))
            val radius = dpToPx(17.5f)
            cornerRadius = radius.toFloat()
        }
        rightButton.background = rightDrawable
        rightButton.apply {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            textSize = 12f // sp
                typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            text = "立即使用"
            setOnClickListener {
                // dismissWith runs the lambda only after the dismissal completes, so the callback
                // never runs while this popup is still visible.
                dismissWith {
                    buttonRightClick.invoke()
                }
            }
        }
    }

    // --- XPopup 尺寸 ---

    /**
     * 弹窗宽度为 270dp
     */
    override fun getPopupWidth(): Int {
        // For example, at a density of 2 the popup is 540 px wide.
        return dpToPx(270f)
    }

    /**
     * XPopup inflates this layout into the popup before onCreate runs, and it supplies the ids
     * looked up there.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hang_up_prompt
    }

    /**
     * The height is fixed, so the content must fit in 200 dp; at a density of 2 that is 400 px.
     */
    override fun getPopupHeight(): Int {
        return dpToPx(200f)
    }
}
