/*
 * Fetches a payment-entrance advert for the given id, using the stored user's type and the app
 * channel. It then publishes the response data into one of four advert event holders, chosen by
 * type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun AppViewModel.getPublicAdvertisingData(type: Int, id: Int) {
    // Reads the stored user record inside the suspend call, before any request is made.
    val userType =
        AppDatabase.getInstance().userInfoDao().getUserInfo().userType
    // Every branch makes the same request, and type only picks the target event: 1, 2 and 3 map to
    // events 1 to 3, while any other value, such as 0 or 7, goes to event 4.
    when (type) {
        1 -> HttpRequestManger.getInstance().getPayEntranceApp(
            id,
            userType,
            ChannelManager.getChannel()
        )
            .let {
                getAdvertEvent1().value = it.data
            }

        2 -> HttpRequestManger.getInstance().getPayEntranceApp(
            id,
            userType,
            ChannelManager.getChannel()
        )
            .let {
                getAdvertEvent2().value = it.data
            }

        3 -> HttpRequestManger.getInstance().getPayEntranceApp(
            id,
            userType,
            ChannelManager.getChannel()
        )
            .let {
                getAdvertEvent3().value = it.data
            }

        else -> HttpRequestManger.getInstance().getPayEntranceApp(
            id,
            userType,
            ChannelManager.getChannel()
        )
            .let {
                getAdvertEvent4().value = it.data
            }
    }
}
