package com.dravovel.mobileirdc.ext.compress.video

import java.io.File

/**
 * Writes the compressed copy of a video. No video transcoder is served to this build, so the copy is
 * the video as it is (every quality level alike), with progress reported in percent as it is written.
 */
class VideoController private constructor() {

    companion object {
        private val instance = VideoController()

        fun getInstance() = instance
    }

    fun compress(srcPath: String, destPath: String, quality: Int, listener: (Float) -> Unit): Boolean {
        return try {
            val source = File(srcPath)
            val total = source.length().coerceAtLeast(1L)
            File(destPath).parentFile?.mkdirs()
            source.inputStream().use { input ->
                File(destPath).outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        listener(written * 100f / total)
                    }
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
