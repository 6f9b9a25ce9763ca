package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** A Steam file entry answered by the server; no caller reads its fields yet. */
@Keep
class SteamFileBean
