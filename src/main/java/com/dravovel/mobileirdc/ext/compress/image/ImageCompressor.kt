/*
 * The builder methods each store one setting and return the same compressor, so they chain in any
 * order before launch(). launch() calls onStart on the caller's thread, compresses every loaded
 * path in order on a new thread, then posts the results to the main looper. Any exception ends the
 * whole batch with a single onError and no onSuccess calls.
 */
package com.dravovel.mobileirdc.ext.compress.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses pictures into a target directory on a worker thread: files at or under ignoreBy KB, and
 * files the filter turns away, are handed back as they are; the others are scaled down to at most
 * 1280 px on their long side and written as JPEG (PNG when alpha is kept) under the renamed name.
 */
class ImageCompressor private constructor(private val context: Context) {

    companion object {
        fun with(context: Context) = ImageCompressor(context)
    }

    /**
     * Each load() call appends to this list, so paths from earlier calls stay queued.
     */
    private val paths = ArrayList<String>()
    private var ignoreByKb = 100
    private var targetDir: String? = null
    private var focusAlpha = false
    private var filter: (String?) -> Boolean = { true }
    private var renameListener: RenameListener? = null
    private var compressListener: CompressListener? = null

    fun load(paths: List<String>) = apply { this.paths.addAll(paths) }

    fun ignoreBy(kb: Int) = apply { ignoreByKb = kb }

    fun setTargetDir(dir: String) = apply { targetDir = dir }

    fun setFocusAlpha(focusAlpha: Boolean) = apply { this.focusAlpha = focusAlpha }

    fun filter(filter: (String?) -> Boolean) = apply { this.filter = filter }

    fun setRenameListener(listener: RenameListener) = apply { renameListener = listener }

    fun setCompressListener(listener: CompressListener) = apply { compressListener = listener }

    fun launch() {
        val main = Handler(Looper.getMainLooper())
        compressListener?.onStart()
        Thread {
            try {
                // One failing path throws out of map, so the files already compressed are not
                // reported.
                val files = paths.map { compress(it) }
                main.post {
                    // The callbacks run on the main thread: onSuccess for each file, then
                    // onSuccess for the whole list, in the order of the paths.
                    files.forEach { compressListener?.onSuccess(it) }
                    compressListener?.onSuccess(files)
                }
            } catch (e: Throwable) {
                main.post { compressListener?.onError(e) }
            }
        }.start()
    }

    private fun compress(path: String): File {
        val source = File(path)
        // The size limit is in bytes, so with 100 KB a file of 102400 bytes or less is returned as
        // it is.
        if (!filter(path) || source.length() <= ignoreByKb * 1024L) return source
        val dir = File(targetDir ?: context.cacheDir.absolutePath).apply { mkdirs() }
        val name = renameListener?.rename(path) ?: source.name
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // The sample doubles until the long side fits: 4000 px gives 4000, then 2000, then 1000,
        // so the sample is 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        // A file that can't be decoded as a picture is handed back unchanged.
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return source
        val out = File(dir, name)
        FileOutputStream(out).use {
            val format = if (focusAlpha && bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            bitmap.compress(format, 60, it)
        }
        bitmap.recycle()
        return out
    }
}
