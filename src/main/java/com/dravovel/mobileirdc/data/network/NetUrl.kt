package com.dravovel.mobileirdc.data.network

/**
 * The app's own API host: requests to URLs under it carry the login token.
 */
object NetUrl {
    val baseUrl: String get() = AppConfig.apiBaseUrl
}
