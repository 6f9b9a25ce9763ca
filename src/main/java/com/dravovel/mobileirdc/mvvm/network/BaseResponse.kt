package com.dravovel.mobileirdc.mvvm.network

/**
 * 服务器返回数据的基类: each API's result says whether it succeeded, its code, message, info and
 * data, under whatever field names that API uses.
 */
abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String

    abstract fun getResponseInfo(): String
}
