package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The daily sign-in state that the sign dialog shows. */
@Keep
class NewSignData
