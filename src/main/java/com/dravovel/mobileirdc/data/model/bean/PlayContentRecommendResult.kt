/*
 * Wraps a page of recommended entries as a count plus their list.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class PlayContentRecommendResult(
    val count: Int,
    val list: List<PlayContentRecommendData>
) {
}
