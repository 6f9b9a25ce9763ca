/*
 * Carries one flag parsed from the JSON key isChecked, which code outside the class can read but
 * not set.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class OneKeyClickEventBean {
    @SerializedName("isChecked")
    var isChecked: Boolean? = null
        private set
}
