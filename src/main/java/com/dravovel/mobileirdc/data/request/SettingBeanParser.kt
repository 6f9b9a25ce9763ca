/*
 * Parses a response directly into an OpenMemberBean, without a BaseResult wrapper, using rxhttp.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean

import rxhttp.wrapper.parse.SimpleParser

class SettingBeanParser :SimpleParser<OpenMemberBean>()
