// Stand-in for the request builder that RxHttp's compiler generates (liujingxing's RxHttp, which no registry
// here serves): RxHttp.get / postForm / postJson with absolute URLs, then toParser(...).await().
package rxhttp.wrapper.param

import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser
import java.io.File

class RxHttp private constructor(private val param: Param) {

    fun add(key: String, value: Any?): RxHttp {
        param.params[key] = value
        return this
    }

    fun addAll(map: Map<String, Any?>): RxHttp {
        param.params.putAll(map)
        return this
    }

    /** Only a postForm request carries files (as a multipart form). */
    fun addFile(key: String, file: File): RxHttp {
        val form = param as? FormParam ?: throw IllegalStateException("addFile needs a postForm request")
        form.addFile(key, file)
        return this
    }

    fun addHeader(key: String, value: String): RxHttp {
        param.addHeader(key, value)
        return this
    }

    fun setCacheMode(mode: CacheMode): RxHttp {
        param.cacheMode = mode
        return this
    }

    fun <T> toParser(parser: Parser<T>): Await<T> = CallAwait(param, parser)

    companion object {
        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(NoBodyParam(url))

        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(FormParam(url, Method.POST))

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp(JsonParam(url))
    }
}
