/*
 * Gson reads a JSON object into two optional lists of groups, "first" and "second". Each group
 * carries a sort value, two image strings and a list of rewards. Every property is nullable and
 * starts as null, so any key missing from the JSON stays null and readers must check for it.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members through code shrinking, so Gson's reflective mapping still finds
 * them.
 */
@Keep
class WelfareSignBean {
    @SerializedName("first")
    var first: List<WelfareSignGroup>? = null

    @SerializedName("second")
    var second: List<WelfareSignGroup>? = null

    /**
     * This is a nested class, not an inner one, so Gson can build it with the default constructor
     * and without an outer instance.
     */
    class WelfareSignGroup {
        @SerializedName("sort")
        var sort: Int? = null

        @SerializedName("welfare_img")
        var welfareImg: String? = null

        @SerializedName("ash_img")
        var ashImg: String? = null

        @SerializedName("welfare_list")
        var welfareList: List<WelfareSignReward>? = null

        class WelfareSignReward {
            @SerializedName("gold_no")
            var goldNo: Int? = null

            @SerializedName("type")
            var type: Int? = null

            @SerializedName("free_type")
            var freeType: Int? = null

            @SerializedName("free_no")
            var freeNo: Int? = null

            @SerializedName("vip_type")
            var vipType: Int? = null

            @SerializedName("card_id")
            var cardId: Int? = null

            @SerializedName("vip_time")
            var vipTime: Int? = null

            @SerializedName("card_no")
            var cardNo: Int? = null

            @SerializedName("gold_type")
            var goldType: Int? = null

            @SerializedName("integral_type")
            var integralType: Int? = null

            @SerializedName("integral_on")
            var integralOn: Int? = null

            @SerializedName("replenishment_type")
            var replenishmentType: Int? = null

            @SerializedName("card_name")
            var cardName: String? = null

            @SerializedName("replenishment_on")
            var replenishmentOn: Int? = null

        }
    }

}
