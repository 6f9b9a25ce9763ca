/*
 * Loads a user's feedback list into the view model's LiveData, leaving it unchanged when the
 * response data is null.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun getFeedBackListTask(userId:Int,model:AppViewModel) {

    val result = HttpRequestManger.getInstance().getFeedBackList(userId)

    val registerBean = result.data
    registerBean?.apply {
        model.feedBackListLiveData.value = this
    }

}
