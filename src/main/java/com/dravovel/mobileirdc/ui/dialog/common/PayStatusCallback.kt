/*
 * Payment callbacks with empty defaults, so implementers override only what they need.
 */
package com.dravovel.mobileirdc.ui.dialog.common

interface PayStatusCallback {
    fun payResult(payType: Int, code: Int, errorCode: Int = -1) {

    }

    fun close() {
    }

    fun callback() {
    }
}
