package com.dravovel.mobileirdc.data.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

/**
 * The id this install reports as its device: Android's id, or a random one kept from the first start.
 */
object DeviceInfoHolder {
    private const val KEY_DEVICE_ID = "device_id"

    private var id = ""

    @get:JvmName("deviceIdValue")
    val deviceId: String get() = id

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun init(context: Context) {
        val sp = SPUtils.getInstance()
        var stored = sp.getString(KEY_DEVICE_ID, "")
        if (stored.isEmpty()) {
            stored = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
            sp.put(KEY_DEVICE_ID, stored)
        }
        id = stored
    }

    @JvmStatic
    fun getDeviceId(): String = id
}
