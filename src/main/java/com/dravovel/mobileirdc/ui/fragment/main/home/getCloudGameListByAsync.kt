/*
 * Builds a room's records grouped by module: it fetches the records for the user's kind, registers
 * them for exposure tracking, fills each game's player count from a second request, then groups
 * the shown records into a module-ordered TreeMap.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureStrategy
import rxhttp.wrapper.cahce.CacheMode
import java.util.TreeMap

/**
 * Puts higher index first, then lower moduleType, then lower id, with a null module or field
 * counted as 0; e.g. index 3 vs 1 gives 1 - 3 = -2, so index 3 sorts first.
 */
private fun compareSpareadModules(o1: SpareadModule?, o2: SpareadModule?): Int {
    val index1 = o1?.index ?: 0
    val index2 = o2?.index ?: 0
    val type1 = o1?.moduleType ?: 0
    val type2 = o2?.moduleType ?: 0
    val id1 = o1?.id ?: 0
    val id2 = o2?.id ?: 0
    return when {
        index1 != index2 -> index2 - index1
        type1 != type2 -> type1 - type2
        else -> id1 - id2
    }
}

suspend fun CloudGameViewModel.getCloudGameListByAsync(
    roomId: Int,
): TreeMap<SpareadModule, MutableList<Any>> {
    val userInfo = AppDatabase.instance.userInfoDao.getUserInfo()
    val userKind = ConditionCommon.getUserKind(userInfo)
    val data =
        HttpRequestManger.getInstance().getSpareadRecordList(roomId, CacheMode.NETWORK_SUCCESS_WRITE_CACHE, userKind).data

    ExposureHelper.getInstance().setStrategy(ExposureStrategy.exactly).init(data.getSpareadRecords())

    val spareadRecords =
        data.getSpareadRecords()?.toMutableList() ?: arrayListOf()
    
    if (spareadRecords.isNotEmpty()) {
        val gameIds = StringBuilder().let {
            spareadRecords.forEach { item ->
                it.append(item.game.id).append(",")
            }
            // Drops the trailing comma, e.g. ids 5 and 7 give "5,7"; the non-empty check above
            // keeps an empty builder from reaching this.
            it.substring(0, it.length - 1)
        }
        val request = HttpRequestManger.getInstance().getPlayGameNum(gameIds)
        val list = request.data
        val map = hashMapOf<Int, Int>()
        if (list.isNotEmpty()) {
            list.forEach {
                map[it.game_id] = it.player_num
            }
            
            spareadRecords.forEach {
                // showKind 2 gets -1, others get the returned count or 0 when absent; an empty
                // count list leaves every record unchanged.
                if (it.showKind == 2) {
                    it.game.playerNum = -1
                } else {
                    it.game.playerNum = map[it.gameId] ?: 0
                }
            }
        }
    }
    
    // Modules that compare equal share one key, so their records merge into one list.
    val result = TreeMap<SpareadModule, MutableList<Any>> { o1, o2 -> compareSpareadModules(o1, o2) }
    spareadRecords.forEach {
        val spareadModule = it.spareadModule
        // Records that isRecordHidden reports, or whose module type is 6, are left out.
        if (isRecordHidden(it.id) || spareadModule.moduleType == 6) {
            return@forEach
        }
        val records = result[spareadModule] ?: arrayListOf()
        records.add(it)
        result[spareadModule] = records
    }
    return result
}
