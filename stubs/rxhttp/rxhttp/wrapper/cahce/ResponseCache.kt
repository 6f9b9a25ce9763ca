// Part of the stand-in for RxHttp (liujingxing's RxHttp, which no registry here serves): the cache behind
// CacheMode, in memory, or as files in the folder given to rxhttp.RxHttpPlugins.setCache(dir, maxSize).
package rxhttp.wrapper.cahce

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * Entries have no age limit and go only once the size bound is passed, unlike RxHttp, whose
 * setCache also takes a validity time after which a cached reply is not used.
 */
internal class ResponseCache(private val dir: File?, private val maxSize: Long) {

    class Entry(val contentType: String, val body: ByteArray)

    private val memory = LinkedHashMap<String, Entry>(16, 0.75f, true)

    @Synchronized
    fun get(key: String): Entry? {
        if (dir == null) return memory[key]
        val file = File(dir, name(key))
        if (!file.isFile) return null
        return try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                val contentType = input.readUTF()
                Entry(contentType, input.readBytes())
            }.also { file.setLastModified(System.currentTimeMillis()) }
        } catch (e: IOException) {
            null
        }
    }

    @Synchronized
    fun put(key: String, entry: Entry) {
        if (dir == null) {
            memory[key] = entry
            var total = memory.values.sumOf { it.body.size.toLong() }
            val oldest = memory.entries.iterator()
            while (total > maxSize && oldest.hasNext()) {
                total -= oldest.next().value.body.size
                oldest.remove()
            }
            return
        }
        dir.mkdirs()
        try {
            DataOutputStream(File(dir, name(key)).outputStream().buffered()).use { out ->
                out.writeUTF(entry.contentType)
                out.write(entry.body)
            }
        } catch (e: IOException) {
            return
        }
        val files = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= maxSize) break
            total -= file.length()
            file.delete()
        }
    }

    private fun name(key: String): String =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
