/*
 * Fetches cloud-game records and keeps only those whose module type is 8 or 9 and whose showKind
 * is not 2. It groups them by module in a sorted TreeMap and publishes CloudGameMultiple8Data or
 * CloudGameMultiple9Data entries through getGameListData. A separate pair loads one game's detail
 * by id and publishes it through getGameDetailData. Both requests run in rxLifeScope and set their
 * LiveData from inside the coroutine.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple8Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import rxhttp.wrapper.cahce.CacheMode
import java.util.TreeMap

class BasicFeaturesViewModel : BaseViewModel() {

    /**
     * The element type is Any? because the list mixes module-8 and module-9 entry classes.
     */
    private val gameListData = MutableLiveData<List<Any?>>()

    private fun sortSpareadRecordListData(spareadRecordListData: List<SpareadRecordListData.SpareadRecord>): TreeMap<SpareadModule, MutableList<SpareadRecordListData.SpareadRecord>> {
        // Orders modules by index descending, then by moduleType ascending, then by id ascending;
        // null fields count as 0. For example, index 5 sorts before index 2, because 5 - 2 is
        // positive when the index-2 module is o1. Modules equal on all three fields compare as 0,
        // so the map treats them as one key and merges their records.
        val treeMap = TreeMap<SpareadModule, MutableList<SpareadRecordListData.SpareadRecord>>(
            Comparator { o1, o2 ->
                val index1 = o1?.index ?: 0
                val index2 = o2?.index ?: 0
                val moduleType1 = o1?.moduleType ?: 0
                val moduleType2 = o2?.moduleType ?: 0
                val id1 = o1?.id ?: 0
                val id2 = o2?.id ?: 0
                when {
                    index1 != index2 -> {
                        index2 - index1
                    }
                    moduleType1 != moduleType2 -> {
                        moduleType1 - moduleType2
                    }
                    else -> {
                        id1 - id2
                    }
                }
            }
        )

        for (game in spareadRecordListData) {
            val spareadModule = game.spareadModule
            //过滤掉模版6
            if (spareadModule.moduleType == 6) continue
            // Records keep their input order within each module's list.
            val listGame = treeMap.getOrPut(spareadModule) { mutableListOf() }
            listGame.add(game)
        }
        return treeMap
    }

    fun requestCloudGameData() {
        rxLifeScope.launch {
            // On success the response is also written to the cache; a null record list becomes
            // empty.
            val spareadRecordListData = try {
                HttpRequestManger.getInstance().getCloudGameList(
                    7,
                    CacheMode.NETWORK_SUCCESS_WRITE_CACHE,
                    "normal"
                ).data.getSpareadRecords().orEmpty()
            } catch (e: Throwable) {
                // Any failure yields an empty list, so observers still receive an update with no
                // entries.
                emptyList()
            }
            // 仅保留模版8、9，且 showKind 不为 2
            val gamePagerData = spareadRecordListData.filter {
                it.spareadModule.moduleType == 8 || it.spareadModule.moduleType == 9
            }.filter { it.showKind != 2 }
            val splitData = sortSpareadRecordListData(gamePagerData)
            val groupByModuleList = mutableListOf<Any?>()
            // Iteration follows the comparator, so entries come out with the highest index first.
            for (it in splitData) {
                when (it.key.moduleType) {
                    8 -> {
                        if (it.value.isNotEmpty()) {
                            groupByModuleList.add(
                                CloudGameMultiple8Data(
                                    spareadModule = it.key,
                                    spareadModuleGame = it.value,
                                    0,
                                    0
                                )
                            )

                        }
                    }
                    9 -> {
                        if (it.value.isNotEmpty()) {
                            groupByModuleList.add(
                                CloudGameMultiple9Data(
                                    spareadModule = it.key,
                                    spareadModuleGame = it.value
                                )
                            )
                        }
                    }
                    else -> {
                        /*no-op*/
                    }
                }
            }
            // setValue must run on the main thread, so this coroutine has to resume there.
            gameListData.value = groupByModuleList
        }
    }

    /**
     * Exposes the list as read-only LiveData; the view model alone sets it.
     */
    fun getGameListData(): LiveData<List<Any?>> {
        return gameListData
    }

    private val gameDetailData = MutableLiveData<SpareadGame>()
    fun getGameDetailByGameId(id: Int) {
        rxLifeScope.launch {
            // A response whose data is null leaves the last published detail unchanged.
            HttpRequestManger.getInstance().getGameDetail(id).data?.let {
                gameDetailData.value = it
            }
        }
    }

    fun getGameDetailData(): LiveData<SpareadGame> {
        return gameDetailData
    }
}
