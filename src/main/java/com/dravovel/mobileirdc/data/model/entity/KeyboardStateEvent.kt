package com.dravovel.mobileirdc.data.model.entity

/**
 * A change of the on-screen controls: [status] 1 an empty keyboard, 2 the saved keys shown,
 * 3 the saved keys loaded, 4 both hidden; [inputType] 1 the keyboard, else the virtual handle.
 * The KaoPu screen reads the same two values as [action] and [keyboardType].
 */
class KeyboardStateEvent(val status: Int, val inputType: Int) {
    val action: Int get() = status
    val keyboardType: Int get() = inputType
}
