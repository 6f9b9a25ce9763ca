/*
 * Sorts GameModData so entries with a larger isBuy come first, then entries with a higher sellNum.
 * When both are equal, it compares each createTime's span to now in seconds and truncates the
 * difference to Int.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.data.model.bean.GameModData
import java.util.Comparator

class GameModDataComparator : Comparator<GameModData> {
    override fun compare(o1: GameModData, o2: GameModData): Int {
        // isBuy is compared before sellNum, so any isBuy difference decides the order whatever the
        // sales counts are.
        return if (o1.isBuy != o2.isBuy) {
            //isBuy 大的放前面
            o2.isBuy - o1.isBuy
        } else {
            //售卖数量多的放前面
            if (o1.sellNum == o2.sellNum) {
                //售卖数量相同的按创建时间排列
                val o1Time = TimeUtils.getTimeSpanByNow(o1.createTime, 1000)
                (TimeUtils.getTimeSpanByNow(o2.createTime, 1000) - o1Time).toInt()
            } else {
                o2.sellNum - o1.sellNum
            }
        }
    }
}
