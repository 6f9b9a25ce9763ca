package com.dravovel.mobileirdc.data.common

import android.os.Parcel
import android.os.Parcelable
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import kotlinx.parcelize.parcelableCreator

/**
 * The readers of what the app keeps in Blankj's caches under fixed keys: "user_info_data",
 * "SELECT_CLOUD_GAME", "queue_info", "product_data", and the numbers "isReconnect" and
 * "mose_move_speed_int".
 */
object CacheKeys {
    @get:JvmName("userInfo")
    val userInfoCreator: Parcelable.Creator<UserInfoData> = parcelableCreator()

    @get:JvmName("currentCloudGame")
    val currentCloudGameCreator: Parcelable.Creator<SpareadGame> = parcelableCreator()

    @get:JvmName("queueInfo")
    val queueInfoCreator: Parcelable.Creator<QueueInfoEvent> = parcelableCreator()

    @get:JvmName("productData")
    val productDataCreator: Parcelable.Creator<ProductData> = parcelableCreator()

    /** A number kept in the cache */
    @get:JvmName("intCreator")
    val moseMoveSpeedIntCreator: Parcelable.Creator<Int> = object : Parcelable.Creator<Int> {
        override fun createFromParcel(source: Parcel): Int = source.readInt()
        override fun newArray(size: Int): Array<Int?> = arrayOfNulls(size)
    }

    @get:JvmName("defaultIntCreator")
    val defaultCache: Parcelable.Creator<Int> get() = moseMoveSpeedIntCreator

    fun userInfoCreator(): Parcelable.Creator<UserInfoData> = userInfoCreator
    fun getUserInfoCreator(): Parcelable.Creator<UserInfoData> = userInfoCreator
    fun getCurrentCloudGameCreator(): Parcelable.Creator<SpareadGame> = currentCloudGameCreator
    fun getQueueInfoCreator(): Parcelable.Creator<QueueInfoEvent> = queueInfoCreator
    fun getProductDataCreator(): Parcelable.Creator<ProductData> = productDataCreator
    fun getIsReconnectCreator(): Parcelable.Creator<Int> = moseMoveSpeedIntCreator

    /** The reader of whatever Parcelable type the caller expects */
    inline fun <reified T : Parcelable> getCache(): Parcelable.Creator<T> = parcelableCreator()
}
