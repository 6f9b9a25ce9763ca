/*
 * Read-only record parsed by Gson; annotated properties take their snake_case JSON keys, and the
 * rest match keys by their own names.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EveryDaySignData(
    @SerializedName("active_id")
    val activeId: Int,
    @SerializedName("cost_gold_count")
    val costGoldCount: Int,
    @SerializedName("create_time")
    val createTime: String,
    val detail: String,
    @SerializedName("game_ids")
    val gameIds: String,
    @SerializedName("game_names")
    val gameNames: String,
    val id: Int,
    val image: String,
    @SerializedName("immediately_use")
    val immediatelyUse: Int,
    val kind: Int,
    val name: String,
    @SerializedName("produce_num")
    val produceNum: Int,
    val status: Int,
    val up_status: Int,
    @SerializedName("update_time")
    val updateTime: String,
    val use_day: Int, //使用天数
    val use_max: Int, //最大使用人数
    val use_num: Int, //使用人数
    val valid_day: Int, //持续时间
    val valid_end: Int,
    val valid_start: Int
)
