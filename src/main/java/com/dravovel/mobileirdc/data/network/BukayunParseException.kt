/*
 * Wraps an error code and message, together with the OkHttp Response they came from, in an
 * IOException. The init block copies the request method, the URL and the response headers into
 * fields that toString prints.
 */
package com.dravovel.mobileirdc.data.network

import java.io.IOException
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * 对错误码的封装类
 */
class BukayunParseException(errorCode : Int , errorMessage: String, response: Response) : IOException(errorMessage) {
    val errorCode: Int = errorCode
    val errorMessage: String = errorMessage
    val response: Response = response
    val statusMessage: String
    val protocol: HttpUrl
    val body: Headers
    init {
        val request = response.request
        statusMessage = request.method
        protocol = request.url
        body = response.headers
    }
    override fun toString(): String {
                // Builds indented multi-line text: the class name, then the method and URL, then
                // the code and message, then the headers.
                return ("\n      " +
                BukayunParseException::class.java.name + ":\n      "
                + statusMessage
                + " " + protocol).toString() + "\n      Code=" + errorCode + " message="+message+"\n      " + body + "\n      "
    }
}
