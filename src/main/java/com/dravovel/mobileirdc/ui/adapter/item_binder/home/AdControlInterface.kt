/*
 * Declares two hooks for a home item binder: receive one ad record, which may be null, and turn
 * its ad area on or off.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

interface AdControlInterface {
    //添加广告数据
    fun addAdData(ad : SpareadRecordListData.SpareadRecord?)
    //控制广告部分是否展示
    fun shouldShowAd(shouldShow : Boolean)
}
