package com.dravovel.mobileirdc.data.model.bean.room

import androidx.annotation.Keep

/**
 * A report of a user or a voice room as the report dialog sends it: [kind] 1 a user, 2 a room;
 * the chosen reason's [title] and its [position] in the list (-1 when none), the text and pictures.
 */
@Keep
data class ReportBean(
    var kind: Int,
    var type: Int,
    var reportedUserId: String?,
    var roomId: String?,
    var content: String,
    var title: String?,
    var images: List<String>?,
    var position: Int
)
