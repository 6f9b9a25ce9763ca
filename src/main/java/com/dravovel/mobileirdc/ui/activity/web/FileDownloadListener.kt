package com.dravovel.mobileirdc.ui.activity.web

/**
 * What a file download reports to the app (AppDownloadManage): started, progress, completed with the
 * saved path, or an error. DownloadNotificationListener forwards the downloader's callbacks here.
 */
abstract class FileDownloadListener {
    abstract fun onStarted(gameId: Int, fileUrl: String)
    abstract fun onProgress(soFar: Int, total: Int)
    abstract fun onCompleted(gameId: Int, fileUrl: String, filePath: String)
    abstract fun onError(gameId: Int, fileUrl: String, errorMessage: String)
}
