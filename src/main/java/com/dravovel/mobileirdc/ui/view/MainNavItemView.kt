/*
 * Builds one bottom-navigation item in code: an icon stacked above a single-line label, plus a
 * small red dot that is hidden at first. init creates the three children with ids derived from tag
 * strings, and each constraint names a sibling through those same tags. The icon's image is a
 * StateListDrawable that is built only after both the selected and the unselected drawables have
 * been supplied, in either order.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.horizontal_chain_style
import com.timmy.customlayout.packed
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.state_selected
import com.timmy.customlayout.state_unselected
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 首页底部导航单个View视图
 */
class MainNavItemView constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val imageViewTag = "imageView"
    private val textViewTag = "textView"
    private val redPointViewTag = "redPointView"
    private val imageView: AppCompatImageView
    private val textView: AppCompatTextView
    private val redPointView: View

    init {
        imageView = AppCompatImageView(context).apply {
            id = imageViewTag.toLayoutId()
            // The icon is a fixed 24dp square, chained above the label, with both centered
            // horizontally in the parent.
            layoutParams = LayoutParams(dpToPx(24f), dpToPx(24f))
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            // Constraints name their sibling by the same tag string that toLayoutId receives for
            // that sibling's id, so each tag must stay identical in both places.
            bottom_toTopOf = textViewTag
            end_toEndOf = parent_id
            horizontal_chain_style = packed
        }

        textView = AppCompatTextView(context).apply {
            id = textViewTag.toLayoutId()
            // -2 is WRAP_CONTENT for both width and height.
            layoutParams = LayoutParams(-2,-2)
            top_toBottomOf = imageViewTag
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            maxLines =1
            textSize = 11f
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;",Typeface.NORMAL)
        }


        redPointView = View(context).apply {
            id = redPointViewTag.toLayoutId()
            layoutParams = LayoutParams(dpToPx(7f), dpToPx(7f))
            setBackgroundResource(R.drawable.shape_mobileirdc_float_network_state_high)
            // The params are read back and cast to set the circle fields, which relies on the
            // ConstraintLayout LayoutParams assigned just above.
            layoutParams = (layoutParams as LayoutParams).apply {
                // The dot's center sits 13dp from the icon's center at 45 degrees clockwise from
                // the top; with a 24dp icon this lands near its upper-right corner.
                circleConstraint = imageViewTag.toLayoutId()
                circleAngle = 45f // 设置右上角方向
                circleRadius = dpToPx(13f)
            }
            visibility = View.GONE
        }

        addView(imageView)
        addView(textView)
        addView(redPointView)

    }

    /**
     * Both drawables stay uninitialized until their setters run, and updateStateDrawable reads
     * both, so it is called only once the isInitialized checks pass.
     */
    private lateinit var unSelectDrawable:Drawable

    private lateinit var selectDrawable:Drawable

    /**
     * Converts dp to pixels through AutoSizeUtils, so every size here follows its screen
     * adaptation.
     */
    private fun dpToPx(dpValue: Float): Int = AutoSizeUtils.dp2px(context, dpValue)

    private fun updateStateDrawable() {
        // A fresh StateListDrawable is built on each call, so replacing either drawable later
        // rebuilds the whole icon image.
        imageView.setImageDrawable(StateListDrawable().apply {
            addState(intArrayOf(state_unselected), unSelectDrawable)
            addState(intArrayOf(state_selected), selectDrawable)
        })
    }

    //小红点显示
    fun setRedPointVisible(boolean: Boolean){
        // The dot is positioned only relative to the icon, so toggling it between VISIBLE and GONE
        // does not move the icon or the label.
        redPointView.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    //设置选中图标
    fun setImageSelectBitmap(drawable: Drawable){
        selectDrawable = drawable
        // While the unselected drawable is still missing, the icon keeps its current image until
        // setImageUnSelectBitmap runs.
        if (::unSelectDrawable.isInitialized) {
            updateStateDrawable()
        }
    }

    //设置未选中图标
    fun setImageUnSelectBitmap(drawable: Drawable){
        unSelectDrawable = drawable
        // Mirror of the check above: setting this first only stores it, and the pair is applied
        // once the selected drawable arrives.
        if (::selectDrawable.isInitialized) {
            updateStateDrawable()
        }
    }

    //设置标题
    fun setText(text:String){
        textView.text = text
    }

}
