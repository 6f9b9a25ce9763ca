package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The sign-in data that SignDataParser reads. */
@Keep
class SignData
