package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A machine configuration's details (ConfigDetailParser). */
@Keep
class ConfigDetailData
