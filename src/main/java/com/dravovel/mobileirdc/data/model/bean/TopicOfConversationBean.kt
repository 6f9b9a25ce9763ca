package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A topic an invitation can be published under: its id and its name.
 */
@Keep
data class TopicOfConversationBean(
    val id: Int,
    val name: String
)
