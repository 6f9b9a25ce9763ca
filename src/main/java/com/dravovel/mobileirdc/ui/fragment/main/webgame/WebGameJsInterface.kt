/*
 * Forwards each of its ten @JavascriptInterface methods unchanged to the callback. The WebView
 * calls them on its own background thread, so callbacks that touch views post to the UI thread, as
 * WebFragment's close does.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.webkit.JavascriptInterface

/** The object a web page calls the app through; it hands each call to [callback]. */
class WebGameJsInterface(private val callback: WebGameJsCallback) {
    @JavascriptInterface
    fun close() = callback.close()

    /**
     * The page's script waits for this string as the call's result.
     */
    @JavascriptInterface
    fun queryNativeValue(data: String): String = callback.queryNativeValue(data)

    @JavascriptInterface
    fun payInterceptor(payInfo: String) = callback.payInterceptor(payInfo)

    @JavascriptInterface
    fun wechatPay(payInfo: String) = callback.wechatPay(payInfo)

    @JavascriptInterface
    fun onCommand(info: String) = callback.onCommand(info)

    @JavascriptInterface
    fun onPayResult(code: Int) = callback.onPayResult(code)

    @JavascriptInterface
    fun onPayRefresh() = callback.onPayRefresh()

    @JavascriptInterface
    fun showSlotAd(slotId: String) = callback.showSlotAd(slotId)

    @JavascriptInterface
    fun showYoulianghuiAd(slotId: String) = callback.showYoulianghuiAd(slotId)

    @JavascriptInterface
    fun addShortcut(url: String, name: String, icon: String) = callback.addShortcut(url, name, icon)
}
