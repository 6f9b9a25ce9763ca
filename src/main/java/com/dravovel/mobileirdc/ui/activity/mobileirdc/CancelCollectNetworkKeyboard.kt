package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 取消收藏在线键盘
 * @param hotkeyId 键盘 ID
 * @param model    ViewModel，用于投递 onCancelCollectNetworkKeyboardLiveData
 * @param position 在列表中的位置（成功时投递该值，失败时投递 -1）
 */
suspend fun cancelCollectNetworkKeyboard(hotkeyId: Int, model: KeyboardViewModel, position: Int) {
    // The second argument 1 is what makes this call a cancel rather than a collect, as opposed to
    // collectKeyboard, which passes its cat through.
    val result = HttpRequestManger.getInstance().hotKeyCollect(hotkeyId, 1)
    // Any code other than 0 maps to -1, so observers must treat -1 as failure and not as a list
    // index.
    val pos = if (result.code == 0) position else -1
    // Setting value directly assumes this runs on the main thread.
    model.onCancelCollectNetworkKeyboardLiveData.value = pos
}
