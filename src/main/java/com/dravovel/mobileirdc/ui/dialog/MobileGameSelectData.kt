package com.dravovel.mobileirdc.ui.dialog

import androidx.annotation.Keep

/**
 * The phone game and the server the user picked for it (MobileGameServerSelectDialog);
 * sendMobileGameLog sends it to the mobile_game log as one JSON string.
 */
@Keep
data class MobileGameSelectData(
    var gameId: Int = 0,
    var gameName: String = "",
    var server: MobileGameServerData? = null
)
