package com.dravovel.mobileirdc.app.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a video's first frame as a JPEG beside the video and gives its path ("" when no frame can be read).
 */
object VideoFrameUtils {
    fun getFirstFramePath(videoPath: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val frame = retriever.getFrameAtTime(0) ?: return ""
            val out = File("$videoPath.jpg")
            FileOutputStream(out).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            out.absolutePath
        } catch (e: Exception) {
            ""
        } finally {
            retriever.release()
        }
    }
}
