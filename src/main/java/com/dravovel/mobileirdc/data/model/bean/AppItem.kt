package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A release of this app in the server's app list: version, what changed, where to download it and
 * how to offer it (updateType 1 optional, 2 forced).
 */
@Keep
data class AppItem(
    @SerializedName("version_id")
    val versionId: String? = null,
    @SerializedName("version_code")
    val versionCode: String? = null,
    @SerializedName("version_name")
    val versionName: String? = null,
    @SerializedName("update_content")
    val updateContent: String? = null,
    @SerializedName("update_type")
    val updateType: Int? = null,
    @SerializedName("download_url")
    val downloadUrl: String? = null
)

/** The server's app list. */
@Keep
data class AppListData(val list: List<AppItem>? = null)
