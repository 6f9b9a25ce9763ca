/*
 * Runs a video compression in GlobalScope and reports progress and result only through the app's
 * event bus, not through a return value.
 */
package com.dravovel.mobileirdc.ext.compress.video

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager as EventBus
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @Description 压缩视频
 */
object VideoCompress {

    fun compressVideoHigh(srcPath: String, destPath: String) {
        // Quality levels 1, 2 and 3 map to high, medium and low. Callers learn the outcome by
        // listening for "video_compress" with true or false.
        compressVideo(srcPath, destPath, 1)
    }

    fun compressVideoMedium(srcPath: String, destPath: String) {
        compressVideo(srcPath, destPath, 2)
    }

    fun compressVideoLow(srcPath: String, destPath: String) {
        compressVideo(srcPath, destPath, 3)
    }

    private fun compressVideo(path: String, savePath: String, quality: Int) {
        GlobalScope.launch {
            // Progress is rounded to an Int before posting on "video_compress_progress". The call
            // returns whether compression succeeded.
            val success = VideoController.getInstance()
                .compress(path, savePath, quality) { progress ->
                    //上报压缩进度
                    EventBus.post("video_compress_progress", progress.roundToInt())
                    LogUtils.d("VideoCompress", "视频上传进度:$progress")
                }
            if (success) {
                //视频压缩成功
                EventBus.post("video_compress", true)
            } else {
                //视频压缩失败
                EventBus.post("video_compress", false)
            }
        }
    }

}
