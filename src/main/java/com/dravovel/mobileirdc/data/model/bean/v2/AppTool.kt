/*
 * Holds one tool record read from JSON by Gson, marked as a Room entity and made Parcelable so it
 * can travel in a Bundle or Intent.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * index, logo, name and status have no SerializedName, so Gson matches them by property name; only
 * deletedAt and games may be null.
 */
@Keep
@Entity
@Parcelize
data class AppTool(
    @SerializedName("CreatedAt")
    val createdAt: String,
    @SerializedName("DeletedAt")
    val deletedAt: String?,
    @SerializedName("game_path")
    val gamePath: String,
    @SerializedName("Games")
    val games: String?,
    @SerializedName("ID")
    val iD: Int,
    val index: Int,
    val logo: String,
    val name: String,
    val status: Int,
    @SerializedName("UpdatedAt")
    val updatedAt: String
) : Parcelable
