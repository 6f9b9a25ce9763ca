package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** The user's customised keyboards (SettingItemResultParser2); EditMyCustomizationBean carries one InfoDTO. */
@Keep
class MyCustomizationBean {
    @Keep
    class DataDTO {
        @Keep
        class InfoDTO
    }
}
