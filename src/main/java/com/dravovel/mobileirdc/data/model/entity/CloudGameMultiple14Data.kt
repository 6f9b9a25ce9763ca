/*
 * Groups one SpareadModule with a list of SpareadRecord entries so both travel as a single value.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

@Keep
data class CloudGameMultiple14Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>,
)
