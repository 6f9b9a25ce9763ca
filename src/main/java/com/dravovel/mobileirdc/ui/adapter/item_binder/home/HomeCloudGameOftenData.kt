package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/**
 * The games the user played often, shown at the top of the first home page.
 */
data class HomeCloudGameOftenData(
    val gameList: List<SpareadRecordListData.SpareadRecord>,
)
