/*
 * Loads a cloud game's cheat-game config, its save-archive and mod list and the user's cheat-game
 * status from HttpRequestManger, and applies a chosen archive or mod. Every public call first
 * resolves the game id from the current connect config in AppDatabase, calls the server in
 * viewModelScope, and publishes results through private SingleLiveEvent fields exposed as
 * read-only LiveData. Network failures are caught with runCatching and turned into null, empty or
 * fallback values or a FAILED status, so observers always receive a value rather than an
 * exception.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CheaterGameConfig
import com.dravovel.mobileirdc.data.model.bean.UserCheaterGameStatus
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.game.details.ArchiveListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HaveFunViewModel : BaseViewModel() {

    /**
     * Each private mutable event is paired with a LiveData view, so only this class can emit while
     * the UI can only observe.
     */
    private val cheaterConfigEvent = SingleLiveEvent<CheaterGameConfig>()
    private val cheaterConfig: LiveData<CheaterGameConfig> = cheaterConfigEvent
    private val archiveListEvent = SingleLiveEvent<List<ArchiveModBean>>()
    val archiveList: LiveData<List<ArchiveModBean>> = archiveListEvent
    private val useModStatusEvent = SingleLiveEvent<UseArchiveModStatus>()
    val useModStatus: LiveData<UseArchiveModStatus> = useModStatusEvent
    private val userCheaterGameEvent = SingleLiveEvent<UserCheaterGameStatus>()
    private val userCheaterGame: LiveData<UserCheaterGameStatus> = userCheaterGameEvent

    val cheaterGameConfig: LiveData<CheaterGameConfig> get() = cheaterConfig

    val userCheaterGameState: LiveData<UserCheaterGameStatus> get() = userCheaterGame

    /**
     * Yields -1 when no current connect config is stored, and that -1 is still sent to the server
     * as the game id.
     */
    private fun readGameId(): Int = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId ?: -1

    //上传存档包到服务器
    private suspend fun uploadArchivePackage(itemType: Int, archivePrivateId: Int = -1,
                                             archiveOfficialId: Int = -1,
    ): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            val rst: BaseResult<String>
            // Official mods are uploaded as archive type 1 with the official id. Both private item
            // types are uploaded as type 2 with the private id. Any other item type throws, which
            // the caller's runCatching turns into a failure.
            when (itemType) {
                ArchiveListItem.ARCHIVE_OFFICIAL_MOD -> {
                    LogUtils.i("upload archive package archive_type: 1 ------ archive official id: $archiveOfficialId")
                    rst = HttpRequestManger.getInstance().uploadArchivePackage(1, archiveOfficialId = archiveOfficialId)
                }

                ArchiveListItem.ARCHIVE_PRIVATE_MOD -> {
                    LogUtils.i("upload archive package archive_type: 2 ------ archive private id: $archivePrivateId")
                    rst = HttpRequestManger.getInstance().uploadArchivePackage(2, archivePrivateId)
                }

                ArchiveListItem.ARCHIVE_PRIVATE -> {
                    LogUtils.i("upload archive package archive_type: 2 ------ archive private id: $archivePrivateId")
                    rst = HttpRequestManger.getInstance().uploadArchivePackage(2, archivePrivateId)
                }

                else -> throw RuntimeException("itemType error")
            }
            return@withContext rst
        }
    }

    /**
     * 获取存档和Mod
     */
    fun getArchiveAndMod(tag: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val gameId = readGameId()
            val cheaterGameConfig = runCatching { HttpRequestManger.getInstance().getCheaterGameConfig(gameId).data }.getOrNull()
            LogUtils.i("cheaterGameConfig: $cheaterGameConfig gameId: $gameId")
            // Runs on Dispatchers.IO, so postValue is used; a failed request posts null before the
            // archive list is even requested.
            cheaterConfigEvent.postValue(cheaterGameConfig)

            // A failed list request becomes an empty list, so observers receive an empty list
            // instead of an error.
            val archiveList = runCatching { HttpRequestManger.getInstance().getArchiveModList(gameId).data }.getOrDefault(arrayListOf())

            // With tag "RPG", only items whose tags contain "RPG" are kept, and items with null
            // tags count as having none. The literal 全部 returns every item sorted ascending by
            // wantToPlayNum, and an empty tag returns the list unchanged.
            if (tag.isNotEmpty() && tag != "全部") {
                archiveListEvent.postValue(archiveList.filter { ( it.tags ?: listOf()).contains(tag) })
            } else if (tag == "全部") {
                archiveListEvent.postValue(archiveList.sortedBy { it.wantToPlayNum })
            } else archiveListEvent.postValue(archiveList)
        }
    }

    fun getUserCheaterGame() {
        viewModelScope.launch {
            val gameId = readGameId()
            // On failure the status falls back to UserCheaterGameStatus(false, 0).
            val userCheaterGameStatus = runCatching { HttpRequestManger.getInstance().getUserCheaterGame(gameId).data }.getOrDefault(
                UserCheaterGameStatus(false, 0))
            LogUtils.i("userCheaterGameState: $userCheaterGameStatus")
            // This launch uses viewModelScope's default main dispatcher, so setValue can be used
            // directly.
            userCheaterGameEvent.setValue(userCheaterGameStatus)
        }
    }

    fun useArchiveMod(archiveModBean: ArchiveModBean, gameId: Int) {
        viewModelScope.launch {
            val source = archiveModBean.type
            val id = archiveModBean.id

            // Only type 1 (official) and type 2 are handled; any other type reports FAILED at
            // once.
            if (source != 1 && source != 2) {
                useModStatusEvent.setValue(UseArchiveModStatus.FAILED)
                return@launch
            }

            if (source == 1) {
                // 如果当前使用的是官方的存档，直接上传官方存档
                val uploadPkgArch = kotlin.runCatching {
                    // The bean id is passed as the official id, and private id stays -1.
                    uploadArchivePackage(ArchiveListItem.ARCHIVE_OFFICIAL_MOD, -1, id)
                }
                if (uploadPkgArch.isSuccess) {
                    useModStatusEvent.setValue(UseArchiveModStatus.RESTART_GAME)
                }
                if (uploadPkgArch.isFailure) {
                    useModStatusEvent.setValue(UseArchiveModStatus.FAILED)
                }
            } else {
                // 获取已上传的mod
                val userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
                // Only mods for the given gameId count; if the request fails the list is empty, so
                // the mod is treated as not yet in use.
                val uploadedMods = runCatching { HttpRequestManger.getInstance().getUsingMod(userId).data.filter { it.gameId == gameId } }.getOrDefault(arrayListOf())
                LogUtils.i("using_mod: ${GsonUtils.toJson(uploadedMods)}")
                val modAlreadyUse = uploadedMods.any { it.id == archiveModBean.id }
                LogUtils.i("mod_already_use state: $modAlreadyUse")
                // A mod already in use reports USE_MOD and sends no useMod request.
                if (modAlreadyUse) {
                    useModStatusEvent.setValue(UseArchiveModStatus.USE_MOD)
                    return@launch
                }
                // Success asks the UI to restart the game, and any thrown exception reports
                // FAILED.
                val useModResult = kotlin.runCatching { HttpRequestManger.getInstance().useMod(gameId, id.toString()) }
                if (useModResult.isSuccess) {
                    LogUtils.i("result: ${useModResult.getOrNull()}")
                    useModStatusEvent.setValue(UseArchiveModStatus.RESTART_GAME)
                }
                if (useModResult.isFailure) {
                    useModStatusEvent.setValue(UseArchiveModStatus.FAILED)
                }

                return@launch
            }
        }
    }

    //使用作弊游戏
    fun useCheaterGame() {
        viewModelScope.launch(Dispatchers.IO) {
            val gameId = readGameId()
            // The response and any failure are discarded, and no event is emitted.
            runCatching { HttpRequestManger.getInstance().useCheaterGame(gameId).data }
        }
    }

}
