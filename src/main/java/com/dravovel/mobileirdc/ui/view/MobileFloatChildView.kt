/*
 * Builds a compact floating item: a 16dp icon and a 9sp white label centred together as one group,
 * plus a thin divider pinned to the start edge. All child views are created in property
 * initializers with their constraints already set, then attached in init. Callers fill in the
 * content afterwards through setResource.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.horizontal_chain_style
import com.timmy.customlayout.packed
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toTopOf
import me.jessyan.autosize.utils.AutoSizeUtils

class MobileFloatChildView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val imageViewId = "imageView"
    private val textViewId = "textView"

    /**
     * The divider is 1dp wide and 8dp tall. It is centred vertically on the start edge. It has no
     * id and no end constraint, so the chain never references it.
     */
    private val dive: View = View(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(dp2px(1f), dp2px(8f))
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_30_white))
    }

    private val imageView: AppCompatImageView = AppCompatImageView(context).apply {
        id = imageViewId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(dp2px(16f), dp2px(16f))
        // The icon is the head of the horizontal chain, so the packed chain style is set here.
        // Icon and label stay side by side as one unit, centred across the parent's width.
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        end_toStartOf = textViewId
        horizontal_chain_style = packed
    }

    private val textView: AppCompatTextView = AppCompatTextView(context).apply {
        id = textViewId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        top_toTopOf = parent_id
        // This links back to the icon, which together with the icon's end_toStartOf forms the
        // two-way link a chain requires. Both sides use the same string ids passed to toLayoutId.
        start_toEndOf = imageViewId
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id
        textSize = 9f
        setTextColor(ContextCompat.getColor(context, R.color.white))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dp2px(4f))
        }
    }

    /**
     * The divider is added last, so it draws over the icon wherever the two overlap at the start
     * edge.
     */
    init {
        addView(imageView)
        addView(textView)
        addView(dive)
    }

    private fun dp2px(dpValue: Float): Int = AutoSizeUtils.dp2px(context, dpValue)

    /**
     * This only replaces the icon image and the label text. Constraints are untouched, and the
     * chain re-centres for the new text width.
     */
    fun setResource(imgResId: Int, textStr: String) {
        imageView.setImageResource(imgResId)
        textView.text = textStr
    }
}
