/*
 * Builds, entirely in code, a bottom-dialog view with a title, a message, a QR image and two
 * buttons. The root holds mainConstrainLayout, which is 374 high and carries the background shape,
 * and also holds the title. mainConstrainLayout holds childConstrainLayout, a white card with
 * rounded corners, 301 high and anchored to its bottom. The message, the QR image and both buttons
 * sit in that card. Views find each other through string ids turned into layout ids, so a
 * constraint only resolves if its string matches the id given to the target view in the same
 * ConstraintLayout.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.dravovel.mobileirdc.R
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.wrap_content
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.bottom_toBottomOf

/**
 * The constraints below match views by these strings, so renaming one here changes every reference
 * to it.
 */
class QuestionCollectionBottomDialogLayout (context: Context,attrs: AttributeSet? = null) :ConstraintLayout(context,attrs){
    private val qrCodeImageViewId = "topImageView"
    private val mainConstrainLayoutId = "mainConstrainLayout"
    private val messageTextId = "messageText"
    private val buttonCancelId = "button_cancel"
    private val buttonSureId = "button_sure"

    /**
     * Public, so code outside the class can reach it. It sits in childConstrainLayout, under the
     * message and centred across the card.
     */
    val qrCodeImageView = AppCompatImageView(
        context
    ).apply {
        id = qrCodeImageViewId.toLayoutId()
        layout_width = 115
        layout_height = 115
        setBackgroundResource(R.mipmap.img_question_collection_weixin_qr)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(22)
        top_toBottomOf = messageTextId
        end_toEndOf = parent_id
        start_toStartOf = parent_id
    }

    /**
     * The title is added to the root, not to the card. It is constrained to mainConstrainLayout, a
     * sibling in the root, so it lands in the top-end corner of the background. That corner is the
     * 374 − 301 = 73 strip the card leaves uncovered.
     */
    private val titleTextView = AppCompatTextView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(24)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(30)) }

        text = "呜呜！遇到什么问题了吗？"
        textSize = 17f
        // Style 1 is Typeface.BOLD.
        typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", 1)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        top_toTopOf = mainConstrainLayoutId
        end_toEndOf = mainConstrainLayoutId
    }

    /**
     * A width of 0 together with start and end constraints makes the view stretch between the
     * parent edges, less the 14 margins. Top and bottom constraints to the parent centre it
     * vertically inside the root.
     */
    private val mainConstrainLayout  = ConstraintLayout(context).apply {
        id = mainConstrainLayoutId.toLayoutId()
        layout_width = 0
        layout_height = 374
        setBackgroundResource(R.drawable.shape_question_collection_bottom_dialog_bg)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(14)) }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(14)) }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(14)

        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
    }

    /**
     * The card has no id because no view constrains to it. Its width of 0 with start and end
     * constraints fills mainConstrainLayout. The bottom constraint alone pins it to the bottom.
     */
    private val childConstrainLayout = ConstraintLayout(context).apply {
        layout_width = 0
        layout_height = 301

        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id

        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(dpToPxFloat(17))
            setColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * The QR image is placed under this view through messageTextId.
     */
    private val messageTextView = AppCompatTextView(context).apply {
        id = messageTextId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content

        start_toStartOf = parent_id
        end_toEndOf = parent_id
        top_toTopOf = parent_id

        text = context.getString(R.string.app_nick) + "发现你本次游戏时间较短\n" +
                "跟我吐槽一下吧～ 反馈有时长奖励哦"
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(24)

        gravity = Gravity.CENTER
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        typeface = Typeface.create("PingFangTC-Medium, sans-serif;", 1)
    }


    /**
     * Cancel and sure point at each other (end_toStartOf and start_toEndOf), which forms a
     * horizontal chain. Both have width 0, so they split the card width equally, after the 17 and
     * 7 margins on each side.
     */
    val buttonCancelView = AppCompatTextView(context).apply {
        id = buttonCancelId.toLayoutId()
        layout_width = 0
        layout_height = 40
        bottom_toBottomOf = parent_id
        start_toStartOf = parent_id
        end_toStartOf = buttonSureId
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(17)) }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(7f)) }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(17)
        gravity = gravityCenter()
        text = context.getString(R.string.cancel)
        setTextColor(Color.parseColor("#353535"))
        textSize = 13f
        // Style 0 is Typeface.NORMAL.
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", 0)
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(dpToPxFloat(7))
            setColor(Color.parseColor("#F8F8F8"))
        }
    }
    /**
     * Public like the cancel button. It mirrors cancel's margins so the chain stays symmetric.
     */
    val buttonSureView = AppCompatTextView(context).apply {
        id = buttonSureId.toLayoutId()
        layout_width = 0
        layout_height = 40
        bottom_toBottomOf = parent_id
        start_toEndOf = buttonCancelId
        end_toEndOf = parent_id
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(7f)) }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(17)) }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(17)
        gravity = gravityCenter()
        text = "保存二维码"
        setTextColor(Color.parseColor("#0D0D0D"))
        textSize = 13f
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", 0)
        background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(dpToPxFloat(7))
            setColor(Color.parseColor("#F9DD4A"))
        }
    }



    /**
     * The init block runs after every property initializer above, so all the views already exist
     * when they are added. The root is transparent, so only the rounded background and card are
     * visible. The title is added last, after mainConstrainLayout, so it draws on top of it.
     */
    init {
        layout_width = match_parent
        layout_height = wrap_content
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        addView(mainConstrainLayout)
        mainConstrainLayout.addView(childConstrainLayout)
        childConstrainLayout.addView(messageTextView)
        childConstrainLayout.addView(buttonCancelView)
        childConstrainLayout.addView(buttonSureView)
        childConstrainLayout.addView(qrCodeImageView)
        addView(titleTextView)
    }

}
