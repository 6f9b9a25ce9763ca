/*
 * Loads the save-file time for a game, choosing the source by the game's stored login mode. The
 * Steam cloud disconnect time is used for assistant_path or account_path. The user's stored save
 * status is used for no_account_path or default_path. Nothing is requested when no login-mode
 * record exists or the type matches neither pair.
 */
package com.dravovel.mobileirdc.ui.activity

import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend
fun loadFileTips(viewModel: GameDetailViewModel, gameId: Int) {
    val item = AppDatabase.getInstance().gameLoginModeDao().getGameLoginModeDataByGameId(gameId.toString()) ?: return
    if (item.loginModeType == "assistant_path" || item.loginModeType == "account_path") {
        HttpRequestManger.getInstance().getSteamFileTime(gameId).data?.let {
            it.disconnectTime?.let { time ->
                if (time.isNotEmpty()) {
                    // Both branches reparse server time and output it as yyyy/MM/dd HH:mm:ss,
                    // keeping the same fields.
                    val stringToDate =
                        TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss")
                    val dateToString =
                        TimeUtils.date2String(stringToDate, "yyyy/MM/dd HH:mm:ss")

                    viewModel.steamFileTimeLiveData().value = "Steam云存档时间:$dateToString"
                }
            }
        }
    } else if (item.loginModeType == "no_account_path" || item.loginModeType == "default_path") {
        HttpRequestManger.getInstance().getUserSaveFileStatus(2, gameId).data?.storeInfo?.let {
            val stringToDate =
                TimeUtils.string2Date(it.updateTime, "yyyy-MM-dd'T'HH:mm:ss")
            val dateToString =
                TimeUtils.date2String(stringToDate, "yyyy/MM/dd HH:mm:ss")

            AppDatabase.getInstance().gameFileUpdateDao().let { dao ->
                val saved = dao.getGameFileUpdateByGameId(gameId)
                // A save time seen for the first time is only stored, not published. Later calls
                // publish only when the time differs from the stored one.
                if (saved == null) {
                    GameFileUpdateData().let { data ->
                        data.gameId = gameId
                        data.showTime = dateToString
                        dao.insertGameFileUpdateData(data)
                    }
                } else {
                    saved.let { data ->
                        if (data.showTime != dateToString) {
                            data.showTime = dateToString
                            // The new time is stored before it is shown, so an unchanged time on
                            // the next call stays silent.
                            dao.insertGameFileUpdateData(data)
                            viewModel.fileUpdateTimeLiveData().value = "最后存档时间:$dateToString"
                        }
                    }
                }
            }
        }
    }

}
