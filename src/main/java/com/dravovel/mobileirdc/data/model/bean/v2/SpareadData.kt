/*
 * Gson reads the server's capitalised keys (Spareads, Name, ID, Index…) into the home tabs through
 * @SerializedName; the tab list defaults to empty.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The home page's tabs (spareads), each with its id, name and order. */
@Keep
data class SpareadData(
    @SerializedName("Spareads")
    val spareads: List<Sparead> = emptyList()
) {
    /**
     * No field has a default, so Kotlin generates no no-arg constructor, and Gson can leave a
     * non-null field null when its key is missing.
     */
    @Keep
    data class Sparead(
        @SerializedName("CreatedAt")
        val createdAt: String,
        @SerializedName("UpdatedAt")
        val updatedAt: String,
        @SerializedName("DeletedAt")
        val deletedAt: String?,
        @SerializedName("Name")
        val name: String,
        @SerializedName("ID")
        val id: Int,
        @SerializedName("Index")
        val index: Int,
        @SerializedName("Status")
        val status: Int
    )
}
