/*
 * Builds a rounded white confirmation card in code, with a centred title, a message below it and a
 * pair of cancel and confirm buttons along the bottom edge. Each child is given an id made from a
 * string, and its constraints name its neighbours by those same strings, so the layout needs no
 * XML. All four views are configured first and added to the layout only at the end of the init
 * block. The two buttons are public, while the title and message stay private.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.gravityCenter
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content

class PropCardUseDialogLayout(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * These strings are both turned into view ids and used as constraint targets, so renaming one
     * must keep both uses in step.
     */
    private val titleId = "tv_title"
    private val messageId = "tv_message"
    private val buttonCancelId = "button_cancel"
    private val buttonSureId = "button_sure"
    private val titleTextView: TextView
    private val messageTextView: TextView
    /**
     * The buttons are public but the text views are not, so outside code reaches only the buttons.
     */
    val buttonCancelView: TextView
    val buttonSureView: TextView

    init {
        titleTextView = TextView(context).apply {
            id = titleId.toLayoutId()
            // a width of 0 lets the constraints decide the width
            layout_width = 0
            layout_height = wrap_content
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(45)
            gravity = gravityCenter()
            text = context.getString(R.string.card_package_use_dialog_title)
            setTextColor(Color.parseColor("#3C3C3C"))
            textSize = 18f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }

        messageTextView = TextView(context).apply {
            id = messageId.toLayoutId()
            layout_width = 0
            layout_height = wrap_content
            // The message sits between the title above it and the cancel button below it.
            top_toBottomOf = titleId
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            // The confirm button is not constrained vertically to the message. It lines up with
            // the row only through its shared bottom constraint to the parent.
            bottom_toTopOf = buttonCancelId
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(10)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(46.5f)
            gravity = gravityCenter()
            text = context.getString(R.string.card_package_use_dialog_message)
            setTextColor(Color.parseColor("#646464"))
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }

        buttonCancelView = TextView(context).apply {
            id = buttonCancelId.toLayoutId()
            layout_width = 0
            layout_height = 40
            bottom_toBottomOf = parent_id
            start_toStartOf = parent_id
            // The cancel and confirm buttons constrain to each other, and both have a width of 0,
            // so they share the row. The 20 outer margins and the two 7.5 inner margins leave a
            // gap of 15 dp between the buttons.
            end_toStartOf = buttonSureId
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(20)) }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(7.5f)) }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(20)
            gravity = gravityCenter()
            text = context.getString(R.string.cancel)
            setTextColor(Color.parseColor("#353535"))
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            // The corner radius is half of 40. Whether that makes fully rounded ends depends on
            // the unit that layout_height uses.
            background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = dpToPxFloat(20)
                setColor(Color.parseColor("#FFF8F8F8"))
            }
        }

        buttonSureView = TextView(context).apply {
            id = buttonSureId.toLayoutId()
            layout_width = 0
            layout_height = 40
            bottom_toBottomOf = parent_id
            // This constraint points at buttonCancelId by string, so it must match the id given to
            // the cancel button.
            start_toEndOf = buttonCancelId
            end_toEndOf = parent_id
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(7.5f)) }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(20)) }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(20)
            gravity = gravityCenter()
            text = context.getString(R.string.determine)
            setTextColor(Color.parseColor("#0D0D0D"))
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = dpToPxFloat(20)
                setColor(Color.parseColor("#F9DD4A"))
            }
        }

        // These values size the card itself. The parent decides how wide it appears.
        layout_width = match_parent
        layout_height = wrap_content
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(12)
            setColor(Color.parseColor("#FFFFFFFF"))
        }
        // The views are added only after they are fully configured. The insertion order is title,
        // message, cancel, confirm.
        addView(titleTextView)
        addView(messageTextView)
        addView(buttonCancelView)
        addView(buttonSureView)
    }
}
