package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product for sale (time package or card): its name, price in yuan and what it gives.
 * A row of product_data, which the database empties each time it opens.
 */
@Keep
@kotlinx.parcelize.Parcelize
@Entity(tableName = "product_data")
data class ProductData(
    @PrimaryKey
    var id: Int = 0,
    var product_name: String = "",
    var product_price: Double = 0.0,
    var describe: String = "",
    var coin_count: Int = 0,
    /** the price before the offer, shown struck through when not empty */
    var originalPrice: String = ""
) : Parcelable
