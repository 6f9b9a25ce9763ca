package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** A setting as SettingBeanResultParser reads it. */
@Keep
class SettingBean
