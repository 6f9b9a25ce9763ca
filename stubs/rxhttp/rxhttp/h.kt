// Stand-in for RxHttp's global setup (liujingxing's RxHttp, which no registry here serves), under the
// minified class name `h` that RxHttpManager calls: init(client, debug), setDebug, setOnParamAssembly.
package rxhttp

import android.util.Log
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object h {
    @Volatile
    private var client: OkHttpClient? = null

    @Volatile
    internal var debug = false

    @Volatile
    internal var onParamAssembly: ((Param) -> Param)? = null

    /** Every request goes through [okHttpClient] from now on. */
    @JvmStatic
    fun init(okHttpClient: OkHttpClient, debug: Boolean) {
        client = okHttpClient
        this.debug = debug
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** [callback] sees (and may change) each request's param just before it is sent. */
    @JvmStatic
    fun setOnParamAssembly(callback: (Param) -> Param) {
        onParamAssembly = callback
    }

    internal fun client(): OkHttpClient =
        client ?: synchronized(this) { client ?: OkHttpClient().also { client = it } }

    internal fun log(message: String) {
        if (debug) Log.d("RxHttp", message)
    }
}
