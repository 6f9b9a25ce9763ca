package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.MyCustomizationBean
import rxhttp.wrapper.parse.SimpleParser

/**
 * 我的定制 接口返回解析
 */
class SettingItemResultParser2 : SimpleParser<MyCustomizationBean>()
