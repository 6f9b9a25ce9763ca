/*
 * Builds a centred modal popup in code that shows a game's bounce title and text, a "don't remind
 * again for this game" checkbox, a cancel button and a start button. show() sets up XPopup so that
 * neither the back key nor an outside tap closes it. The library then calls addInnerContent, which
 * builds a ConstraintLayout whose children refer to each other through string ids turned into view
 * ids by toLayoutId. Both buttons dismiss the popup and notify the optional OnDismissListener.
 * Only the start button also passes the checkbox state to startConnectGame.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ClickUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.dp
import com.timmy.customlayout.intDp
import com.timmy.customlayout.floatDp
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.matchParent
import com.timmy.customlayout.wrapContent
import com.timmy.customlayout.parentId
import com.timmy.customlayout.shapeRectangle
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.bottom_toBottomOf

/**
 * Dialog：游戏详情提示框
 */
@SuppressLint("ViewConstructor")
class GameDetailPromptDialog(
    context: Context,
    private val spareadGame: SpareadGame,
    private val startConnectGame: (isSelect: Boolean) -> Unit,
) : CenterPopupView(context) {

    /**
     * These string ids are used both to set a view's id and to point other views' constraints at
     * it, so a renamed id must change in both places or the constraint targets no view.
     */
    private val titleId = "tv_title"
    private val messageId = "tv_message"
    private val buttonCancelId: String = "button_cancel"
    private val buttonSureId: String = "button_sure"
    /**
     * Assigned only inside addInnerContent, so reading it before the popup builds its content
     * would throw; the start button's click handler runs after that assignment.
     */
    private lateinit var checkBox: CheckBox

    companion object {
        /**
         * The popup can only close through its own buttons, because back presses and outside taps
         * are disabled here.
         */
        fun show(
            context: Context,
            spareadGame: SpareadGame,
            reconnect: (isSelect: Boolean) -> Unit
        ): GameDetailPromptDialog {
            // show() returns the popup that was passed to asCustom, which is why the result can be
            // cast back to this class.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(GameDetailPromptDialog(context, spareadGame, reconnect))
                .show() as GameDetailPromptDialog
        }
    }

    /**
     * Each view sets its layout params and constraints before it is added to constraintLayout, and
     * constraintLayout becomes the popup content only at the end.
     */
    override fun addInnerContent() {
        val constraintLayout = ConstraintLayout(context).apply {
            layout_width = matchParent()
            layout_height = wrapContent()
            background = GradientDrawable().apply {
                shape = shapeRectangle()
                cornerRadius = 12.intDp().toFloat()
                setColor(Color.parseColor("#FFFFFFFF"))
            }
        }

        val title = AppCompatTextView(constraintLayout.context).apply {
            id = titleId.toLayoutId()
            // A width of 0 means "match constraints" in ConstraintLayout, so the title stretches
            // between the parent's start and end and its text centres across the full card.
            layout_width = 0
            layout_height = wrapContent()
            // set margin
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 25.dp()

            // set top_to_top of parent
            top_toTopOf = parentId()

            // set start_to_start of parent
            start_toStartOf = parentId()

            // set end_to_end of parent
            end_toEndOf = parentId()

            gravity = gravityCenter()
            text = spareadGame.bounceTitle
            setTextColor(Color.parseColor("#3C3C3C"))
            textSize = 18f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        }

        constraintLayout.addView(title)

        val message = AppCompatTextView(constraintLayout.context).apply {
            id = messageId.toLayoutId()
            layout_width = 0
            layout_height = wrapContent()
            // set top_to_bottom of titleId
            top_toBottomOf = titleId

            // set start_to_start of parent
            start_toStartOf = parentId()

            // set end_to_end of parent
            end_toEndOf = parentId()

            // set margin
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The 29.5 dp side margins on both sides keep the message inset symmetrically from
                // the card edges inside the span set by its constraints.
                MarginLayoutParamsCompat.setMarginStart(it, 29.5.dp())
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(it, 29.5.dp())
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 9.dp()

            gravity = gravityCenter()
            text = spareadGame.bounceText
            setTextColor(Color.parseColor("#646464"))
            textSize = 15f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }


        constraintLayout.addView(message)

        // This is a CheckBox built with the radio button style attribute, so it looks like a radio
        // button but keeps checkbox toggling. Tapping it again unchecks it.
        checkBox = CheckBox(constraintLayout.context, null, android.R.attr.radioButtonStyle).apply {
            layout_width = wrapContent()
            // The checkbox is constrained between the message's bottom and the cancel button's
            // top, with 20 dp on each side. This vertical link joins the text block to the buttons
            // anchored at the bottom, so the wrap_content card gets its height from the whole
            // stack.
            layout_height = wrapContent()
            // set top_to_bottom of messageId
            top_toBottomOf = messageId

            // set start_to_start of parent
            start_toStartOf = parentId()

            // set end_to_end of parent
            end_toEndOf = parentId()

            // set bottom_to_top of buttonCancelId
            bottom_toTopOf = buttonCancelId

            // set margin
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 20.dp()
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 20.dp()

            setBackgroundColor(ContextCompat.getColor(this.context, android.R.color.transparent))
            text = "此游戏不再提示"
            textSize = 13f
            setTextColor(ContextCompat.getColor(this.context, R.color.color_87))
        }
        constraintLayout.addView(checkBox)

        // 取消
        val cancel = AppCompatTextView(constraintLayout.context).apply {
            // Cancel's end points at the start button and the start button's start points back at
            // cancel, which forms a horizontal chain. With both widths at 0, the two buttons share
            // the remaining width equally.
            id = buttonCancelId.toLayoutId()
            layout_width = 0
            layout_height = 44
            // set bottom_to_bottom of parent
            bottom_toBottomOf = parentId()

            // set start_to_start of parent
            start_toStartOf = parentId()

            // set end_to_start of buttonSureId
            end_toStartOf = buttonSureId

            // set margin
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, 20.dp())
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The 7.5 dp inner margins here and on the start button add up to a 15 dp gap
                // between the two buttons, while the outer edges keep 20 dp.
                MarginLayoutParamsCompat.setMarginEnd(it, 7.5f.dp())
            }

            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 20.dp()

            gravity = gravityCenter()
            text = "取消"
            setTextColor(Color.parseColor("#878787"))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

            // 创建一个形状可绘制对象
            background = GradientDrawable().apply {
                shape = shapeRectangle()

                // 设置圆角半径
                cornerRadius = 12.intDp().toFloat()

                // 设置描边颜色和宽度
                val dashedBorder = Stroke(1, "#9E9E9E")
                // The width and dash sizes come from the Stroke value and are converted to pixels.
                // When its dash width is zero, GradientDrawable draws a solid outline instead of a
                // dashed one.
                setStroke(dashedBorder.width.intDp(), Color.parseColor(dashedBorder.color), dashedBorder.dashWidth.floatDp(), dashedBorder.dashGap.floatDp())
            }

            // Cancel never calls startConnectGame, so the checkbox state is dropped. The listener
            // is invoked by hand after dismiss() and is null-safe when none was set.
            setOnClickListener {
                dismiss()
                onDismissListener?.onDismiss()
            }
        }
        constraintLayout.addView(cancel)

        // 开始游戏
        val sure = AppCompatTextView(constraintLayout.context).apply {
            id = buttonSureId.toLayoutId()
            layout_width = 0
            layout_height = 44
            // set bottom_to_bottom of parent
            bottom_toBottomOf = parentId()

            // set start_to_end of buttonCancelId
            start_toEndOf = buttonCancelId

            // set end_to_end of parent
            end_toEndOf = parentId()

            // set margin
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, 7.5f.dp())
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(it, 20.dp())
            }

            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 20.dp()

            gravity = gravityCenter()
            text = "开始游戏"
            setTextColor(Color.parseColor("#0D0D0D"))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

            // 创建一个形状可绘制对象
            background = GradientDrawable().apply {
                shape = shapeRectangle()

                // 设置圆角半径
                cornerRadius = 12.intDp().toFloat()

                setColor(Color.parseColor("#F9DD4A"))
            }

            // Debouncing ignores quick repeat taps, so a double tap cannot dismiss twice or start
            // the connection twice.
            ClickUtils.applySingleDebouncing(this) {
                dismiss()
                onDismissListener?.onDismiss()
                // The checkbox keeps its checked state after the popup is dismissed, so it can
                // still be read here. true means the user asked not to be reminded again for this
                // game.
                startConnectGame(checkBox.isChecked)
            }
        }
        constraintLayout.addView(sure)
        // The finished root is recorded as contentView and attached to centerPopupContainer, which
        // is the container this centre-type popup shows.
        contentView = constraintLayout
        centerPopupContainer.addView(constraintLayout)
    }

    /** Dismiss监听器 */
    private var onDismissListener: OnDismissListener? = null

    /**
     * Only one listener is held, so each call replaces the previous one. The field is read only at
     * click time, so setting it after show() still takes effect.
     */
    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /** Dismiss监听接口 */
    interface OnDismissListener {
        /**
         * Called only from the two button handlers in this class, right after dismiss(), not from
         * any other way the popup might close.
         */
        fun onDismiss()
    }
}
