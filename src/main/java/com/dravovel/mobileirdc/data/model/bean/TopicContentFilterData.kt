package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * @description:
 *  费聚焦文章筛选条件
 */
@Keep
data class TopicContentFilterData(
    val id:Int,
    val name:String
)
