package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @desc 云机转区
 */
@Keep
data class UserConvertConfig(
    val id: Int,
    val describe: String,
    val support_os: String,
    //转区安装包下载地址
    @SerializedName("conver_packet_url")
    val convertPacketUrl: String,
    //开始转区日期
    @SerializedName("conver_start_time")
    val convertStartTime: String,
    val source_kind: Int,
    val status: Int,
    val channel: String
)
