// Part of the stand-in for RxHttp (liujingxing's RxHttp, which no registry here serves): sends one request
// through the OkHttpClient given to rxhttp.h.init (after the on-param-assembly callback), honours the param's
// CacheMode, and hands the reply to the parser.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.h
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.cahce.ResponseCache
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Only the three cache modes of this stub's CacheMode are handled, unlike RxHttp, which also has
 * modes that read the cache when the network request fails or ask the network when reading the
 * cache fails.
 */
internal class CallAwait<T>(private val param: Param, private val parser: Parser<T>) : Await<T> {

    override suspend fun await(): T = withContext(Dispatchers.IO) {
        val assembled = h.onParamAssembly?.invoke(param) ?: param
        val request = assembled.request()
        val key = assembled.cacheKey()
        val cache = RxHttpPlugins.cache
        if (assembled.cacheMode == CacheMode.ONLY_CACHE) {
            val entry = cache.get(key) ?: throw IOException("Nothing cached for ${request.url}")
            return@withContext parser.onParse(cachedResponse(request, entry))
        }
        h.log("--> ${request.method} ${request.url}")
        var response = send(h.client().newCall(request))
        h.log("<-- ${response.code} ${request.url}")
        if (assembled.cacheMode == CacheMode.NETWORK_SUCCESS_WRITE_CACHE && response.isSuccessful) {
            val body = response.body
            val entry = ResponseCache.Entry(body?.contentType()?.toString() ?: "", body?.bytes() ?: ByteArray(0))
            cache.put(key, entry)
            response = response.newBuilder().body(entry.body.toResponseBody(entry.contentType.toMediaTypeOrNull())).build()
        }
        response.use { parser.onParse(it) }
    }

    private suspend fun send(call: Call): Response = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }
        })
    }

    private fun cachedResponse(request: Request, entry: ResponseCache.Entry): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(entry.body.toResponseBody(entry.contentType.toMediaTypeOrNull()))
            .build()
}
