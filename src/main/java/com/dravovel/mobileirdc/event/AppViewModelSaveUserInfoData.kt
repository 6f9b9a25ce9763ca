/*
 * Caches the user info under the key user_info_data in the library's memory-and-disk cache.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/**
 * 保存用户信息
 */
fun AppViewModel.saveUserInfoData(data: UserInfoData) {
    CacheDoubleStaticUtils.put("user_info_data", data)
}
