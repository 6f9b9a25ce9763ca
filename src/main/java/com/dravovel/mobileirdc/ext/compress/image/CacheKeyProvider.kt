package com.dravovel.mobileirdc.ext.compress.image

/**
 * Names the cached copy of a compressed file from the source file's path.
 */
interface CacheKeyProvider {
    fun cacheKey(filePath: String?): String
}
