/*
 * Fetches the advert reward and publishes it to the main LiveData when type is 1, otherwise to the
 * backup one; null data publishes nothing.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun getAdvertRewardTask(type: Int, model: AppViewModel) {

    val result = HttpRequestManger.getInstance().getAdvertReward()
    val registerBean = result.data

    registerBean?.apply {
        if (type == 1) model.advertRewardLiveData.value = this
        else model.advertRewardBackupLiveData.value = this
    }

}
