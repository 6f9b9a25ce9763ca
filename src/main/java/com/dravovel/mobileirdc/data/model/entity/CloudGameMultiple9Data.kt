package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/**
 * A home module of type 9 with its records.
 */
@Keep
data class CloudGameMultiple9Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
)
