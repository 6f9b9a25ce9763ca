/*
 * Loads banner data for the current user type and posts it to bannerLiveData, but only in the
 * ONLY_CACHE and NETWORK_SUCCESS_WRITE_CACHE modes; any other mode does nothing.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

internal suspend fun CloudPcViewModel.getBannerDataCache(mode: CacheMode) {
    if (mode == CacheMode.ONLY_CACHE || mode == CacheMode.NETWORK_SUCCESS_WRITE_CACHE) {
        val userInfoBean = userInfoHolder.userInfo
        // userType stays 0 when no user info is held.
        var userType = 0
        if (userInfoBean != null) {
            userType = userInfoBean.userType
        }
        val bannerDataCached =
            HttpRequestManger.getInstance().getBannerDataCached(mode, userType)
        bannerLiveData.postValue(bannerDataCached.data)
    }
}
