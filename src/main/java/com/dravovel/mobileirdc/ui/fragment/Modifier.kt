/*
 * Holds one modifier entry deserialized by Gson, with the intonly and numonly JSON keys mapped to
 * Kotlin properties.
 */
package com.dravovel.mobileirdc.ui.fragment

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

@Keep
data class Modifier(
    val desc: String,
    val hotkey: String,
    val id: String,
    val tooltip: String,
    val type: String,
    @SerializedName("intonly") val intOnly: String? = "", // 默认值为空
    @SerializedName("numonly") val numOnly: String? = ""
) : BaseObservable() {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var switchState = false
    fun isButtonWithInput(): Boolean = type == "ButtonWithInput"
    var buttonWithInputContent: String? = ""
}
