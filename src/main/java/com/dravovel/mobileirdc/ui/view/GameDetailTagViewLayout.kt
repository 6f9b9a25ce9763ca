/*
 * Builds a horizontal row of small pill-shaped text labels, one per tag given to addTags, and
 * reports taps on them to a single listener. The listener is looked up when a label is tapped, not
 * when it is built, so it can be set before or after addTags. Detaching the view from its window
 * clears it.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.wrap_content
import me.jessyan.autosize.utils.AutoSizeUtils

class GameDetailTagViewLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var mOnItemTagClickListener: OnItemTagClickListener? = null


    init {
        layout_width = wrap_content
        layout_height = wrap_content
        orientation = HORIZONTAL
    }

    /**
     * Appends one label per tag after any existing children and removes nothing, so calling it
     * twice shows both sets.
     */
    fun addTags(tagList: List<GameTag>) {
        tagList.forEachIndexed { index, tag ->
            val textView = TextView(this.context)
            textView.layout_width = wrap_content
            textView.layout_height = wrap_content
            textView.text = tag.name
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_35))
            textView.textSize = 10f
            textView.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            // Only labels after the first get a 4dp start gap. If the params are not margin
            // params, the cast yields null and no gap is set.
            if (index != 0) {
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.setMarginStart(
                        it, AutoSizeUtils.dp2px(
                            textView.context, 4f
                        )
                    )
                }
            }
            // Adds 10dp of padding on the left and right and 2dp on the top and bottom, converted
            // to pixels through AutoSizeUtils.
            textView.setPadding(
                AutoSizeUtils.dp2px(textView.context, 10f),
                AutoSizeUtils.dp2px(textView.context, 2f),
                AutoSizeUtils.dp2px(textView.context, 10f),
                AutoSizeUtils.dp2px(textView.context, 2f)
            )
            textView.background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(textView.context, R.color.white))
                cornerRadius = dpToPxFloat(15)
            }
            // The index passed on is the tag's position in this call's list, not among all
            // children, so tags from a second call are numbered from 0 again.
            textView.setOnClickListener {
                mOnItemTagClickListener?.onClick(index, tag)
            }
            addView(textView)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, a view that is attached again ignores taps until setOnItemTagClickListener
        // is called again.
        mOnItemTagClickListener = null
    }

    fun setOnItemTagClickListener(onItemTagClickListener: OnItemTagClickListener) {
        mOnItemTagClickListener = onItemTagClickListener
    }

    interface OnItemTagClickListener {
        fun onClick(tagIndex: Int, tag: GameTag)
    }
}
