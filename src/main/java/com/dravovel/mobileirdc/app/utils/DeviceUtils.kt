package com.dravovel.mobileirdc.app.utils

import android.os.Build
import java.io.File

/**
 * What the device tells the dispatch and room servers about itself when it joins a queue or logs
 * in to a room.
 */
object DeviceUtils {

    @JvmStatic
    fun getAndroidID(): String = com.blankj.utilcode.util.DeviceUtils.getAndroidID()

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL

    /** Maker and model, such as "Xiaomi M2012K11AC". */
    @JvmStatic
    fun getDeviceModelName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The processor's name from /proc/cpuinfo, or the hardware name when the file has none. */
    @JvmStatic
    fun getCpuName(): String {
        val cpuInfo = runCatching { File("/proc/cpuinfo").readLines() }.getOrDefault(emptyList())
        return cpuInfo.firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
            ?.substringAfter(':')?.trim()
            ?: Build.HARDWARE
    }
}
