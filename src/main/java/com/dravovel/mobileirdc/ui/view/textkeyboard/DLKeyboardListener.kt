package com.dravovel.mobileirdc.ui.view.textkeyboard

/**
 * What [DLKeyboardView] reports: each key's Windows virtual-key code on press and release (12 is its close key),
 * and text or composition from the input method. Events a caller does not handle default to nothing.
 */
interface DLKeyboardListener {
    fun onKeyDown(keyCode: Int)
    fun onKeyUp(keyCode: Int)
    fun onText(text: String?) {}
    fun onTextCommit(text: String?) {}
    fun onCompositionEnd(composition: Int) {}
    fun onKeyIgnored(keyCode: Int) {}
}
