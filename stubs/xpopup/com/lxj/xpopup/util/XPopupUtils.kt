// Stands in for XPopup's XPopupUtils and KeyboardUtils (com.lxj.xpopup.util; not served), under the real
// names and the minified ones callers use (util.h, util.OooOOO0_2): sizes of the app window and dp.
@file:Suppress("ClassName")

package com.lxj.xpopup.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

object XPopupUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun getAppWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getAppHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun OooOoO0(context: Context) = getAppHeight(context)
}

object h {
    @JvmStatic
    fun m(context: Context, dp: Float) = XPopupUtils.dp2px(context, dp)

    @JvmStatic
    fun p(context: Context) = XPopupUtils.getAppWidth(context)
}

object OooOOO0_2 {
    @JvmStatic
    fun OooOOo(context: Context) = XPopupUtils.getAppWidth(context)
}

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun c(view: View) = hideSoftInput(view)
}
