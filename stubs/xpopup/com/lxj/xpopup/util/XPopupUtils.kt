// Stands in for XPopup's XPopupUtils and KeyboardUtils (com.lxj.xpopup.util; not served): sizes of the
// app window and dp, and hiding the soft keyboard.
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
}

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
