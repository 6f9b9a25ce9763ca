/*
 * Labels a bound TextView for a custom on-screen key, preferring the mouse button name for its
 * scanCode and falling back to the keyboard key name when that is null or empty.
 */
package com.dravovel.mobileirdc.ext

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager

object KeyViewAdapter {

    @JvmStatic
    @BindingAdapter("getMouseKeyName")
    fun getMouseKeyName(view: TextView, jVkeyBean: CustomRoundView) {
        val mouseName = CustomVKeyManager.mouseButtonName(jVkeyBean.scanCode)
        if (!mouseName.isNullOrEmpty()) {
            view.text = mouseName
            return
        }
        view.text = CustomVKeyManager.keyNameForScanCode(jVkeyBean.scanCode)
    }

}
