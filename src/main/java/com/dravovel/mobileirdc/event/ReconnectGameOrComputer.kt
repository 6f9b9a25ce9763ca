/*
 * Logs a reconnect. It records whether a cloud game is cached as the current selection and, if so,
 * which game and platform.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun reconnectGameOrComputer() {
    val map: HashMap<String, Any?> = hashMapOf()
    // A missing cache entry falls back to the null default.
    val cloudGameDetail: SpareadGame? = CacheDoubleStaticUtils.getParcelable(
        "SELECT_CLOUD_GAME",
        CacheKeys.currentCloudGameCreator, null
    )
    // irdc_type is 0 with no cached game and 1 when one is found, in which case the game fields
    // are added.
    if (cloudGameDetail == null) {
        map["irdc_type"] = 0
    } else {
        map["irdc_type"] = 1
        map["gamePlatformType"] = cloudGameDetail.gamePlatformType
        map["gameId"] = cloudGameDetail.id
    }
    HttpRequestManger.instance.sendLogInfo(
        "reconnect_game_or_computer",
        0,
        map
    )
}
