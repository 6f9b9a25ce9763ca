/*
 * Caches the given user info in memory and on disk under the user_info_data key.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/**
 * 用户信息
 */
fun AppViewModel.refreshUserInfo(data: UserInfoData?) {
    CacheDoubleStaticUtils.put("user_info_data", data)
}
