/*
 * Fetches a custom keyboard layout and caches its JSON text under the key for the screen type,
 * without parsing it or updating any view model.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun saveCurrentCloudGameKeyboard(
    needConfigId: Int,
    screenType: Int
) {
    val value = HttpRequestManger.getInstance().getCustomKeyboardDetail(needConfigId).data.keyboard
    if (value.length > 0) {
        // Screen type 1 uses keyboard_config, and every other value uses hand_key_config.
        if (screenType == 1) {
            CacheDoubleStaticUtils.put("keyboard_config", value)
        } else {
            CacheDoubleStaticUtils.put("hand_key_config", value)
        }
    } else {
        if (screenType == 1) {
            CacheDoubleStaticUtils.put("keyboard_config", "")
        } else {
            CacheDoubleStaticUtils.put("hand_key_config", "")
        }
    }
}
