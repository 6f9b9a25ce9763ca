/*
 * Holds one mod entry parsed from JSON, with snake_case keys mapped by SerializedName, and can be
 * passed through a Parcel. A Parcel is read back by position, so writeToParcel and
 * createFromParcel must handle the fields in the same order and with the same types.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

@Keep
data class ArchiveModBean(
    val id: Int,
    val name: String,
    val type: Int,
    @SerializedName("game_name")
    val gameName: String,
    @SerializedName("want_to_play_num")
    val wantToPlayNum: Int,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("game_id")
    val gameId: Int,
    val price: String,
    @SerializedName("is_buy")
    var isBuy: Int,
    @SerializedName("want_to_play_status")
    val wantToPlayStatus: Int,
    @SerializedName("create_time")
    val createTime: String,
    val tags: List<String>?,
) : BaseObservable(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(type)
        out.writeString(gameName)
        out.writeInt(wantToPlayNum)
        out.writeString(imgUrl)
        out.writeInt(gameId)
        out.writeString(price)
        out.writeInt(isBuy)
        out.writeInt(wantToPlayStatus)
        out.writeString(createTime)
        // tags may be null, and createStringArrayList reads that back as null, so the round trip
        // keeps it exact.
        out.writeStringList(tags)
    }

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArchiveModBean> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. Each !! would throw on a
         * null string, which the non-null String fields keep from being written.
         */
        override fun createFromParcel(parcel: Parcel): ArchiveModBean {
            return ArchiveModBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ArchiveModBean?> {
            return arrayOfNulls(size)
        }
    }

}
