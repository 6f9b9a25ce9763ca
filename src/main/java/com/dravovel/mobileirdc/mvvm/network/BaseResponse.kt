package com.dravovel.mobileirdc.mvvm.network

/**
 * The envelope every reply of the app's API comes in: a code, a message, extra info and the data.
 */
abstract class BaseResponse<T> {
    abstract fun getResponseCode(): Int
    abstract fun getResponseData(): T
    abstract fun getResponseInfo(): String
    abstract fun getResponseMsg(): String
    abstract fun isSucces(): Boolean
}
