package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A bare reply that DataBeanParser reads. */
@Keep
class DataBean
