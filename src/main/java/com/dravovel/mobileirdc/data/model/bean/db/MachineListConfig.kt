/*
 * Machine configuration that Gson reads by its serialized names, Room stores in
 * server_machine_config keyed by configId, and Android passes between components as a Parcelable.
 * writeToParcel and MachineListConfigCreator must keep the same order: three ints, a string, an
 * int, a string, then a presence flag, a size and the TitleContext items. Reordering either side
 * alone makes the reader take the wrong fields.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.dravovel.mobileirdc.data.model.bean.TitleContext
import converters.Converters
import annotations.KeepClass

@Entity(tableName = "server_machine_config")
@TypeConverters(Converters::class)
@KeepClass
@Keep
data class MachineListConfig(
    @SerializedName("id")
    @ColumnInfo(name = "config_id")
    @PrimaryKey
    val configId:Int,
    @SerializedName("vip_cost")
    @ColumnInfo(name = "vip_cost")
    val vipCost:Int,
    @SerializedName("normal_cost")
    @ColumnInfo(name = "normal_cost")
    val normalCost:Int,
    @ColumnInfo(name = "config_name")
    val name:String,

    @SerializedName("Environment")
    val environment:Int,
    @SerializedName("home_intrd")
    @ColumnInfo(name = "home_intrd")
    val homeIntrd:String,
    @SerializedName("title_context")
    @ColumnInfo(name = "title_context")
    val titleContext:List<TitleContext>?
):Parcelable{
    class MachineListConfigCreator : Parcelable.Creator<MachineListConfig> {
        override fun createFromParcel(parcel: Parcel): MachineListConfig {
            val configId = parcel.readInt()
            val vipCost = parcel.readInt()
            val normalCost = parcel.readInt()
            // The !! throws if a null string sits here, but writeToParcel writes name from a
            // non-null field.
            val name = parcel.readString()!!
            val environment = parcel.readInt()
            val homeIntrd = parcel.readString()!!
            // A leading 0 marks a null list, otherwise the size follows
            val titleContext = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) {
                    // Each item is read with TitleContext's own creator, matching the per-item
                    // writeToParcel calls.
                    TitleContext.CREATOR.createFromParcel(
                        parcel
                    )
                }
            }
            return MachineListConfig(configId, vipCost, normalCost, name,environment, homeIntrd, titleContext)
        }

        override fun newArray(size: Int): Array<MachineListConfig?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<MachineListConfig> = MachineListConfigCreator()
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(configId)
        out.writeInt(vipCost)
        out.writeInt(normalCost)
        out.writeString(name)
        out.writeInt(environment)
        out.writeString(homeIntrd)
        // For example, a two-item list writes 1, 2, then each item, while null writes only 0.
        if (titleContext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = titleContext.size
            out.writeInt(size)
            for (index in 0 until size) {
                titleContext[index].writeToParcel(out, flags)
            }
        }
    }
}
