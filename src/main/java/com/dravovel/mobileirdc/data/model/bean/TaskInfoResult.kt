package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The state of a game's welfare task as the server counts it: 0 go to pay, 1 claimable, 2 claimed. */
@Keep
data class TaskInfoResult(
    var count: Int = 0
)
