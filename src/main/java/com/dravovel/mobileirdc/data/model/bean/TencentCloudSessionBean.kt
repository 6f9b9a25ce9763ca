package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The server session of a Tencent cloud game (BeanResultParser). */
@Keep
class TencentCloudSessionBean
