package com.dravovel.mobileirdc.repository

/**
 * The outcome of a request: its data, or the server's (or the network's) error code and message.
 */
sealed class Resource<out T> {
    /** The data of a Success; null for a Failure. */
    open val data: T? get() = null

    data class Success<out T>(override val data: T) : Resource<T>()

    data class Failure(val errorCode: Int, val errorMessage: String) : Resource<Nothing>() {
        val message: String get() = errorMessage
    }
}
