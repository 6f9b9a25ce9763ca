package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.GameCollectionDetailsBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/**
 * A home module of selected game collections (type 12) with its collections.
 */
@Keep
data class GameCollectionData(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val collections: List<GameCollectionDetailsBean>,
)
