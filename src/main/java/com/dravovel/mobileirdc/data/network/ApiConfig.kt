/*
 * Builds the web-page URLs the app opens from one base held in AppConfig.h5BaseUrl, read at each
 * call, so a base changed through baseUrl shows in every URL built afterwards. The pay, product,
 * order, mod and modifier pages end with the login token from Config.getToken().
 */
package com.dravovel.mobileirdc.data.network

import com.dravovel.mobileirdc.data.common.Config

/**
 * The H5 pages the app opens, under AppConfig's H5 host (ends with "/").
 */
object ApiConfig {

    /**
     * Reads and writes go straight to AppConfig.h5BaseUrl; nothing is kept here.
     */
    var baseUrl: String
        get() = AppConfig.h5BaseUrl
        set(value) {
            AppConfig.h5BaseUrl = value
        }

    /**
     * BASE_URL and H5_BASE_URL both return the same base as baseUrl.
     */
    val BASE_URL: String get() = baseUrl

    val H5_BASE_URL: String get() = baseUrl

    /**
     * Paths have no leading slash, so the base must end with "/" or the two run together.
     */
    val TASK_CENTER_URL: String get() = baseUrl + "h5Android/index.html#/taskCenter"

    val SHARE_INVITE_URL: String get() = baseUrl + "h5Android/index.html#/invite"

    val WEIXIN_SERVICE: String get() = baseUrl + "h5Android/index.html#/weixinService"

    fun webPayUrlForDuration(): String = baseUrl + "webpay/index.html#/duration?token=" + Config.getToken()

    /**
     * Values go into the fragment unescaped; for example getPayUrl(12, 1) gives base +
     * "webpay/index.html#/pay?id=12&type=1&token=" + token, and a null id becomes the text "null".
     */
    fun getPayUrl(packageId: Any?, type: Int): String =
        baseUrl + "webpay/index.html#/pay?id=$packageId&type=$type&token=" + Config.getToken()

    fun getWebUrl(productId: Any?, type: Int): String =
        baseUrl + "webpay/index.html#/product?id=$productId&type=$type&token=" + Config.getToken()

    fun getArchiveModUrl(id: Any?, type: Any?, useType: Any?): String =
        baseUrl + "appH5/index.html#/modPopup?id=$id&type=$type&useType=$useType&token=" + Config.getToken()

    /** The page that sells [gameId]'s play time, at the prices of [deviceGroupId]. */
    fun getGameTimePayUrl(gameId: Any?, deviceGroupId: Any?): String =
        baseUrl + "webpay/index.html#/gameTime?gameId=$gameId&deviceGroupId=$deviceGroupId&token=" + Config.getToken()

    fun getModifierPayUrl(gameId: Any?): String =
        baseUrl + "appH5/index.html#/modifier?gameId=$gameId&token=" + Config.getToken()

    fun orderUrl(id: Any?, contentType: Any?, type: Any?): String =
        baseUrl + "webpay/index.html#/order?id=$id&contentType=$contentType&type=$type&token=" + Config.getToken()
}
