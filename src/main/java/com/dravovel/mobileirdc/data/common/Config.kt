package com.dravovel.mobileirdc.data.common

import android.os.SystemClock
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.data.network.AppConfig

/**
 * The login token and the app's local paths and switches.
 */
object Config {

    private const val KEY_TOKEN = "token"
    private const val KEY_DOWNLOAD_PATH = "download_path"
    private const val KEY_QUEUE_ID = "queue_id"
    private const val FAST_CLICK_INTERVAL = 500L

    /** The ad SDKs are stand-ins here, so no ad is requested. */
    const val AD_ENABLED = false

    /** Key of the cloud engine's API; none is issued to this build. */
    const val appKey = ""

    private var lastClickTime = 0L

    private fun sp(): SPUtils = SPUtils.getInstance()

    @JvmStatic
    fun getToken(): String = sp().getString(KEY_TOKEN, "")

    @JvmStatic
    fun setToken(token: String?) = sp().put(KEY_TOKEN, token ?: "")

    @JvmStatic
    fun getDeviceId(): String = DeviceInfoHolder.getDeviceId()

    /** The id of the queue the user last joined, as the dispatch server gave it. */
    @JvmStatic
    fun getQueueId(): String = sp().getString(KEY_QUEUE_ID, "")

    /** The user id kept under SPCommon.USERID (App's push alias check reads it). */
    @JvmStatic
    fun getUserId(): String = sp().getString(SPCommon.USERID, "")

    /** The folder of the app's log files. */
    @JvmStatic
    fun getLogSetting(): String = APP_LOG_PATH

    /** The device group whose prices the pay pages show where none is named: the standard machine class (1). */
    @JvmStatic
    fun defaultDeviceGroupId(): String = "1"

    @JvmStatic
    fun isAdEnabled(): Boolean = AD_ENABLED

    val SA_SERVER_URL: String get() = AppConfig.logServerUrl + "/sa?project=default"

    @JvmStatic
    fun getSensorsUrl(): String = SA_SERVER_URL

    val APP_LOG_PATH: String get() = Utils.getApp().filesDir.absolutePath + "/applog"

    /** The channel ChannelManager settled on at the first start, kept as JSON. */
    @JvmStatic
    fun channelJsonPath(): String = Utils.getApp().filesDir.absolutePath + "/channel.json"

    /** A plain channel file that, when present, names the channel instead of the package's. */
    val CHANNEL_FILE_PATH: String get() = Utils.getApp().filesDir.absolutePath + "/channel"

    val defaultApkPath: String get() = Utils.getApp().filesDir.absolutePath + "/apk/mobileirdc.apk"

    @JvmStatic
    fun getDownloadPath(): String = sp().getString(KEY_DOWNLOAD_PATH, defaultApkPath)

    @JvmStatic
    fun setDownloadPath(path: String) = sp().put(KEY_DOWNLOAD_PATH, path)

    @JvmStatic
    fun setApkLocalPath(path: String) = setDownloadPath(path)

    val instance: Config get() = this

    val keyboardDir: String get() = Utils.getApp().filesDir.absolutePath + "/keyboard/"

    @JvmStatic
    fun getKeyboardConfigDir(): String = keyboardDir

    fun configDir(): String = keyboardDir

    /** False for a second click within FAST_CLICK_INTERVAL of the one before. */
    @JvmStatic
    fun isFastClickView(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < FAST_CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    // ---- money ----
    /** The channel's activation code the pay reports carry; empty until the channel hands one out. */
    @JvmStatic
    fun getActiveCode(): String = com.blankj.utilcode.util.SPStaticUtils.getString("active_code", "")
    // user: the sign-in page loads the stored values before it reads them
    /** The values here are read from storage on every call, so nothing has to be loaded ahead. */
    fun load() {}
}
