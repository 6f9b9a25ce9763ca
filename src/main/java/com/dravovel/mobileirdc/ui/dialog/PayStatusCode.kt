package com.dravovel.mobileirdc.ui.dialog

/**
 * The result codes a pay dialog hands its caller's payResult.
 */
object PayStatusCode {
    fun success() = 1

    fun cancel() = 0

    fun failure() = -1

    /** The page's back button, before any payment. */
    fun back() = 2

    /** The dialog was closed, before any payment. */
    fun close() = 3
}
