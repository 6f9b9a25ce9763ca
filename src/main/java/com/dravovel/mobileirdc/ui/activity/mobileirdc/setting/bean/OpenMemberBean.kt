/*
 * Holds a JSON response read by Gson: a code, a message, an untyped info value and a list of
 * product entries in DataDTO. Each property is bound to its JSON key by @SerializedName, so the
 * Kotlin names can differ from the keys.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import com.google.gson.annotations.SerializedName

class OpenMemberBean {

    @SerializedName("code")
    val code: Int? = null

    @SerializedName("msg")
    val msg: String? = null

    /**
     * Typed Any, so Gson fills it with whatever JSON shape arrives, such as a map, list, string or
     * number.
     */
    @SerializedName("info")
    val info: Any? = null

    /**
     * Stays null when the key is absent, so callers must handle both null and an empty list.
     */
    @SerializedName("data")
    val data: List<DataDTO>? = null

    class DataDTO {

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("created_time")
        val createdTime: String? = null

        @SerializedName("product_name")
        val productName: String? = null

        /**
         * Numeric fields are nullable Int, so a missing key leaves null rather than zero.
         */
        @SerializedName("coin_count")
        val coinCount: Int? = null

        @SerializedName("give_count")
        val giveCount: Int? = null

        @SerializedName("product_type")
        val productType: Int? = null

        /**
         * Prices arrive as strings rather than numbers, so any arithmetic on them needs parsing
         * first.
         */
        @SerializedName("product_price")
        val productPrice: String? = null

        @SerializedName("product_status")
        val productStatus: Int? = null

        @SerializedName("product_sort")
        val productSort: Int? = null

        @SerializedName("describe")
        val describe: String? = null

        @SerializedName("ios_product_id")
        val iosProductId: String? = null

        @SerializedName("growth_value")
        val growthValue: Int? = null

        @SerializedName("discount")
        val discount: Int? = null

        @SerializedName("first_type")
        val firstType: Int? = null

        @SerializedName("start_time")
        val startTime: String? = null

        @SerializedName("end_time")
        val endTime: String? = null

        @SerializedName("corner_mark")
        val cornerMark: String? = null

        @SerializedName("delay_day")
        val delayDay: Int? = null

        @SerializedName("free_hour")
        val freeHour: Int? = null

        @SerializedName("original_price")
        val originalPrice: String? = null

        @SerializedName("gold_coin")
        val goldCoin: Int? = null

        @SerializedName("vip_kind")
        val vipKind: Int? = null
    }
}
