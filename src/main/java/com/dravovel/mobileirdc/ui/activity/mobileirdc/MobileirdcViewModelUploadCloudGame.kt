/*
 * Looks up the stored user's id and registers the given game for that user through
 * HttpRequestManger.addGameOften, inside a viewModelScope coroutine.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/*
    上传云游戏
 */
fun MobileirdcViewModel.uploadCloudGameRequest(gameId:Int) {
    viewModelScope.launch {
        val userId = AppDatabase.getDatabase().userInfoDao().getUserInfo().userId
        HttpRequestManger.getInstance().addGameOften(userId, gameId)
    }
}
