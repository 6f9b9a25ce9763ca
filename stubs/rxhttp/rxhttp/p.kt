// Stand-in for RxHttp's plug-in settings (liujingxing's RxHttp, which no registry here serves), under the
// minified name `p` that RxHttpAppStartTask calls: j(dir, maxSize) = setCache.
package rxhttp

import rxhttp.wrapper.cahce.ResponseCache
import java.io.File

object p {
    /** Until [j] is called, cached responses are kept in memory only. */
    @Volatile
    internal var cache = ResponseCache(null, 10L * 1024 * 1024)

    /** Keeps cached responses as files in [dir], at most [maxSize] bytes in all. */
    @JvmStatic
    fun j(dir: File, maxSize: Long) {
        cache = ResponseCache(dir, maxSize)
    }
}
