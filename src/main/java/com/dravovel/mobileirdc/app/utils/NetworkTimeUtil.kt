package com.dravovel.mobileirdc.app.utils

import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class NetworkTimeUtil {

    companion object {
        // 两个站点的时间都有效且相差小于10秒时使用网络时间，否则使用本地时间
        fun getCurrentTimeMills(callback: (Long,Boolean) -> Unit) {
            // -1 means no reply yet and 0 means the request failed.
            var baiduTime = -1L
            var qqTime = -1L
            // Counts the replies still to come, so only the callback that finishes last goes on.
            val pending = AtomicInteger(2)

            // Both requests run on separate threads and either may finish last; whichever does
            // computes the result. The countdown makes each thread's time visible to the other.
            requestTime("https://www.baidu.com") { time ->
                baiduTime = time
                if (pending.decrementAndGet() == 0) {
                    // Example: 1000 and 1004000 differ by 3000 ms, so 1000 is used; a 12000 ms gap
                    // falls back to local time.
                    val timeToUse = if (abs(baiduTime - qqTime) < 10000 && baiduTime != 0L && qqTime != 0L) {
                        baiduTime
                    } else {
                        System.currentTimeMillis()
                    }
                    // The Boolean reports whether the network time was used.
                    callback(timeToUse,timeToUse == baiduTime)
                }
            }

            requestTime("https://www.qq.com") { time ->
                qqTime = time
                if (pending.decrementAndGet() == 0) {
                    val timeToUse =
                        if (abs(baiduTime - qqTime) < 10000 && baiduTime != 0L && qqTime != 0L) {
                        baiduTime
                    } else {
                        System.currentTimeMillis()
                    }
                    callback(timeToUse,timeToUse == baiduTime)
                }
            }
        }

        fun requestTime(url: String, callback: (Long) -> Unit) {
            Thread {
                try {
                    val urlConnection = URL(url).openConnection()
                    // Only the connect timeout is set; no read timeout is set.
                    urlConnection.connectTimeout = 3000
                    urlConnection.connect()

                    // The Date response header in milliseconds, or 0 when the header is missing.
                    val timeMillis = urlConnection.date
                    callback(timeMillis)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Sends 0 on failure so the waiting side still completes.
                    callback(0L)
                }
            }.start()
        }
    }
}
