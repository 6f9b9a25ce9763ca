package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The item cards on sale for a product or an activity. */
@Keep
data class AllCardList(val list: List<UseCardData> = emptyList())
