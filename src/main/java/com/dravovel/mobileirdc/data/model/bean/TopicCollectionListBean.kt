/*
 * Describes one topic entry and makes it Parcelable. writeToParcel packs the five fields as int,
 * string, int, string, string, and the Parcel constructor reads them back in that exact order.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 *专看点击带的信息
 */
@Keep
data class TopicCollectionListBean(
    //专题id
    var topicId: Int,
    //专题名称
    var topicName: String,
    //专题状态
    var topicStatus: Int,
    //互动人数
    var numberOfInteractions: String,
    //参与信息
    var participationInformation: String
) : Parcelable {
    /**
     * The read order must match writeToParcel, because reordering either side shifts values into
     * the wrong fields, and a null string read here throws.
     */
    constructor (parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(topicId)
        parcel.writeString(topicName)
        parcel.writeInt(topicStatus)
        parcel.writeString(numberOfInteractions)
        parcel.writeString(participationInformation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcel framework uses this to rebuild single instances through the Parcel constructor
     * and to create null-filled arrays.
     */
    companion object CREATOR : Parcelable.Creator<TopicCollectionListBean> {
        override fun createFromParcel(parcel: Parcel): TopicCollectionListBean {
            return TopicCollectionListBean(parcel)
        }

        override fun newArray(size: Int): Array<TopicCollectionListBean?> {
            return arrayOfNulls(size)
        }
    }
}
