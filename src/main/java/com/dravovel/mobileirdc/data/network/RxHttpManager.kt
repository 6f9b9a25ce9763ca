/*
 * Builds an OkHttp client with two interceptors, and addTokenHeader adds a token header to params
 * whose url contains NetUrl.baseUrl. FlavorInterceptor rewrites two fixed keywords in text, JSON
 * or XML bodies into app string resources, and leaves occurrences inside media urls alone.
 * LoggerInterceptor reads the user_auth response and, on code -1, shows a dialog on the top
 * activity.
 */
package com.dravovel.mobileirdc.data.network

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

import rxhttp.wrapper.param.Param

object RxHttpManager {
    //初始化RxHttp
    fun init() {
        // OkHttp runs application interceptors in the order they are added, so FlavorInterceptor
        // sees the response first and LoggerInterceptor parses the body after keyword replacement.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(LoggerInterceptor())
            .addInterceptor(FlavorInterceptor())
            .build()

        rxhttp.h.init(okHttpClient, false)
        rxhttp.h.setDebug(false)
        rxhttp.h.setOnParamAssembly { addTokenHeader(it) }
    }

    //为本服务的接口请求添加token
    private fun addTokenHeader(param: Param): Param {
        // The header is added only when the url contains NetUrl.baseUrl and the stored token is
        // non-empty; any other param is returned unchanged.
        val url: CharSequence = param.getSimpleUrl()
        if (url.isNotEmpty() && url.contains(NetUrl.baseUrl)) {
            val token = Config.getToken()
            if (token.isNotEmpty()) {
                param.addHeader("token", token)
            }
        }
        return param
    }

    class FlavorInterceptor : Interceptor {

        /**
         * Each occurrence's segment runs from the keyword to the next double quote, or to the end
         * of the text when no quote follows. A segment naming png, jpeg, jpg or mp4 keeps the
         * keyword, and any other segment gets the replacement. With keyword K and replacement N,
         * {"t":"K x","u":"K.png"} becomes {"t":"N x","u":"K.png"}.
         */
        private fun replaceOutsideMedia(text: String, keyword: String, replacement: String): String {
            val sb = StringBuilder()
            var from = 0
            var index = text.indexOf(keyword)
            while (index != -1) {
                val segment = text.substring(index, text.indexOf("\"", index).let { if (it == -1) text.length else it })
                sb.append(text, from, index)
                if (segment.contains("png") || segment.contains("jpeg") || segment.contains("mp4") || segment.contains("jpg")) {
                    sb.append(keyword)
                } else {
                    sb.append(replacement)
                }
                from = index + keyword.length
                index = text.indexOf(keyword, from)
            }
            sb.append(text, from, text.length)
            return sb.toString()
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val flavorResponse = chain.proceed(chain.request())
            val flavorBody = flavorResponse.body
            val contentType = flavorBody?.contentType()
            // Only a body with no content type, or with a text, json or xml type, is rewritten:
            // image/png returns untouched, while application/json continues.
            if (contentType != null && contentType.type != "text" && !contentType.subtype.contains("json") && !contentType.subtype.contains("xml")) {
                return flavorResponse
            }

            // string() consumes the body, so every later path rebuilds the response from a string
            // instead of returning flavorResponse.
            var strBody = flavorBody?.string()

            // errMsg reads strBody when it is called, so assigning strBody first changes which
            // text the response carries.
            fun errMsg(): Response {
                return flavorResponse.newBuilder().body(strBody?.toResponseBody(contentType)).build()
            }

            val name = R.string.app_nick
            val nickName = App.instance.getString(name)
            val nick = R.string.app_keyword
            val nickKeyword = App.instance.getString(nick)

            // Replace content only when no(png,jpg,jpeg,mp4) url
            val indexBuKa = strBody?.indexOf("布卡")
            val indexMangZhu = strBody?.indexOf("小布")

            var buKaStr = strBody
            if (indexBuKa != null && indexBuKa != -1){
                try {
                    // Only the first occurrence decides: if its segment names a media file, no
                    // occurrence is replaced. With no quote after it, indexOf gives -1, substring
                    // throws, and the body is returned as it arrived.
                    val subBuKa = strBody?.substring(indexBuKa, strBody!!.indexOf("\"", indexBuKa))
                    if (subBuKa?.contains("png") == true || subBuKa?.contains("jpeg") == true || subBuKa?.contains("mp4") == true || subBuKa?.contains("jpg") == true) {
                    } else {
                        // Replaces each occurrence that does not lie inside a media url.
                        buKaStr = buKaStr?.let { replaceOutsideMedia(it, "布卡", nickKeyword) }
                    }
                } catch (e:Exception){
                    return errMsg()
                }
            }
            var newStr = buKaStr

            if (indexMangZhu != null && indexMangZhu != -1){
                try {
                    val subMangZhu = strBody?.substring(indexMangZhu, strBody!!.indexOf("\"", indexMangZhu))

                    newStr = if (subMangZhu?.contains("png") == true || subMangZhu?.contains("jpeg") == true || subMangZhu?.contains("mp4") == true || subMangZhu?.contains("jpg") == true) {
                        buKaStr
                    } else {
                        buKaStr?.let { replaceOutsideMedia(it, "小布", nickName) }
                    }
                } catch (e:Exception){
                    // A failure here keeps the first keyword's replacements, because strBody
                    // becomes buKaStr before errMsg builds the response.
                    strBody = buKaStr
                    return errMsg()
                }
            }

            return try {
                flavorResponse.newBuilder().body(newStr?.toResponseBody(contentType)).build()
            } catch (e: Exception){
                strBody = newStr
                errMsg()
            }
        }
    }

    class LoggerInterceptor : Interceptor {

        private fun onLoginExpired() {
            val last = ActivityUtils.getTopActivity()
            if (last is BaseActivity<*, *>) {
                last.showBreakageReunionDialog()
            }
        }

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val start = chain.proceed(request)
            // Only the user_auth response is inspected, and only while a token is stored; every
            // other response is returned as it came.
            if (request.url.toString().contains("/api/v1/cloud_pc/user_auth") && Config.getToken().isNotEmpty()) {
                val mediaType = start.body!!.contentType()
                // Reading the body consumes it, so the string goes back into a new body at the
                // return below. A missing body throws at the !!.
                val url = start.body!!.string()
                val responseCode: Int
                try {
                    val jsonObject = JSONObject(url)
                    responseCode = jsonObject.getInt("code")
                    // Code -1 runs onLoginExpired on the main thread, which shows the dialog only
                    // if the top activity is a BaseActivity; a non-JSON body or one without a code
                    // is ignored.
                    if (-1 == responseCode) {
                        //需要重新登录了
                        ThreadUtils.getMainHandler().post(Runnable { onLoginExpired() })
                    }
                } catch (ignored: Exception) {
                }
                return@intercept start.newBuilder().body(url.toResponseBody(mediaType)).build()
            } else {
                return@intercept start
            }
        }
    }
}
