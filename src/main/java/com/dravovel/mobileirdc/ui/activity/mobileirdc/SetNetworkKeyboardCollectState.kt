package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Sends the collect state to the server, flips the local flag when the server accepts it
 * and publishes the keyboard either way.
 */
suspend fun setNetworkKeyboardCollectState(keyboard: ServerCustomKeyboard, collect: Boolean, model: KeyboardViewModel) {
    val bean =
        HttpRequestManger.getInstance().hotKeyCollect(keyboard.id,
            if (collect) {
                1
            } else {
                0
            })
    // Only a zero result code changes the local flag; any other code leaves the keyboard as it
    // was.
    if (bean.code == 0) {
        keyboard.isCollect = !collect
    }
    // Published whether or not the server accepted, so observers always receive the current
    // keyboard.
    model.onKeyboardCollectState.value = keyboard
}
