/*
 * Holds at most one pending pay request: pay stores the caller's callback, and finish hands a
 * single result to it and clears it. A failed check or a refused send ends the request at once.
 * Otherwise, the result arrives later through onResp. A second answer, or an answer while nothing
 * is pending, is ignored.
 */
package com.dravovel.mobileirdc.wxapi

import android.content.Context
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends a WeChat Pay order (the server's JSON pay parameters) to WeChat through the WeChat
 * SDK. Errors: 1 WeChat missing or too old, 2 unreadable parameters, 3 WeChat refused the
 * request or answered a failure. The pay result page hands WeChat's answer to [onResp].
 */
class WxPayHelper private constructor(context: Context, private val appId: String) {
    /**
     * Using the application context keeps the statically held helper from holding an activity.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId)
    private var callback: WxPayCallback? = null

    interface WxPayCallback {
        fun onSuccess()
        fun onCancel()
        /**
         * onError forwards to onFailure by default, so a caller may implement either one.
         */
        fun onError(code: Int) = onFailure(code)
        fun onFailure(code: Int) {}
    }

    fun pay(payParam: String?, callback: WxPayCallback) {
        // A new pay replaces any callback still waiting, and that earlier callback then never
        // hears a result.
        this.callback = callback
        if (!api.isWXAppInstalled || api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            finish { it.onError(NO_OR_LOW_WX) }
            return
        }
        val req = try {
            // A null parameter string is parsed as empty text, which throws and ends with error 2.
            val json = JSONObject(payParam ?: "")
            PayReq().apply {
                // appid and package fall back to defaults. A missing partnerid, prepayid,
                // noncestr, timestamp or sign throws and ends with error 2.
                appId = json.optString("appid", this@WxPayHelper.appId)
                partnerId = json.getString("partnerid")
                prepayId = json.getString("prepayid")
                packageValue = json.optString("package", "Sign=WXPay")
                nonceStr = json.getString("noncestr")
                timeStamp = json.getString("timestamp")
                sign = json.getString("sign")
            }
        } catch (e: JSONException) {
            finish { it.onError(ERROR_PAY_PARAM) }
            return
        }
        api.registerApp(appId)
        // When the send succeeds, the callback stays pending until onResp delivers WeChat's
        // answer.
        if (!api.sendReq(req)) finish { it.onError(ERROR_PAY) }
    }

    /** WeChat's answer: 0 paid, -2 cancelled, anything else a failure. */
    fun onResp(errCode: Int) {
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> finish { it.onSuccess() }
            BaseResp.ErrCode.ERR_USER_CANCEL -> finish { it.onCancel() }
            else -> finish { it.onError(ERROR_PAY) }
        }
    }

    private fun finish(action: (WxPayCallback) -> Unit) {
        // Clearing the callback before acting makes each request end at most once.
        val cb = callback ?: return
        callback = null
        action(cb)
    }

    companion object {
        const val NO_OR_LOW_WX = 1
        const val ERROR_PAY_PARAM = 2
        const val ERROR_PAY = 3

        @Volatile
        private var instance: WxPayHelper? = null

        @JvmStatic
        fun getInstance(context: Context, appId: String): WxPayHelper =
            instance?.takeIf { it.appId == appId }
                ?: WxPayHelper(context, appId).also { instance = it }
    }
}
