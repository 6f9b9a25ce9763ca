package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One game evaluation or circle post, or a reply to one (parent_id names the evaluation it answers;
 * next holds the replies). isPraise: 1 liked, 2 not liked.
 */
@Keep
@Parcelize
data class GameEvaluateBean(
    val id: Int = 0,
    val parent_id: Int = 0,
    val game_id: Int = 0,
    val game_name: String = "",
    val user_id: Int = 0,
    val username: String = "",
    val user_image: String = "",
    val user_type: Int = 0,
    val free_time: Int = 0,
    val vip_time: Int = 0,
    val game_time: Int = 0,
    val title: String? = null,
    val evaluate: String? = null,
    val score: String? = null,
    val source_url: String = "",
    val front_cover: String = "",
    val videoImgUrl: String = "",
    val is_editor: Int = 0,
    val is_official: Int = 0,
    val top: Int = 0,
    var isPraise: Int = 2,
    var praiseNum: Int = 0,
    var praiseState: Int = 0,
    val topicId: Int = 0,
    val topicName: String? = null,
    val topicPersonNum: Int = 0,
    val topicHotNum: Int = 0,
    val create_time: String = "",
    val update_time: String = "",
    val next: List<GameEvaluateBean>? = null
) : Parcelable {
    @JvmName("isEditorValue")
    fun is_editor(): Int = is_editor

    @JvmName("isOfficialValue")
    fun is_official(): Int = is_official
}
