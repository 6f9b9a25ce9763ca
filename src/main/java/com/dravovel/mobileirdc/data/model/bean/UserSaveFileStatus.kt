package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The user's cloud save of a game: [storeInfo] is null when there is none. */
@Keep
data class UserSaveFileStatus(
    var storeInfo: StoreInfo? = null
) {
    /** The game the save belongs to and when it was last written (yyyy-MM-dd'T'HH:mm:ss). */
    @Keep
    data class StoreInfo(
        var gameId: Int = 0,
        var updateTime: String = ""
    )
}
