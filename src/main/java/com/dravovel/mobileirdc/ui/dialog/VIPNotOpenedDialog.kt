/*
 * Logs a "queue_show" analytics event that describes the current connection config, then hands
 * display to AdvertCommonUtils.showAdvertDialog. It also keeps day stamps in shared preferences:
 * saveVIPShowTime writes today's date and checkCacheVIP compares against it, so the check holds
 * only for the rest of that day.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils
import java.text.SimpleDateFormat

object VIPNotOpenedDialog {

    fun show(
        context: Context,
        dialogId: Int,
        logViewModel: LogViewModel,
        shareViewModel: AppViewModel,
        viewLifecycleOwner: LifecycleOwner,
        callback: AdvertCommonUtils.AdvertCallback,
    ) {
        // Set before the event is built, so the logged source is always "5".
        shareViewModel.dialogSource().value = 5
        val config = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()

        val logEvent = hashMapOf<String, Any>()
        logEvent["element"] = "VIP特权弹窗"
        logEvent["source"] = shareViewModel.dialogSource().value.toString()
        // With no current config, neither game_id nor gametype is logged, and gameName is always
        // empty.
        if (config != null) {
            logEvent["game_id"] = config.cloudGameId
        }
        logEvent["gameName"] = ""
        if (config != null) {
            if (!config.isCloudGame) {
                // 本地游戏
                logEvent["gametype"] = "1"
            } else {
                // A cloud config whose platform type is neither 3 nor 1 logs no gametype.
                if (config.gamePlatformType == 3) {
                    logEvent["gametype"] = "3"
                } else if (config.gamePlatformType == 1) {
                    // 云游戏
                    logEvent["gametype"] = "2"
                }
            }
        }

        // Logged as the negation: "true" when config or its dispatchData is null, "false"
        // otherwise.
        val isReconnection = config?.dispatchData != null
        logEvent["is_reconnection"] = (!isReconnection).toString()
        logViewModel.reportEvent("queue_show", logEvent)

        AdvertCommonUtils.showAdvertDialog(
            context,
            dialogId,
            shareViewModel,
            viewLifecycleOwner,
            callback
        )
    }

    fun checkCacheVIP(): Boolean {
        // Without the key, this returns false directly instead of comparing a null string.
        val existKey: Boolean = SPStaticUtils.contains("VIP_NOT_CURRENT_TIME_INDEX_KEY")
        if (!existKey) {
            return false
        }
        val showTime = SPStaticUtils.getString("VIP_NOT_CURRENT_TIME_INDEX_KEY", null as String?)

        // This is a plain string compare of yyyy-MM-dd stamps, so a value saved on an earlier day
        // differs from today's and yields false.
        return showTime == TimeUtils.getNowString(
            SimpleDateFormat("yyyy-MM-dd")
        )
    }

    fun saveShowTime() {
        // Uses a key that checkCacheVIP does not read.
        SPStaticUtils.put(
            "VIP_NOT_CURRENT_TIME_KEY", TimeUtils.getNowString(
                SimpleDateFormat("yyyy-MM-dd")
            )
        )
    }

    fun saveVIPShowTime() {
        SPStaticUtils.put(
            "VIP_NOT_CURRENT_TIME_INDEX_KEY", TimeUtils.getNowString(
                SimpleDateFormat("yyyy-MM-dd")
            )
        )
    }
}
