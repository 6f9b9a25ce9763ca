package com.dravovel.mobileirdc.data.network

import java.io.IOException
import okhttp3.Response
import okhttp3.o0OOO0o_2
import okhttp3.o0ooOOo_2

/**
 * 对错误码的封装类
 */
class BukayunParseException(errorCode : Int , errorMessage: String, response: Response) : IOException(errorMessage) {
    val errorCode: Int = errorCode
    val errorMessage: String = errorMessage
    val response: Response = response
    val statusMessage: String
    val protocol: o0OOO0o_2
    val body: o0ooOOo_2
    /**
     * These values are read once from the response at construction, so later changes to it do not
     * show in toString.
     */
    init {
        val request = response.OooooOo()
        statusMessage = request.OooOOO0()
        protocol = request.OooOOo0()
        body = response.Oooo()
    }
    /**
     * message here is the errorMessage passed to IOException, so it matches errorMessage.
     */
    override fun toString(): String {
                return ("\n      " +
                BukayunParseException::class.java.name + ":\n      "
                + statusMessage
                + " " + protocol).toString() + "\n      Code=" + errorCode + " message="+message+"\n      " + body + "\n      "
    }
}
