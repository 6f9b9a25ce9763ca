package com.dravovel.mobileirdc.ui.activity.game.archive

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.game.details.ArchiveListItem

/**
 * 上传存档id
 */
internal suspend fun uploadArchivePackage(
    itemType: Int,
    privateId: Int = 0,
    officialId: Int
): BaseResult<String> {
    // Official items upload with archive type 1 and the official id; private and other items use
    // type 2 and the private id.
    val uploadArchiveRet = if (itemType == ArchiveListItem.OFFICIAL_TYPE) {
        LogUtils.d("upload archive package archive_type: 1 ------ archive official id: ${officialId}")
        HttpRequestManger.getInstance().uploadArchive(1, officialId = officialId)
    } else if (itemType == ArchiveListItem.PRIVATE_TYPE || itemType == ArchiveListItem.OTHER_TYPE) {
        LogUtils.d("upload archive package archive_type: 2 ------ archive private id: ${privateId}")
        HttpRequestManger.getInstance().uploadArchive(2, privateId)
    } else {
        // Any other item type throws instead of uploading, so callers must pass one of the three
        // known types.
        throw RuntimeException("itemType error")
    }
    return uploadArchiveRet
}
