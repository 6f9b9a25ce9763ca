/*
 * Forwards home-screen requests to the shared HttpRequestManger instance as suspend calls and
 * returns its BaseResult unchanged. Callers supply the cache mode and user type, and the
 * pay-entrance request also adds the channel from ChannelManager.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

class HomeRepository {

    suspend fun requestHomeBannerData(
        cacheMode: CacheMode,
        userType: Int
    ): BaseResult<List<BannerData>> {
        return HttpRequestManger.getInstance().getBannerDataCached(cacheMode, userType)
    }

    suspend fun getPayEntranceApp(
        advertPosition: Int,
        userType: Int
    ): BaseResult<PayEntranceAppBean> {
        // The channel is read from ChannelManager on each call rather than passed in, so callers
        // cannot choose it.
        return HttpRequestManger.getInstance().getPayEntranceApp(advertPosition, userType, ChannelManager.getChannel())
    }

}
