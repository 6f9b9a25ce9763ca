package com.dravovel.mobileirdc.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * Runs one Alipay order ([orderInfo] is the signed order string from the server) through the
 * Alipay SDK off the main thread and reports its result status on the main thread:
 * 9000 paid, 8000/6004 still processing, 6001 cancelled, 6002 network error (3),
 * 4000 and other statuses pay failure (2), an unreadable result (1).
 */
class AliPayTask(
    private val context: Context,
    private val orderInfo: String?,
    private val callback: AliPayCallback
) {
    interface AliPayCallback {
        fun onSuccess()
        fun onProcessing()
        fun onCancel()
        fun onError(errorCode: Int) = onFailure(errorCode)
        fun onFailure(code: Int) {}
    }

    fun pay() {
        val activity = context as? Activity
        if (activity == null || orderInfo.isNullOrEmpty()) {
            callback.onError(ERROR_PAY)
            return
        }
        val main = Handler(Looper.getMainLooper())
        Thread {
            val status = try {
                PayTask(activity).payV2(orderInfo, true)?.get("resultStatus")
            } catch (e: Exception) {
                null
            }
            main.post { deliver(status) }
        }.start()
    }

    private fun deliver(status: String?) {
        when (status) {
            "9000" -> callback.onSuccess()
            "8000", "6004" -> callback.onProcessing()
            "6001" -> callback.onCancel()
            "6002" -> callback.onError(ERROR_NETWORK)
            null, "" -> callback.onError(ERROR_RESULT)
            else -> callback.onError(ERROR_PAY)
        }
    }

    companion object {
        const val ERROR_RESULT = 1
        const val ERROR_PAY = 2
        const val ERROR_NETWORK = 3
    }
}
