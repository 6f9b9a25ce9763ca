/*
 * Mutable pair of an integer sort value and an image string.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
class EveryDayIconBean(var sort: Int, var img: String)
