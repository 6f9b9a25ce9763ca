package com.dravovel.mobileirdc.ui.activity.game

import com.blankj.utilcode.util.o00O0_2
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import java.util.Comparator

/**
 * Same ordering as CreateTimeComparator: ascending create_time of the first pair element.
 */
class CreateObserverComparator<T> : Comparator<Pair<GameEvaluateBean, *>> {
    override fun compare(
        o1: Pair<GameEvaluateBean, *>,
        o2: Pair<GameEvaluateBean, *>
    ): Int {
        val simpleTimeFormatIS08601 = o00O0_2.Oooo0oo("yyyy-MM-dd'T'HH:mm:ss")
        val firstTime =
            o00O0_2.OooooO0(o1.first.create_time, simpleTimeFormatIS08601, 1000)
        val lastTime =
            o00O0_2.OooooO0(o2.first.create_time, simpleTimeFormatIS08601, 1000)
        return compareValues(firstTime, lastTime)
    }
}
