package com.dravovel.mobileirdc.data.model.bean

import java.io.Serializable

/** The queue the user last waited in, kept in the disk cache under "history_queue_info". */
data class HistoryQueueInfo(
    var vipQueueNum: Int,
    var queueState: Int,
    var userType: Int,
    var remindState: Int,
    var maxTime: Long
) : Serializable {
    /** 1 SVIP, 2 VIP */
    var vipType: Int = 0
}
