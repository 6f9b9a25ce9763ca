package com.dravovel.mobileirdc.ui.view.virtualHandle

/** Told when a gamepad key of the layout being customised is tapped (selected) or opened for editing. */
interface OnSingleHandleCustomizationListener {
    fun onSingleHandleCustom(keyView: CustomHandleKeyView)

    fun onSingleHandleEditing(keyView: CustomHandleKeyView)
}
