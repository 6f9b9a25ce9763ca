package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** An item card the user can use or buy with gold: its price in gold, picture and how long it lasts. */
@Keep
data class UseCardData(
    var id: Int = 0,
    var name: String = "",
    var detail: String = "",
    var image: String = "",
    var cost_gold_count: Int = 0,
    var validTime: String = "",
    /** The card's kind (the queue screen takes 3, fast queue; the hang-up screen 7; CardPackageAdapter.VIP …) and status (0 unused, 1 used, 2 expired). */
    var kind: Int = 0,
    var cardStatus: Int = 0
)
