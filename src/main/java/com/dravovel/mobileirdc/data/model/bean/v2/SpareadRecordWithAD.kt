package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean

/** A home record that shows an ad: [adInfo] is the pay entrance it opens. */
@Keep
class SpareadRecordWithAD(var adInfo: PayEntranceAppBean? = null) : SpareadRecordListData.SpareadRecord()
