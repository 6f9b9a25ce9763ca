/*
 * Same target type, SettingBean, as SettingBeanResultParser; no envelope applied.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingBean
import rxhttp.wrapper.parse.SimpleParser

class SettingItemResultParser : SimpleParser<SettingBean>() {
}
