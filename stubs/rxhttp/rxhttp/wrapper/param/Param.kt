// Stand-in for RxHttp's Param (liujingxing's RxHttp, which no registry here serves), which RxHttpManager
// uses: one request's URL (getSimpleUrl, without the query), method, headers (addHeader), parameters,
// cache mode and body (getRequestBody).
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.wrapper.cahce.CacheMode

abstract class Param(private val url: String, @JvmField val method: Method) {

    private val headers = Headers.Builder()

    internal val params = LinkedHashMap<String, Any?>()

    internal var cacheMode = CacheMode.ONLY_NETWORK

    fun getSimpleUrl(): String = url

    fun addHeader(key: String, value: String): Param {
        headers.add(key, value)
        return this
    }

    /** The body sent with the request; null for a request without one. */
    open fun getRequestBody(): RequestBody? = null

    internal open fun httpUrl(): HttpUrl = url.toHttpUrl()

    internal fun request(): Request =
        Request.Builder().url(httpUrl()).headers(headers.build()).method(method.name, getRequestBody()).build()

    /** Requests that differ only in their headers share one cache entry. */
    internal open fun cacheKey(): String = "${method.name} ${httpUrl()} ${params.toSortedMap()}"
}
