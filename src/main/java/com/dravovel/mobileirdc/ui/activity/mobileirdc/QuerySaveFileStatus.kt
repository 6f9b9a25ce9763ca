/*
 * Posts the server status of one save file to the view model, or null when saveId is -1, without
 * sending any request.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun querySaveFileStatus(viewModel: MobileirdcViewModel, appStoreId: Int, saveId: Int) {
    if (saveId == -1) {
        viewModel.userSaveFileStatusLiveData.value = null
    } else {
        viewModel.userSaveFileStatusLiveData.value =
            HttpRequestManger.getInstance().getUserSaveFileStatus(appStoreId, saveId)
    }
}
