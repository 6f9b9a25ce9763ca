package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * The beginner's guide games shown at the top of the first home page (up to three are shown).
 */
data class HomeCloudBeginnerGuideGameData(
    val gameList: List<SpareadGame>,
)
