/*
 * Models one recommended play-content entry parsed by Gson: annotated fields take snake_case keys,
 * and BaseObservable lets it back data binding.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

@Keep
data class PlayContentRecommendData(
    val id: Int,
    val img_url: String,
    val desc: String,
    val content: String,
    @SerializedName(value = "content_id")
    val contentId: Int,
    @SerializedName(value = "content_type")
    val contentType: Int,
    val sell_num: Int,
    val create_time: String,
    val game_id: Int,
    @SerializedName(value = "head_img_url")
    val headImgUrl: String,
    @SerializedName(value = "nickname")
    val nickname: String,
    @SerializedName(value = "want_to_play_num")
    val wantToPlayNum: Int,
) : BaseObservable() {
    fun formatCreateTime(): String {
        // Splits on single spaces and keeps the first part, so a time such as "day time" returns
        // "day"; with no space the whole string comes back.
        val list = create_time.split(" ").toList()
        return list[0]
    }
}
