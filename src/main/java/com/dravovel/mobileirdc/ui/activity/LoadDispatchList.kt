/*
 * Decides how the game detail screen should connect. It first asks the server for the logged-in
 * user's reconnect state, then does one of three things: points the view model at a different
 * game, hands it that reconnect state, or fetches a dispatch list and saves a connection config.
 * Results reach the screen only through the view model's live data. After the reconnect state is
 * posted, at most one of the spread map, dispatch map or dispatch result is set per call.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.collection.ArrayMap
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.DispatchList
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend
fun loadDispatchList(viewModel: GameDetailViewModel, currentCloudGame: SpareadGame) {
    // Stays null when no user is stored or the reconnect lookup fails, which sends control
    // straight to the dispatch list below.
    var cloudGameReconnectState: CloudGameReconnectState? = null
    val loginInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
    if (loginInfo != null) {
        // Every failure in the lookup is swallowed, so a broken reconnect query falls back to the
        // normal dispatch path instead of aborting.
        try {
            HttpRequestManger.getInstance().getFindGameInfo(loginInfo.userId).also {
                cloudGameReconnectState = it.data
                try {
                    // Has its own try so that a failed debug log cannot discard the reconnect
                    // state already captured above.
                    var debugInfo = GsonUtils.toJson(it)
                    val param = hashMapOf("debugInfo" to debugInfo)
                    HttpRequestManger.getInstance().sendLogInfo("debugInfo", logType = 0, param)
                } catch (_: Throwable) {
                }
                try {
                    // Wrapped separately, so a failure while posting still leaves
                    // cloudGameReconnectState set for the checks below.
                    viewModel.reconnectStateLiveData().value = cloudGameReconnectState
                } catch (_: Throwable) {
                }
            }
        } catch (_: Throwable) {
        }
    }
    if (cloudGameReconnectState != null) {
        // For isCloudGame 1 or 2, the game named in the reconnect state is looked up. Any other
        // value hands the state itself to the screen.
        if (cloudGameReconnectState!!.isCloudGame == 1 ||
            cloudGameReconnectState!!.isCloudGame == 2
        ) {
            // Unlike the reconnect lookup, this request has no catch, so a failure here propagates
            // to the caller.
            HttpRequestManger.getInstance()
                .getGameDetailByGameId1(gameId = cloudGameReconnectState!!.gameId)
                .also {
                    val map: ArrayMap<SpareadGame, SpareadGame> = ArrayMap();
                    val newSpareadGame = it.data;
                    // The map is published only for a game whose id differs from the current one.
                    // For example, current id 10 and returned id 12 give {current → game 12}. A
                    // matching id or null data falls through to the dispatch list.
                    if (newSpareadGame != null && currentCloudGame.id != newSpareadGame.id) {
                        map[currentCloudGame] = newSpareadGame
                        viewModel.spareadMapLiveData().value = map
                        return@loadDispatchList
                    }
                }
        } else {
            // A single-entry map pairs the current game with its reconnect state.
            val map: ArrayMap<SpareadGame, CloudGameReconnectState> = ArrayMap();
            map[currentCloudGame] = cloudGameReconnectState!!
            viewModel.dispatchMapLiveData().value = map
            return
        }
    }
    HttpRequestManger.getInstance().getDispatchList().also {
        val dispatchList = it.data as DispatchList?
        val currentDispatch = dispatchList?.list?.firstOrNull()
        if (currentDispatch != null) {
            val config = CurrentConnectConfig.create(cloudType = 0, dispatch = currentDispatch)

            LogUtils.i("currentCloudGame.gamePlatformType: ${currentCloudGame.gamePlatformType}")
            // gamePlatformType 3 sets business 3 and the phone-game package and config type. Type
            // 4 sets business 3 only. Every other type gets business 1.
            when (currentCloudGame.gamePlatformType) {
                3 -> {
                    config.business = 3
                    // A null APK name is stored as an empty string.
                    config.cloudPhoneGamePackageName = currentCloudGame.androidApkName ?: ""
                    config.phoneGameConfigType = currentCloudGame.phoneGameConfigType
                }
                4 -> {
                    config.business = 3
                }
                else -> {
                    config.business = 1
                }
            }
            config.isCloudGame = true
            config.cloudGameId = currentCloudGame.id
            config.gamePlatformType = currentCloudGame.gamePlatformType
            // The Tencent fields are set only when tencentSwitch is 1.
            if (currentCloudGame.tencentSwitch == 1) {
                config.isTencentGame = true
                config.tencentGameId = currentCloudGame.tencentGameId ?: ""
            }
            // The config is saved before true is published, so observers reacting to the result
            // can already read it.
            AppDatabase.getInstance().currentConnectConfigDao().insert(config)
            viewModel.dispatchResultLiveData().value = true
        } else {
            viewModel.dispatchResultLiveData().value = false
        }
    }
}
