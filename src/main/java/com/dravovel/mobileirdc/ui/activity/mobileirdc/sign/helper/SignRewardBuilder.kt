package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.helper

import androidx.databinding.ObservableArrayList
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean

/**
 * Builds the rewards the sign-in dialogs list from the 7-day round's reward of each day ([config], day 1 first):
 * today's reward (day [currentTotal] + 1) and, when the round goes on, tomorrow's. The list is never empty.
 */
object SignRewardBuilder {

    /** The round's rewards when no config was loaded: play time on days 1 to 6, the play membership on day 7. */
    val DEFAULT_CONFIG: List<String> = List(6) { "畅玩时长" } + "畅玩会员"

    fun getSignRewardForCount(currentTotal: Int, config: List<String>?): ObservableArrayList<SingleSignRewardBean> {
        val days = config?.takeIf { it.isNotEmpty() } ?: DEFAULT_CONFIG
        val today = currentTotal.coerceIn(0, days.size - 1)
        return ObservableArrayList<SingleSignRewardBean>().apply {
            add(SingleSignRewardBean(days[today]))
            if (today + 1 < days.size) add(SingleSignRewardBean(days[today + 1]))
        }
    }
}
