package com.dravovel.mobileirdc.app.utils

import java.io.File

/**
 * Removes a directory with everything under it.
 */
object FileCleanUtils {
    fun deleteDirectory(path: String): Boolean {
        return File(path).deleteRecursively()
    }
}
