/*
 * Mutable holder for one reward's two icon ids, description and title.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * 福利奖励信息
 */
@Keep
data class WelfareRewordBean(var rewardIcon:Int,var rewardSmallIcon:Int,
                             var rewardDes:String, var rewardTitle:String){
    /**
     * Gives zero icons and empty texts.
     */
    constructor() : this(0,0,"","")
}
