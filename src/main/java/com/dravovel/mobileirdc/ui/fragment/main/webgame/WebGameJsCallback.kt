package com.dravovel.mobileirdc.ui.fragment.main.webgame

/**
 * What a web page (the web games, the task centre) asks of the app through [WebGameJsInterface];
 * each page overrides the requests it answers, the others do nothing.
 */
abstract class WebGameJsCallback {
    open fun close() {}

    /** A value the page reads from the app by name ("token", "userid" …); empty when unknown. */
    open fun queryNativeValue(data: String): String = ""

    open fun payInterceptor(payInfo: String) {}

    open fun wechatPay(payInfo: String) {}

    /** A command of the page, a JSON object with its "cmd". */
    open fun onCommand(info: String) {}

    /** The page's payment ended: 1 paid, anything else failed. */
    open fun onPayResult(code: Int) {}

    open fun onPayRefresh() {}

    open fun showSlotAd(slotId: String) {}

    open fun showYoulianghuiAd(slotId: String) {}

    /** Pin the game [url] to the launcher as [name], with the picture at [icon]. */
    open fun addShortcut(url: String, name: String, icon: String) {}
}
