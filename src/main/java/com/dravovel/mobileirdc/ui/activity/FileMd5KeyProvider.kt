/*
 * Derives a cache key by hashing the path string itself, not the file content, with MD5 and
 * writing the digest in base 32.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.ext.compress.image.CacheKeyProvider
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 缓存文件键值生成类
 */
class FileMd5KeyProvider : CacheKeyProvider {
    override fun cacheKey(filePath: String?): String {
        return try {
            // 对文件路径计算 MD5
            val md = MessageDigest.getInstance("MD5")
            // A null path throws here, and the catch does not handle it.
            md.update(filePath?.toByteArray()!!)
            // Signum 1 keeps the number non-negative, and leading zeros are dropped, so key length
            // varies.
            BigInteger(1, md.digest()).toString(32)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""  // 返回空字符串
        }
    }
}
