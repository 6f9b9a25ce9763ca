package com.dravovel.mobileirdc.ui.view.virtualHandle

/**
 * What the virtual handle tells the screen: the keyboard or the handle was closed, a handle
 * layout was saved ([onInputText] with its JSON), a gamepad message is to be sent ([onInputEvent]),
 * or the user left the handle editor ([onRefresh]).
 */
interface VirtualHandleCallback {
    fun onCloseKeyboard()
    fun onInputText(text: String?)
    fun onInputEvent(text: String?)
    fun onRefresh()
    fun onCloseHandle()
}
