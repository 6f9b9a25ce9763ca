/*
 * Exposure settings: a storage file name, one allowed display, and a 24-hour validity in
 * milliseconds.
 */
package com.dravovel.mobileirdc.ui.view.exposure

object ExposureConfig {
    /** 配置文件名 */
    const val file_name = "exposure_count"

    /** 展示次数 */
    const val exposure_time = 1

    /** 有效期（毫秒） */
    const val exposure_expire = 24 * 60 * 60 * 1000
}
