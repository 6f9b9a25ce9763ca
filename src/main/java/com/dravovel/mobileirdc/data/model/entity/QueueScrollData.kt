package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep

/** A row of the queue ticker: a user's avatar url, name and the queue joined */
@Keep
data class QueueScrollData(
    val avatar: String,
    val name: String,
    val role: String
)
