package com.dravovel.mobileirdc.ui.fragment.main.webgame

/**
 * What a web page asks of the app through WebGameJsInterface ("android" in the page). A screen
 * overrides the requests it serves; the others do nothing, and a value it doesn't know is "".
 */
abstract class WebGameJsCallback {
    /** The page is done: close it. */
    open fun close() {}

    /** A value the page reads from the app, by name ("statusBarHeight", "userid", "token"). */
    open fun queryNativeValue(data: String): String = ""

    /** An Alipay order the page hands over as its pay URL. */
    open fun payInterceptor(payInfo: String) {}

    /** A WeChat pay URL to open in the page's web view. */
    open fun wechatPay(payInfo: String) {}

    /** A command as JSON with its "cmd". */
    open fun onCommand(info: String) {}

    /** The page's pay result: 1 paid, anything else not. */
    open fun onPayResult(code: Int) {}

    /** The page wants the user's data refreshed. */
    open fun onPayRefresh() {}

    /** Play the rewarded ad of [slotId]. */
    open fun showSlotAd(slotId: String) {}

    /** Play the Youlianghui (Tencent) ad of [slotId]. */
    open fun showYoulianghuiAd(slotId: String) {}
}
