package com.dravovel.mobileirdc.ui.dialog

import android.view.View

/**
 * Marks a tab's container selected or not, as item_have_fun_control_tab binds its checked state.
 */
object SelectionHelper {
    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
