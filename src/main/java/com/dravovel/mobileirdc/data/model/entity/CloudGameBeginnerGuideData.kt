package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * The games of the beginner's guide row.
 */
@Keep
data class CloudGameBeginnerGuideData(
    val beginnerGuideData: List<SpareadGame>,
)
