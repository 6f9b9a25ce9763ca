package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** One game-file (archive) row: its title, time text, icon, lock tag and state. */
@Keep
data class GameFileModeBean(
    var title: String? = null,
    var des: String? = null,
    var imageId: Int = 0,
    var isShowLockTag: Boolean = false,
    var status: String? = null
)
