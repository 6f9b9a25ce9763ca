package com.dravovel.mobileirdc.ext.compress.image

/**
 * Gives the file name a compressed image is written under in the target directory.
 */
interface RenameListener {
    fun rename(filePath: String): String
}
