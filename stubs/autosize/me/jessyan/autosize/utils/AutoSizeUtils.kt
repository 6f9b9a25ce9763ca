// Stands in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize; not served): dp and mm to pixels with
// the context's current (possibly adapted) display metrics.
package me.jessyan.autosize.utils

import android.content.Context
import android.util.TypedValue

object AutoSizeUtils {
    @JvmStatic
    fun dp2px(context: Context?, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context!!.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun mm2px(context: Context, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.resources.displayMetrics) + 0.5f).toInt()
}
