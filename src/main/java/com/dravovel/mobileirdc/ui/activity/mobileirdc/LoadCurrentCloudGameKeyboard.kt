package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.model.bean.CurrentCloudKeyBean
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun loadCurrentCloudGameKeyboard(
    viewModel: MobileirdcViewModel,
    needConfigId: Int,
    screenType: Int
) {
    val value = HttpRequestManger.getInstance().getCustomKeyboardDetail(needConfigId).data.keyboard
    var data: List<JVkeyBean>? = null
    if (value.length > 0) {
        data = GsonUtils.fromJson(value,
            GsonUtils.getListType(JVkeyBean::class.java)
        )
        // screenType 1 is stored under "keyboard_config"; any other value goes under
        // "hand_key_config".
        if (screenType == 1) {
            CacheDoubleStaticUtils.put("keyboard_config", value)
        } else {
            CacheDoubleStaticUtils.put("hand_key_config", value)
        }
    } else {
        // An empty keyboard still overwrites the stored key with "", so an earlier layout for that
        // screen type is cleared, and is posted as an empty layout.
        if (screenType == 1) {
            CacheDoubleStaticUtils.put("keyboard_config", "")
        } else {
            CacheDoubleStaticUtils.put("hand_key_config", "")
        }
    }
    viewModel.currentCloudKeyboardLiveData.value = CurrentCloudKeyBean(data ?: emptyList(), screenType)
}
