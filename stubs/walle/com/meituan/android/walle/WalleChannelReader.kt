// Stand-in for Walle's WalleChannelReader (Meituan's Walle, which no registry here serves): reads the channel
// that the packaging step wrote into the installed APK's signing block, as JSON {"channel": ...} under the
// block ID 0x71777777; null when the APK has no signing block or no channel.
package com.meituan.android.walle

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object WalleChannelReader {

    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val SIGNING_BLOCK_MAGIC = "APK Sig Block 42"

    @JvmStatic
    fun getChannel(context: Context): String? {
        val apk = context.applicationInfo?.sourceDir?.let(::File) ?: return null
        return try {
            val json = channelBlock(apk) ?: return null
            JSONObject(json).optString("channel").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    /** The text stored under the channel ID in [apk]'s signing block, or null. */
    private fun channelBlock(apk: File): String? {
        if (!apk.isFile) return null
        RandomAccessFile(apk, "r").use { file ->
            val centralDirectory = centralDirectoryOffset(file) ?: return null
            if (centralDirectory < 32) return null
            // The signing block ends right before the central directory with its size and magic.
            val footer = read(file, centralDirectory - 24, 24)
            val magic = ByteArray(16).also { footer.position(8); footer.get(it) }
            if (String(magic, Charsets.US_ASCII) != SIGNING_BLOCK_MAGIC) return null
            val blockSize = footer.getLong(0)
            val pairsStart = centralDirectory - blockSize
            val pairsLength = blockSize - 24
            if (pairsStart < 8 || pairsLength <= 0 || pairsLength > Int.MAX_VALUE) return null
            val pairs = read(file, pairsStart, pairsLength.toInt())
            while (pairs.remaining() >= 12) {
                val length = pairs.long
                if (length < 4 || length > pairs.remaining()) return null
                val id = pairs.int
                val value = ByteArray((length - 4).toInt()).also { pairs.get(it) }
                if (id == CHANNEL_BLOCK_ID) return String(value, Charsets.UTF_8)
            }
            return null
        }
    }

    /** Found through the end-of-central-directory record, which may be followed by a comment. */
    private fun centralDirectoryOffset(file: RandomAccessFile): Long? {
        val length = file.length()
        if (length < 22) return null
        val tailLength = minOf(length, 22L + 0xFFFF).toInt()
        val tail = read(file, length - tailLength, tailLength)
        for (i in tailLength - 22 downTo 0) {
            if (tail.getInt(i) == EOCD_SIGNATURE) return tail.getInt(i + 16).toLong() and 0xFFFFFFFFL
        }
        return null
    }

    private fun read(file: RandomAccessFile, offset: Long, length: Int): ByteBuffer {
        val bytes = ByteArray(length)
        file.seek(offset)
        file.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
