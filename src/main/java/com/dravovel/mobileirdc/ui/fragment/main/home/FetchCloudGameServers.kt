/*
 * Picks the lowest-ping room for a cloud game and records it as the current connection. It loads
 * the machine list, takes the entry whose configId matches the game, and runs getTimeOut for each
 * of that entry's rooms concurrently in the receiver scope. Once every call has finished, it keeps
 * only rooms with a positive pingValue, sorts them by ping and takes the first. It then caches the
 * game, stores a connection config and publishes the room to the view model. Last, it reports the
 * awaited results as a log.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The float difference is truncated to Int, so rooms within one unit compare equal. For example,
 * 30.4 and 30.9 give -0.5, which becomes 0, and the stable sort keeps their list order.
 */
private fun compareByPing(bean1: ServerListBean, bean2: ServerListBean): Int {
    return (bean1.pingValue - bean2.pingValue).toInt()
}
suspend fun CoroutineScope.fetchCloudGameServers(spareadGame:SpareadGame,cloudGameViewModel:CloudGameViewModel){
        val manger = HttpRequestManger.getInstance()
        val machineList = manger.getMachineList().data;
        // first throws NoSuchElementException when no machine entry matches the game's configId.
        val machineDataBean = machineList.first {
            it.configId == spareadGame.configId
        }
        val roomList = machineDataBean.roomList
        val serverTaskArray: MutableList<Deferred<ServerListBean>> = mutableListOf()
        roomList.forEach { serverListBean ->
            val def = this.async {  fetchCloudGameServer1Result(manger,serverListBean) }
            serverTaskArray.add(def)
        }
        // This waits for every request; if any request failed, await rethrows that failure here
        // and nothing after this line runs.
        val serverArray =  serverTaskArray.map { it.await() }
        // Rooms with a pingValue of zero or below are dropped before sorting.
        val filterArray = roomList.filter {
            it.pingValue > 0f
        }

            // Sorts the reachable rooms, so the lowest ping ends up first.
            val sortedArray = filterArray.sortedWith { bean1, bean2 ->
                compareByPing(bean1, bean2)
            }
            // Throws if no room is reachable.
            val first = sortedArray.first()
            CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", spareadGame)
            // Platform type 3 also stores the Android package name (null becomes empty) and the
            // phone config type.
            if (spareadGame.gamePlatformType == 3) {
                val config = CurrentConnectConfig.create(
                    machineDataBean.configInfo,
                    first,
                    isCloudGame = true,
                    gameId = spareadGame.id,
                    isTencentGame = false,
                    gamePlatformType = 3,
                    androidApkName = spareadGame.androidApkName ?: "",
                    phoneGameConfigType = spareadGame.phoneGameConfigType,
                )
                AppDatabase.instance().currentConnectConfigDao().insert(config)
            } else {
                //序列化存储当前连接的节点信息
                val config = CurrentConnectConfig.create(
                    machineDataBean.configInfo,
                    first,
                    isCloudGame = true,
                    gameId = spareadGame.id,
                    isTencentGame = false,
                )
                AppDatabase.instance().currentConnectConfigDao().insert(config)
            }
        cloudGameViewModel.getCurrentServerLiveData().value = first
    // The log is sent only after the room has been selected and saved, and any failure here is
    // swallowed.
    try{
        val  hashMap = HashMap<String, Any?>()
        hashMap["ping_result"] = serverArray
        manger.sendLogInfo("ping_result", 0, hashMap)

    }catch (e:Throwable){
        // a failed ping report is ignored
    }
}
