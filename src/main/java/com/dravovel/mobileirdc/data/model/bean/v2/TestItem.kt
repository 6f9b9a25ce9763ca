package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep

/** An item of Test. */
@Keep
class TestItem
