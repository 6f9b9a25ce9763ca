package com.dravovel.mobileirdc.app.utils

/**
 * A screen following the downloads of AppDownloadManage (addListener/removeListener by id).
 */
interface DownloadStatusListener {
    fun onStarted(gameId: Int)
    fun onProgress(soFar: Int, total: Int)
    fun onCompleted(gameId: Int)
}
