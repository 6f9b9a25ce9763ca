/*
 * Holds one game tag read from JSON by Gson and made Parcelable so it can be passed in a Bundle or
 * Intent.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every key is named explicitly, so the JSON must use the same casing, such as ID and Name.
 */
@Keep
@Parcelize
data class GameTag(
    @SerializedName("CreatedAt")
    val createdAt: String,
    @SerializedName("DeletedAt")
    val deletedAt: String?,
    @SerializedName("Games")
    val games: String?,
    @SerializedName("ID")
    val ID: Int,
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("UpdatedAt")
    val updatedAt: String
) : Parcelable
