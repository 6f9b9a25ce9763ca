package com.dravovel.mobileirdc.ui.activity.game.archive

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.details.ArchiveListItem

/**
 * 选择使用的存档和mod项
 */
internal suspend fun GameArchiveCenterViewModel.uploadUseArchiveModInfo(
    data: ArchiveModBean?,
    gameId: Int
) {
    data?.let {
        val contentType = it.type
        val contentId = it.id
        LogUtils.d("select ARCHIVE and MOD gameId: $gameId contentType: $contentType contentId: $contentId")
        // Upload failures are swallowed here, so the steps below still run.
        runCatching {
            if (contentType == 1) {
                uploadArchivePackage(ArchiveListItem.OFFICIAL_TYPE, officialId = contentId)
            } else if (contentType == 2) {
                HttpRequestManger.getInstance()
                    .uploadUseMods(gameId, contentId.toString())
            }
        }
    }
    // No bean or an archive selection: clear the selected mods
    if (data == null || data.type == 1) {
        val emptyResult = runCatching {
            HttpRequestManger.getInstance().uploadUseMods(gameId, "")
        }
        LogUtils.d("uploadUseMods empty result: ${emptyResult.getOrNull()}")
    }
    // A mod choice or no choice also loads the user's default archive; an archive choice skips it.
    if (data == null || data.type != 1) {
        invokeUserDefaultArchive(gameId)
    }
}
