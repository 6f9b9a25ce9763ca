package com.dravovel.mobileirdc.ui.dialog

import androidx.annotation.Keep

/**
 * One server a phone game can run on, as a game's serverList JSON lists it; MobileGameServerSelectDialog
 * shows its name and finds the preselected one by equality.
 */
@Keep
data class MobileGameServerData(
    var name: String = ""
)
