package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/**
 *    desc   : 我的定制: the answer that SettingItemResultParser2 reads; EditMyCustomizationBean holds one entry.
 */
data class MyCustomizationBean(val code: Int = 0, val msg: String? = null, val data: DataDTO? = null) {
    data class DataDTO(val info: List<InfoDTO>? = null) {
        data class InfoDTO(val id: Int? = null, val name: String? = null)
    }
}
