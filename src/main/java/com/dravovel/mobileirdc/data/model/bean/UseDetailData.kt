package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A session's use: its time so far and the user's time and coins left. */
@Keep
data class UseDetailData(
    var timeValue: Long = 0,
    var freeTime: Long = 0,
    var vipTime: Int = 0,
    var vipResidueTime: Int = 0,
    var residueCoin: Int = 0,
    var residueCyCoin: Int = 0
) {
    // Tencent cloud gaming: the state of the user's game card for this session, above 0 while one is in use
    var cardStatus: Int = 0
    /** The coins used in this session, of each kind. */
    var usedCoin: Int = 0
    var usedCyCoin: Int = 0
}
