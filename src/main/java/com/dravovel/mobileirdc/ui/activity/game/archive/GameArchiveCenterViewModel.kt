/*
 * Holds the view-model for a game's archive and mod picker: it loads mod, archive-mod and
 * recommended-game lists over HTTP and reports the user's choice back to the server. Loaders
 * launch in viewModelScope and publish their results through private SingleLiveEvent fields, which
 * are exposed read-only as LiveData. Selection calls branch on the chosen bean's type, either
 * uploading an official archive and clearing mods, or uploading a mod and then reapplying the
 * user's default archive. Most network calls are wrapped in runCatching, so a failure yields an
 * empty list or is dropped rather than reaching the UI.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameModData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.game.details.ArchiveListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameArchiveCenterViewModel : BaseViewModel() {

    private val gameModPairEvent = SingleLiveEvent<Pair<MutableList<GameModData>, MutableList<SpareadGame>>>()
    private val archiveModPairEvent = SingleLiveEvent<Pair<MutableList<ArchiveModBean>, MutableList<SpareadGame>>>()
    private val archiveModListEvent = SingleLiveEvent<MutableList<ArchiveModBean>>()

    val archiveModPairData: LiveData<Pair<MutableList<ArchiveModBean>, MutableList<SpareadGame>>>
        get() = archiveModPairEvent

    val archiveModListData: LiveData<MutableList<ArchiveModBean>>
        get() = archiveModListEvent

    val gameModPairData: LiveData<Pair<MutableList<GameModData>, MutableList<SpareadGame>>>
        get() = gameModPairEvent

    /**
     * Fetches sorted mods, plus recommendations when a tag is given. Neither request is wrapped in
     * runCatching here, so a failure ends the coroutine and nothing is published.
     */
    fun getModList(gameId: Int, tagId: Int) {
        viewModelScope.launch {
            val modList = getModListRequest(gameId)
            // A tagId of 0 skips the network and pairs the mods with an empty list. Any other tag
            // asks for type 0, page 0, up to 10 games and no search text.
            val recommendList = if (tagId == 0) {
                mutableListOf()
            } else {
                getRecommendDataByTagId(0, tagId, 10, 0, "")
            }
            gameModPairEvent.setValue(modList to recommendList)
        }
    }

    fun getArchiveModList(gameId: Int, tagId: Int) {
        viewModelScope.launch {
            // A failed request becomes an empty list, so observers still get a pair.
            val modList = runCatching {
                HttpRequestManger.instance.getArchiveModList(gameId).data.toMutableList()
            }.getOrElse {
                mutableListOf()
            }
            val recommendList = if (tagId == 0) {
                mutableListOf()
            } else {
                runCatching {
                    getRecommendDataByTagId(0, tagId, 10, 0, "")
                }.getOrElse {
                    mutableListOf()
                }
            }
            archiveModPairEvent.setValue(modList to recommendList)
        }
    }

    /**
     * Loads archive mods for the given id and, when tag is non-empty, keeps only the mods whose
     * tags contain it. The result is published with postValue.
     */
    fun getArchiveModByTag(tagId: Int, tag: String) {
        viewModelScope.launch {
            val modList = runCatching {
                HttpRequestManger.instance.getArchiveModList(tagId).data.toMutableList()
            }.getOrElse {
                mutableListOf()
            }
            if (tag.isNotEmpty()) {
                archiveModListEvent.postValue(
                    modList.filter { it.tags.orEmpty().contains(tag) }.toMutableList()
                )
            } else {
                archiveModListEvent.postValue(modList)
            }
        }
    }

    fun uploadUseMod(gameId: Int, gameModList: MutableList<GameModData>) {
        viewModelScope.launch {
            uploadUseModRequest(gameModList,gameId)
        }
    }

    fun uploadUseArchiveModInfo(
        gameId: Int,
        model: ArchiveModBean?
    ) {
        viewModelScope.launch {
            // Without a chosen mod the user's default archive is applied
            if (model == null) {
                userDefaultArchive(gameId)
            } else {
                uploadUseArchiveModInfoRequest(model, gameId)
            }
        }
    }


    /**
     * Moves the recommendation request onto the IO dispatcher so callers on the main scope can
     * call it directly.
     */
    suspend fun getRecommendDataByTagId(
        type: Int,
        tag: Int,
        count: Int,
        page: Int,
        search: String,
    ): MutableList<SpareadGame> =
        withContext(Dispatchers.IO) {
            getRecommendDataByTagIdRequest(
                type,
                tag,
                count,
                page,
                search
            )
        }


    /**
     * Finds this game's entries that have a non-empty private package list and picks the one at
     * position 0 as the default archive. A failed list request counts as no entries, which selects
     * TYPE_ADD.
     */
    private suspend fun userDefaultArchive(gameId: Int): BaseResult<String> =
        withContext(Dispatchers.IO) {
            val userOperate =
                runCatching {
                    HttpRequestManger.instance.getArchiveUserOperateList().data
                        .filter {
                            it.gameId == gameId && it.archivePrivatePackageList.isNotEmpty()
                        }
                }
                    .getOrElse {
                        mutableListOf()
                    }
            val defaultArchive = userOperate.find {
                it.positionId == 0
            }
            val archiveType =
                if (defaultArchive == null) ArchiveListItem.TYPE_ADD else ArchiveListItem.TYPE_ITEM
            uploadArchivePackage(
                archiveType, defaultArchive?.positionId ?: 0
            )
        }

    /**
     * The -1 defaults are used only when a caller leaves an id out.
     */
    private suspend fun uploadArchivePackage(
        itemType: Int,
        archivePrivateId: Int = -1,
        archiveOfficialId: Int = -1,
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        uploadArchivePackageRequest(itemType, archivePrivateId, archiveOfficialId)
    }

    /**
     * Orders the mods with GameModDataComparator before they reach the view.
     */
    private suspend fun getModListRequest(gameId: Int): MutableList<GameModData> =
        HttpRequestManger.getInstance().getGameModList(gameId).data
            .sortedWith(GameModDataComparator()).toMutableList()

    private suspend fun uploadUseModRequest(gameModList: MutableList<GameModData>, gameId: Int) =
        UploadUseModTask(gameModList, gameId)()

    /**
     * A null data block or null games list gives an empty list. The list kind is always sent as
     * "normal".
     */
    private suspend fun getRecommendDataByTagIdRequest(
        type: Int, tag: Int, count: Int, page: Int, search: String
    ): MutableList<SpareadGame> =
        HttpRequestManger.getInstance().getGameListForType(type, tag, count, page, search, "normal")
            .data?.games.orEmpty().toMutableList()

    /**
     * 上传存档id
     */
    private suspend fun uploadArchivePackageRequest(
        itemType: Int,
        privateId: Int = 0,
        officialId: Int
    ): BaseResult<String> {
        // Official items are sent as archive type 1 with the official id. Private and other items
        // are sent as type 2 with the private id. Any other item type throws.
        val uploadArchiveRet = if (itemType == ArchiveListItem.OFFICIAL_TYPE) {
            LogUtils.d("upload archive package archive_type: 1 ------ archive official id: ${officialId}")
            HttpRequestManger.getInstance().uploadArchive(1, officialId = officialId)
        } else if (itemType == ArchiveListItem.PRIVATE_TYPE || itemType == ArchiveListItem.OTHER_TYPE) {
            LogUtils.d("upload archive package archive_type: 2 ------ archive private id: ${privateId}")
            HttpRequestManger.getInstance().uploadArchive(2, privateId)
        } else {
            throw RuntimeException("itemType error")
        }
        return uploadArchiveRet
    }

    /**
     * 选择使用的存档和mod项
     */
    private suspend fun uploadUseArchiveModInfoRequest(
        data: ArchiveModBean?,
        gameId: Int
    ) {
        // The upload for the chosen content runs inside runCatching, so its failure is ignored.
        // Content type 1 uploads an official archive, type 2 uploads the mod id, and any other
        // type uploads nothing.
        data?.let {
            val contentType = it.type
            val contentId = it.id
            LogUtils.d("select ARCHIVE and MOD gameId: $gameId contentType: $contentType contentId: $contentId")
            runCatching {
                if (contentType == 1) {
                    uploadArchivePackage(ArchiveListItem.OFFICIAL_TYPE, archiveOfficialId = contentId)
                } else if (contentType == 2) {
                    HttpRequestManger.getInstance()
                        .uploadUseMod(gameId, contentId.toString())
                } else null
            }
        }
        // No bean or an archive selection: clear the selected mods
        if (data == null || data.type == 1) {
            // The empty mod string is only logged. Its result does not change what happens next.
            val emptyResult = runCatching {
                HttpRequestManger.getInstance().uploadUseMod(gameId, "")
            }
            LogUtils.d("uploadUseMods empty result: ${emptyResult.getOrNull()}")
        }
        // Types other than 1, and a null bean, end by reapplying the default archive. For example,
        // type 2 uploads the mod and then the default archive, while type 1 gets only the official
        // archive and a cleared mod list. This call is outside runCatching, so its exceptions
        // reach the launching coroutine.
        if (data == null || data.type != 1) {
            userDefaultArchive(gameId)
        }
    }
}
