/*
 * Joins the ids of the given mods into one comma-separated string and sends it with modId through
 * HttpRequestManger, logging the list and the wrapped result.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.GameModData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上传当前正在使用的mod
 */
internal class UploadUseModTask(private val modList: List<GameModData>, private val modId: Int) {
    suspend operator fun invoke() {
        val ids = if (modList.isEmpty()) {
            LogUtils.i("------------------uploadUseMod------------------ empty")
            ""
        } else {
            val builder = StringBuilder()
            for (data in modList) {
                builder.append(data.id)
                builder.append(",")
            }
            // The loop leaves a trailing comma, which this substring drops: ids 3 and 7 build
            // "3,7," and become "3,7". An empty list never reaches here and sends "".
            builder.substring(0, builder.length - 1).also {
                LogUtils.i("------------------uploadUseMod------------------ $it")
            }
        }
        // Any exception from the request is caught into a Result that is only logged, so invoke
        // does not throw it.
        runCatching {
            HttpRequestManger.instance.uploadUseMod(modId, ids)
        }.also {
            LogUtils.i("------------------uploadUseMod---------------- result: $it")
        }
    }
}
