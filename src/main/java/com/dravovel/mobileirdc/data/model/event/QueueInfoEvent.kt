package com.dravovel.mobileirdc.data.model.event

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A queue position as the dispatch centre last reported it (App's onQueueInfo builds it and keeps it
 * in the disk cache under "queue_info"). queueNum is the count of users ahead, eventTime the moment
 * the queue began.
 */
@Keep
@Parcelize
data class QueueInfoEvent(
    var queueNum: Int = 0,
    var queueCount: Int = 0,
    var switchHour: Int = 0,
    var switchMinute: Int = 0,
    var eventTime: Long = 0,
    var remainTime: Int = 0,
    var interval: Int = 0,
    var queueRemain: Int = 0,
    var vipQueueCount: Int = 0,
    var fastQueueCount: Int = 0,
    var svipQueueFlag: Int = 0
) : Parcelable {
    /** 排队开始时间 */
    val startTime: Long get() = eventTime

    /** The user's place, counted from 0 */
    val queueIndex: Int get() = queueNum

    val queueTotal: Int get() = queueCount
}
