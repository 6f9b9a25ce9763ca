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
    /** The pay dialogs' names: 0 shows the reminder (state) at the next queue update, in queue payKind. */
    var state: Int get() = remindState; set(value) { remindState = value }
    var payKind: Int get() = queueState; set(value) { queueState = value }
    /** 1 SVIP, 2 VIP */
    var vipType: Int = 0
}
