package com.dravovel.mobileirdc.ui.dialog.common

/** The two buttons of a confirm dialog; [data] is what the dialog hands on with the click, if anything. */
interface DialogButtonClickListener {
    fun onConfirm(data: Any?)
    fun onCancel(data: Any?)
}
