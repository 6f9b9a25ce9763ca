/*
 * Carries one user's archive record, mapped by Gson from snake_case JSON keys, with its private
 * packages nested as a list.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArchiveUserOperate(
    @SerializedName("archive_private_package")
    val archivePrivatePackageList: List<ArchivePrivatePackage>,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("game_id")
    val gameId: Int,
    val id: Int,
    @SerializedName("position_id")
    val positionId: Int,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("update_time")
    val updateTime: String,
    @SerializedName("archive_official_id")
    val archiveOfficialId: Int
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Gson may leave it
     * null rather than empty.
     */
    var archiveName: String? = ""
}
