package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A game's welfare task: its id (the type its state and claim requests name) and its rewards,
 * in the form of the welfare centre's rewards.
 */
@Keep
data class GameWelfareBean(
    var id: Int = 0,
    var rewards: List<WelfareSignBean.WelfareSignGroup.WelfareSignReward>? = null
)
