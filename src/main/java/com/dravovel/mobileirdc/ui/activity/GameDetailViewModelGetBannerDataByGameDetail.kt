package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Loads the banner data (type 8) and publishes it when it is not empty.
 */
suspend fun getBannerDataByGameDetail(pageId: Int , viewmodel: GameDetailViewModel) {
    val userInfo = AppDatabase.instance().userInfoDao().getUserInfoDataByNull()
    // With no stored user, user type 0 is sent.
    val userType = if (userInfo != null) userInfo.userType else 0
    val result = HttpRequestManger.getInstance().getBannerData(8, userType, pageId)
    val mEmptyList = result.data ?: ArrayList()
    // An empty or missing list keeps the previous banner value.
    if (!mEmptyList.isNullOrEmpty())
        viewmodel.bannerDataLiveData.value = mEmptyList
}
