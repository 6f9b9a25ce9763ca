/*
 * Parses a response straight into SettingBean, with no BaseResult envelope.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingBean
import rxhttp.wrapper.parse.SimpleParser

class SettingBeanResultParser : SimpleParser<SettingBean>() {

}
