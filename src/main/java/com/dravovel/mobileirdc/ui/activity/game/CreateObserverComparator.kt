/*
 * Orders pairs by the create_time of their GameEvaluateBean; the second element is ignored.
 */
package com.dravovel.mobileirdc.ui.activity.game

import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import java.util.Comparator

class CreateObserverComparator<T> : Comparator<Pair<GameEvaluateBean, *>> {
    override fun compare(
        o1: Pair<GameEvaluateBean, *>,
        o2: Pair<GameEvaluateBean, *>
    ): Int {
        val simpleTimeFormatIS08601 = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // Spans from now in seconds (unit 1000 ms); since both use the current time, comparing
        // them ranks the create times themselves.
        val firstTime =
            TimeUtils.getTimeSpanByNow(o1.first.create_time, simpleTimeFormatIS08601, 1000)
        val lastTime =
            TimeUtils.getTimeSpanByNow(o2.first.create_time, simpleTimeFormatIS08601, 1000)
        return compareValues(firstTime, lastTime)
    }
}
