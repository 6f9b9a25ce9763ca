package com.dravovel.mobileirdc.ui.dialog

import androidx.annotation.Keep

/** The APK of a mobile game, parsed from the game's download JSON: url, version and size in bytes. */
@Keep
data class MobileGameDownloadInfo(
    var appDownloadUrl: String = "",
    var appVersion: String = "",
    var appDownloadSize: Long = 0
)
