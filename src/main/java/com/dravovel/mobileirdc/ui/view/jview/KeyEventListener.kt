package com.dravovel.mobileirdc.ui.view.jview

/**
 * The on-screen keys of a keyboard layout: a key going down and up, and a wheel (repeat) key
 * going down and being cancelled, each with its scan code.
 */
interface KeyEventListener {
    fun onKeyDown(keyCode: Int)
    fun onKeyUp(keyCode: Int)
    fun onKeyCancel(keyCode: Int)
    fun onKeyRepeat(keyCode: Int)
}
