/*
 * Restyles one tab title as the navigator selects or deselects it. A selected title gets black
 * text on a color_f7 fill. A deselected title gets color_7d text on a white fill with a 1 dp
 * color_dc stroke. Both use 14 dp corners. Colors are resolved from the fragment's mActivity,
 * while dp sizes use the supplied context. onEnter and onLeave are empty, so the style switches
 * all at once rather than blending during a scroll. Each call builds a fresh GradientDrawable.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.rectangleShape
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabStyleListener(
    private val textView: TextView, private val fragment: HaveFunFragment, private val context: Context
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.color_7d))
        val backgroundDrawable = GradientDrawable().apply {
            shape = rectangleShape()
            cornerRadius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setColor(ContextCompat.getColor(fragment.mActivity, R.color.white))
            setStroke(
                AutoSizeUtils.dp2px(context, 1f),
                ContextCompat.getColor(fragment.mActivity, R.color.color_dc)
            )
        }
        textView.background = backgroundDrawable
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.black))
        val backgroundDrawable = GradientDrawable().apply {
            shape = rectangleShape()
            cornerRadius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setColor(ContextCompat.getColor(fragment.mActivity, R.color.color_f7))
        }
        textView.background = backgroundDrawable
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
