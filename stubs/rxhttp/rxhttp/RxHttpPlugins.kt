// Stand-in for RxHttp's plug-in settings, RxHttpPlugins (liujingxing's RxHttp, which no registry here
// serves), as RxHttpAppStartTask calls it: setCache(dir, maxSize).
package rxhttp

import rxhttp.wrapper.cahce.ResponseCache
import java.io.File

object RxHttpPlugins {
    /** Until [setCache] is called, cached responses are kept in memory only. */
    @Volatile
    internal var cache = ResponseCache(null, 10L * 1024 * 1024)

    /** Keeps cached responses as files in [dir], at most [maxSize] bytes in all. */
    @JvmStatic
    fun setCache(dir: File, maxSize: Long) {
        cache = ResponseCache(dir, maxSize)
    }
}
