package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/**
 *    desc   : 我的定制
 */
class EditMyCustomizationBean(
    val position: Int? = null,
    val data: MyCustomizationBean.DataDTO.InfoDTO? = null
)
