package com.dravovel.mobileirdc.ext.compress.image

import java.io.File

/**
 * Hears an image compression: its start, each compressed file or the whole batch, and a failure.
 */
interface CompressListener {
    fun onStart() {}

    fun onSuccess(file: File?) {}

    fun onSuccess(files: List<File>) {}

    fun onError(e: Throwable)
}
