// Part of the stand-in for RxHttp (liujingxing's RxHttp, which no registry here serves): a GET request, its
// parameters sent as the URL's query.
package rxhttp.wrapper.param

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class NoBodyParam(url: String) : Param(url, Method.GET) {

    override fun httpUrl(): HttpUrl {
        val builder = getSimpleUrl().toHttpUrl().newBuilder()
        for ((key, value) in params) {
            if (value != null) builder.addQueryParameter(key, value.toString())
        }
        return builder.build()
    }
}
