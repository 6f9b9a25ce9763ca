package com.dravovel.mobileirdc.ui.activity.game.details

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of a game's archive list: data is an ArchiveOfficialPackage (typeOfficialPackage), an
 * ArchiveUserOperate (typeUserArchive) or a GameFileModeBean (typeModeFile).
 */
class ArchiveListItem<T>(override val itemType: Int, val data: T) : MultiItemEntity {

    fun getItem(): T = data

    companion object {
        // list row kinds, also the adapter's view types
        const val typeOfficialPackage = 1
        const val typeUserArchive = 2
        const val typeModeFile = 3
        const val ARCHIVE_TITLE_TO_USER = typeOfficialPackage
        const val ARCHIVE_LIST_TO_USER = typeUserArchive
        const val ARCHIVE_LIST_FROM_LOCAL_FILE = typeModeFile

        // upload kinds: official archives go up as archive type 1, the user's own as type 2
        const val OFFICIAL_TYPE = 1
        const val PRIVATE_TYPE = 2
        const val OTHER_TYPE = 3
        const val TYPE_ADD = PRIVATE_TYPE
        const val TYPE_ITEM = OTHER_TYPE
        const val ARCHIVE_OFFICIAL_MOD = 1
        const val ARCHIVE_PRIVATE_MOD = 2
        const val ARCHIVE_PRIVATE = 3
    }
}
