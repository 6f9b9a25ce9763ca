package com.dravovel.mobileirdc.ui.activity.mobileirdc

/** Whether the remote mouse button is held by a touch gesture (a long press that moves). */
class ControlStateManager private constructor() {

    @Volatile
    var isPressed: Boolean = false
        private set

    fun updatePressState(pressed: Boolean) {
        isPressed = pressed
    }

    companion object {
        private val instance = ControlStateManager()

        @JvmStatic
        fun getInstance(): ControlStateManager = instance
    }
}
