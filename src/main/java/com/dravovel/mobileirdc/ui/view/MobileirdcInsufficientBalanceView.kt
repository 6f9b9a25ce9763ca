/*
 * Builds, in code, a compact low-balance banner: a rounded 22dp strip holding a message and a
 * yellow recharge button side by side, with a close icon centred beneath it. Every child is
 * created and constrained in init. The message and button are then added to the strip, and the
 * strip and icon to this outer layout, which wraps its content. Constraints name siblings by the
 * same strings given to toLayoutId for their ids. Callers can attach clicks to the public button
 * and icon, and can replace the message text.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.append
import com.timmy.customlayout.toLayoutId
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 余额不足提示布局
 */
class MobileirdcInsufficientBalanceView(
    context: Context,
    attributes: AttributeSet? = null
) : ConstraintLayout(context, attributes) {


    private fun dp2Px(dpValue: Float): Int = AutoSizeUtils.dp2px(context, dpValue)

    /**
     * Each name string is used both for a view's id and in the constraints that point at that
     * view.
     */
    private val layoutInsufficientContentId = "layoutInsufficientContent"

    private val tvInsufficientBalanceId = "tvInsufficientBalance"

    private val buttonCardPayId = "buttonCardPay"

    private val layoutInsufficientContent: ConstraintLayout

    //余额不足提示
    private val tvInsufficientBalance: TextView

    //快速充值
    val buttonCardPay: TextView

    val closeImageView: AppCompatImageView


    init {
        layoutInsufficientContent = ConstraintLayout(context).apply {
            id = layoutInsufficientContentId.toLayoutId()
            // The strip has a fixed 22dp height and a wrapped width; pinning its top, start and
            // end to the parent centres it horizontally at the top.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                dp2Px(22f)
            )
            layoutParams =
                layoutParams.append(com.timmy.customlayout.top_toTopOf(com.timmy.customlayout.parent_id))
            layoutParams =
                layoutParams.append(com.timmy.customlayout.start_toStartOf(com.timmy.customlayout.parent_id))
            layoutParams = layoutParams.append(com.timmy.customlayout.end_toEndOf(com.timmy.customlayout.parent_id))
            background = ContextCompat.getDrawable(context, R.drawable.shape_machine_normal)
        }


        tvInsufficientBalance = TextView(context).apply {
            id = tvInsufficientBalanceId.toLayoutId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            text = "你的余额已不足, 请及时续费"
            textSize = 8f
            setTextColor(ContextCompat.getColor(context, R.color.white))

            // The 9dp start and end margins keep the message away from the strip's background
            // edges.
            layoutParams.apply {
                (this as? MarginLayoutParams)?.apply {
                    MarginLayoutParamsCompat.setMarginStart(this, dp2Px(9f))
                    MarginLayoutParamsCompat.setMarginEnd(this, dp2Px(9f))
                }
            }
            layoutParams =
                layoutParams.append(com.timmy.customlayout.top_toTopOf(com.timmy.customlayout.parent_id))
            layoutParams =
                layoutParams.append(com.timmy.customlayout.start_toStartOf(com.timmy.customlayout.parent_id))
            // The message's end is tied to the button's start, and the button's start to the
            // message's end, which forms a horizontal chain. The strip's width is therefore the
            // text width plus 18dp of margins plus 52dp.
            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.end_toStartOf(buttonCardPayId)
                )
            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.bottom_toBottomOf(com.timmy.customlayout.parent_id)
                )
        }

        buttonCardPay = TextView(context).apply {
            id = buttonCardPayId.toLayoutId()
            // Height 0 means match-constraint in ConstraintLayout, so with top and bottom tied to
            // the parent the button fills the strip's 22dp height while its width stays at 52dp.
            layoutParams = LayoutParams(
                dp2Px(52f),
                0
            )
            text = "快速充值"
            textSize = 8f
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))

            layoutParams =
                layoutParams.append(com.timmy.customlayout.top_toTopOf(com.timmy.customlayout.parent_id))

            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.start_toEndOf(tvInsufficientBalanceId)
                )
            layoutParams =
                layoutParams.append(com.timmy.customlayout.end_toEndOf(com.timmy.customlayout.parent_id))
            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.bottom_toBottomOf(com.timmy.customlayout.parent_id)
                )
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                shape = com.timmy.customlayout.shape_rectangle
                cornerRadius = dp2Px(6f).toFloat()
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            }
        }

        // No id is set here because no sibling constrains to this icon. Its top is tied to the
        // strip's bottom and its start and end to the strip's edges, which centres it under the
        // strip.
        closeImageView = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setImageResource(R.mipmap.img_keyboard_close)

            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.top_toBottomOf(layoutInsufficientContentId)
                )
            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.start_toStartOf(layoutInsufficientContentId)
                )
            layoutParams =
                layoutParams.append(
                    com.timmy.customlayout.end_toEndOf(layoutInsufficientContentId)
                )
            // The 10dp padding on every side enlarges the tap area around the icon.
            val padding = dp2Px(10f)
            setPadding(padding, padding, padding, padding)
        }

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Constraints only resolve against siblings and the parent, so the message and button must
        // share the strip, and the strip and icon must share this layout.
        layoutInsufficientContent.addView(tvInsufficientBalance)
        layoutInsufficientContent.addView(buttonCardPay)
        addView(layoutInsufficientContent)
        addView(closeImageView)

    }

    /**
     * Replaces the default message. The strip's wrapped width follows the new text, while the
     * button keeps its 52dp width.
     */
    fun setInsufficientBalanceText(insufficientBalanceText: String) {
        tvInsufficientBalance.text = insufficientBalanceText
    }
}
