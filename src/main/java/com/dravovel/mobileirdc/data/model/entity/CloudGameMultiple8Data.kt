package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/**
 * A home banner module (type 8) with its records, and the banner page shown and last reported.
 */
@Keep
data class CloudGameMultiple8Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
    var currentPosition: Int = 0,
    var reportedPosition: Int = 0,
)
