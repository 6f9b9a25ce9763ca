/*
 * All three dp-to-px entry points end in dip, which multiplies by displayMetrics.density.
 */
package com.dravovel.mobileirdc.mvvm.util

import android.content.Context

/**
 * dp 转 px with the screen's density.
 */
object DensityUtils {

    /**
     * For example, 16 dp at density 2.75 gives 44 px, and the result is not rounded.
     */
    fun dip(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dip(context, dp.toFloat())

    object DensityHelper {
        fun dp2px(context: Context, dp: Float): Float = dip(context, dp)
    }
}

object DensityUtil {
    fun dp2px(context: Context, dp: Float): Float = DensityUtils.dip(context, dp)
}
