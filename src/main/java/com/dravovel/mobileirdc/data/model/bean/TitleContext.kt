/*
 * Carries a title and context string pair that can be written to and read back from a Parcel in a
 * fixed order.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TitleContext(val title: String, val context: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleContext> {
        override fun createFromParcel(parcel: Parcel): TitleContext {
            return TitleContext(parcel)
        }

        override fun newArray(size: Int): Array<TitleContext?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them, and the !! makes a null
     * string in the parcel throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

}
